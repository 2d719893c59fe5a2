/*
 * Action that keeps the option-list screen it was built with and passes it to
 * OptionListScreen.triggerSelection when run.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ResumeAction extends Action
{
    private OptionListScreen target;

    ResumeAction(OptionListScreen screen)
    {
        target = screen;
    }

    public final void run()
    {
        OptionListScreen.triggerSelection(target);
    }
}
