/*
 * Action that closes every open GameView dialog when run. The handler argument is not kept.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ReturnToMenuAction extends Action {
    ReturnToMenuAction(SmsCommandHandler handler) {
    }

    public final void run() {
        GameView.closeAllDialogs();
    }
}
