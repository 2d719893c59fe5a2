/*
 * Up from the first menu item wraps to the last; fire there passes the portal to the host and ends
 * the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MoreGamesTest {

    @Test
    public void moreGamesAsksTheHostForThePortalThenEnds() throws Exception {
        Game.start(null);
        Game.toMenu();
        Game.press(Game.UP);
        Game.press(Game.FIRE);
        Game.waitFor("the MIDlet to end", Game::ended);
        assertTrue(Game.hostMessages.toString(), Game.hostMessages.toString().contains("game.portal"));
    }
}
