/*
 * Shows a result-sent notice whose OK runs ProceedAction, which closes the dialogs and then runs
 * the stored action.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ShowMessageAction extends Action {

	private final Action	next;

	ShowMessageAction(Action a) {
		next = a;
	}

	public final void run() {
		GameView.showMessage(LocalizedStrings.labelNotice[0], LocalizedStrings.smsResultSent[0], LocalizedStrings.labelOk[0], new ProceedAction(
				this, next), 1);
	}
}
