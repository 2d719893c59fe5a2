/*
 * Opens the menu and then closes every open dialog.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ResetAndRefreshAction extends Action {

	ResetAndRefreshAction(ExitCheckAction action) {
	}

	public final void run() {
		GameView.openMenu();
		GameView.closeAllDialogs();
	}
}
