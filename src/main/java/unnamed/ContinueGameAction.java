/*
 * Leaves training mode and sends the registration SMS when SMS is enabled; otherwise shows a
 * notice saying the game needs a phone.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class ContinueGameAction extends Action {

    public final void run() {
        if(GameMIDlet.smsEnabled) {
            Settings.trainingMode = false;
            SmsCommandHandler.sendRegistration();
        } else {
            // Confirming the notice runs ConfirmRefreshAction, which closes the dialogs.
            GameView.showMessage(LocalizedStrings.labelNotice[0],
                    GameStrings.mobileOnlyText[0],
                    LocalizedStrings.labelOk[0],
                    new ConfirmRefreshAction(this), 1);
        }
    }
}
