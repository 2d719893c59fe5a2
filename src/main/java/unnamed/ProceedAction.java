/*
 * Closes every open dialog, then runs the action it was given, so that action starts with no
 * dialog open.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ProceedAction extends Action {

	private final Action	next;

	ProceedAction(ShowMessageAction proceedAction, Action a) {
		next = a;
	}

	public final void run() {
		GameView.closeAllDialogs();
		next.run();
	}
}
