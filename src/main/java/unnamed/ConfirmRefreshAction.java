/*
 * Closes every open dialog when run.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ConfirmRefreshAction extends Action {

    ConfirmRefreshAction(ContinueGameAction continueGameAction) {
    }

    public final void run() {
        GameView.closeAllDialogs();
    }
}
