/*
 * Enters training mode, shows a waiting notice and paints it, then sets up a new GameScreen2 scene
 * with an instructions message on top.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class NewGameAction extends Action {
    
    public final void run() {
        // trainingMode selects local play in ContinueAction and CounterIncAction.
        Settings.trainingMode = true;
        GameView.showText(LocalizedStrings.labelNotice[0],
                GameStrings.waitingText[0]);
        // Painting now puts the waiting notice on screen before the new scene is built.
        GameView.repaintScreen();
        GameScreen2 scene = new GameScreen2();
        GameView.setScene(scene);
        // Dismissing the instructions runs NewGameRefreshAction, which closes the dialogs and
        // leaves the new scene showing.
        GameView.showMessage(LocalizedStrings.labelNotice[0],
                GameStrings.gameInstructions[0],
                LocalizedStrings.labelOk[0],
                new NewGameRefreshAction(this), 1);
    }
}
