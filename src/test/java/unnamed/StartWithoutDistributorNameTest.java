/*
 * Without a Distributor-Name, the player id is asao.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartWithoutDistributorNameTest {

    @Test
    public void playerIdFallsBackToAsao() throws Exception {
        Game.start(null);
        assertEquals("asao", SmsCommandHandler.playerId);
    }
}
