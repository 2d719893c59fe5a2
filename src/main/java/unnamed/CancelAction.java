/*
 * Action that closes the open dialog; the constructor argument is not kept.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class CancelAction extends Action
{
    CancelAction(ConfirmDialogAction dialog)
    {
    }

    public final void run()
    {
        GameView.closeDialog();
    }
}
