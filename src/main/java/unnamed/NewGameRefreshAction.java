/*
 * Closes every open dialog, dismissing the new-game instructions.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class NewGameRefreshAction extends Action {

    NewGameRefreshAction(NewGameAction newGameAction) {
    }

    public final void run() {
        GameView.closeAllDialogs();
    }
}
