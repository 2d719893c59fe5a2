/*
 * Checks the start-up path. The Distributor-Name becomes the player id, and the SMS port is
 * opened. A pause and resume keep the same connection, and the splash then leads to the volume
 * screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.zendator.smsgame.main.GameMIDlet;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void splashHandsOverToTheVolumeScreenWithThePlayerIdAndTheSmsPort() throws Exception {
        Game.start("tester");
        assertEquals("tester", SmsCommandHandler.playerId);
        // the host's push registry accepts and lists nothing; startApp opens the port itself
        Object port = Game.get(SmsService.class, "connection");
        // The address is the server form, so the stub connection listens for replies.
        assertEquals("sms://:17513", Game.get(port, "address"));
        MIDletAccess host = MIDletBridge.getMIDletAccess(GameMIDlet.instance);
        host.pauseApp();
        host.startApp();
        // If startApp opened the port again on resume, this would be a new object.
        assertSame("a resume keeps the open port", port, Game.get(SmsService.class, "connection"));
        Game.toVolumeScreen();
    }
}
