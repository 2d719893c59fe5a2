/*
 * Closes every open dialog and then opens the menu.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ResetAction extends Action {

	ResetAction(GameScreen2 screen) {
	}

	public final void run() {
		GameView.closeAllDialogs();
		GameView.openMenu();
	}
}
