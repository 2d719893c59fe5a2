package unnamed;

import com.zendator.smsgame.main.Action;

final class CounterIncAction extends Action {

	private GameScreen2 screen;

	CounterIncAction(GameScreen2 screen) {
		this.screen = screen;
	}

	public final void run() {
		// Increments the miss count only in training.
		if (Settings.trainingMode) GameScreen2.setMissCount(screen, GameScreen2.getMissCount(screen) + 1);
	}
}
