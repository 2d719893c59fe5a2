/*
 * Checks menu navigation. The four items wrap at both ends, '6' moves down, and a tap selects an
 * item without opening it. The quit prompt ends the MIDlet only on OK.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest {

    private static Object selected(OptionListScreen menu) {
        return Game.get(menu, "selectedIndex");
    }

    @Test
    public void itemsWrapAroundTapsSelectAndTheQuitDialogAsksFirst() throws Exception {
        Game.start(null);
        OptionListScreen menu = Game.toMenu();
        assertEquals(0, selected(menu));
        Game.press(Game.UP);
        // The menu has four items, indexes 0 to 3.
        assertEquals("up from the first item wraps to the last", 3, selected(menu));
        Game.press(Game.DOWN);
        assertEquals("down from the last item wraps to the first", 0, selected(menu));
        // '6' moves the selection down, like DOWN.
        Game.press('6');
        assertEquals(1, selected(menu));

        // items stand 30 pixels apart from y 110
        Game.tap(120, 185);
        // y 185 is 75 pixels below 110, and 75 / 30 gives item 2.
        assertEquals("a tap selects", 2, selected(menu));
        assertSame(menu, Game.scene());

        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("the quit dialog", () -> LocalizedStrings.quitPrompt[0].equals(Game.dialogText()));
        // On the quit prompt the right soft key is No and closes only the dialog.
        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("No to close the dialog", () -> Game.dialog() == null);
        assertSame(menu, Game.scene());
        assertFalse(Game.ended());

        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("the quit dialog", () -> Game.dialog() != null);
        // The left soft key is OK and ends the MIDlet.
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("OK to end the MIDlet", Game::ended);
        assertTrue(Game.ended());
    }
}
