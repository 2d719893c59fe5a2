/*
 * Closes every open dialog when run.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class RefreshAction extends Action {
	
	public final void run() {
			GameView.closeAllDialogs();
	}
}
