/*
 * Checks the third menu item, a text panel for the messenger. Back returns to the menu. Download
 * passes the messenger's descriptor to the host, and the MIDlet then ends.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChatOlaTest {

    private static TextPanel openChatOla() throws Exception {
        // Two steps down from item 0 select item 2.
        Game.press(Game.DOWN);
        Game.press(Game.DOWN);
        Game.press(Game.FIRE);
        Game.waitFor("the Chat Ola panel", () -> Game.scene() instanceof TextPanel);
        return (TextPanel) Game.scene();
    }

    @Test
    public void backReturnsToTheMenuAndDownloadAsksTheHostThenEnds() throws Exception {
        Game.start(null);
        Game.toMenu();
        TextPanel panel = openChatOla();
        assertEquals(LocalizedStrings.labelOlaMessenger[0], Game.get(panel, "title"));
        assertEquals(LocalizedStrings.descChat[0], Game.get(panel, "text"));
        Game.press(Game.SOFT_RIGHT);
        Game.waitForMenu();

        openChatOla();
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("the MIDlet to end", Game::ended);
        // hostMessages holds every host message text, so the assertion prints them all if it
        // fails.
        assertTrue(Game.hostMessages.toString(), Game.hostMessages.toString().contains("Messenger.jad"));
    }
}
