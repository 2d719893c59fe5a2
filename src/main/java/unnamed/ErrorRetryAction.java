/*
 * Closes every open dialog, dismissing the cannot-send notice from SmsSender.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ErrorRetryAction extends Action {

	ErrorRetryAction(SmsSender s) {
	}

	public final void run() {
		GameView.closeAllDialogs();
	}
}
