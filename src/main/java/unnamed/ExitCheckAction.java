package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class ExitCheckAction extends Action {

	ExitCheckAction(GameScreen2 screen) {
	}

	public final void run() {
		// Level 1 sends the claim before returning to the menu; any other level exits the MIDlet.
		switch (GameView.level) {
		default:
			GameMIDlet.instance.notifyDestroyed();
			break;
		case 1:
			SmsCommandHandler.sendClaim(GameView.claimCode,
					new ResetAndRefreshAction(this));
			break;
		}
	}
}
