package unnamed;

import com.zendator.smsgame.main.Action;

final class ContinueAction extends Action {
	
	private GameScreen2 screen;

	ContinueAction(GameScreen2 screen) {
		this.screen = screen;
	}

	/**
	 * Restarts the training round in training mode; otherwise sends the registration SMS.
	 */
	public final void run() {
		if (Settings.trainingMode) {
			GameScreen2.restart(screen);			
		} else {
			GameView.challengeStarted = false;
			SmsCommandHandler.sendRegistration();
		}
	}
}
