package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashHandsOverToTheVolumeScreenWithThePlayerIdAndTheSmsPort() throws Exception {
        Game.start("tester");
        assertEquals("tester", SmsCommandHandler.playerId);
        // the host's push registry accepts and lists nothing; startApp opens the port itself
        Object port = Game.get(SmsService.class, "connection");
        assertEquals("sms://:17513", Game.get(port, "address"));
        Game.toVolumeScreen();
    }
}
