/*
 * Closes every open dialog when run.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class RefreshOnlyAction extends Action {

	RefreshOnlyAction(GameView view) {
	}
	
	public final void run() {
		GameView.closeAllDialogs();
	}
}
