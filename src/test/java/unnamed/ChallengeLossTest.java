/*
 * Checks that a challenge round lost on time offers play again and exit, and that choosing play
 * again sends the registration SMS once more and shows the waiting notice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChallengeLossTest {

    @Test
    public void aLostRoundRegistersAgainOnPlayAgain() throws Exception {
        Game.start("tester");
        Game.toMenu();
        Game.press(Game.FIRE);
        Game.waitForSms(ChallengeTest.REGISTRATION);
        GameScreen2 round = ChallengeTest.startRound("BUSSOLA a1 l1 c5");

        // A small timeLeft lets the round's clock run out without waiting through the whole round.
        Game.set(round, "timeLeft", 3);
        Game.waitFor("the clock to run out", () -> (Boolean) Game.get(round, "defeat"));
        SoundTest.waitForTune("lose");
        assertEquals(GameStrings.playAgainText[0], round.rightKey.name);
        assertEquals(LocalizedStrings.labelExit[0], round.leftKey.name);
        Game.press(Game.SOFT_RIGHT);
        // count scans the whole console, so 2 means the first registration plus the one sent by
        // play again.
        Game.waitFor("a second registration", () -> ChallengeTest.count(ChallengeTest.REGISTRATION) == 2);
        ChallengeTest.waitForDialog(LocalizedStrings.smsSentWaiting[0]);
    }
}
