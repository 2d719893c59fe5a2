/*
 * Action that ends the application through notifyDestroyed on the running GameMIDlet instance.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class ExitAction extends Action
{
    ExitAction(ConfirmDialogAction dialog)
    {
    }

    public final void run()
    {
        GameMIDlet.instance.notifyDestroyed();
    }
}
