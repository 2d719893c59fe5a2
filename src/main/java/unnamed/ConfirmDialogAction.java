/*
 * Action that opens a quit confirmation through GameView.showChoice, with OK bound to ExitAction
 * and No bound to CancelAction, all labels taken from slot 0.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ConfirmDialogAction extends Action
{
    ConfirmDialogAction(OptionListScreen screen)
    {
    }

    public final void run()
    {
        GameView.showChoice(LocalizedStrings.labelNotice[0], 
                            LocalizedStrings.quitPrompt[0], 
                            LocalizedStrings.labelOk[0], new ExitAction(this), 
                            LocalizedStrings.labelNo[0], new CancelAction(this), 1);
    }
}
