/*
 * Drives the SMS challenge from end to end. Fire on the first menu item sends the registration,
 * and lines typed with Game.reply arrive as server SMS. The game's reactions are read from
 * dialogs, the console and GameView fields. count, replyAndWait, waitForDrawn and startRound are
 * shared with ChallengeLossTest. The test covers the reply timeout, ignored and malformed replies,
 * reward notices, a won round and the claim SMS sent after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ChallengeTest {

    /**
     * The exact line the SMS connection prints; ptester matches a start with Distributor-Name
     * tester.
     */
    static final String REGISTRATION = "SMS to sms://8531: BUSSOLA v2 a4 dOLA ptester e";

    static void waitForDialog(final String text) throws Exception {
        Game.waitFor("the dialog \"" + text + "\"", () -> text.equals(Game.dialogText()));
    }

    static int count(String text) throws Exception {
        String all = Game.console();
        int n = 0;
        // Each search restarts one character past the last hit, so overlapping matches count too;
        // absent text gives 0.
        for (int i = all.indexOf(text); i >= 0; i = all.indexOf(text, i + 1)) {
            n++;
        }
        return n;
    }

    /** Types a server reply and waits until the game has read it. */
    private static void replyAndWait(String line) throws Exception {
        String read = "Nhan duoc tin nhan voi noi dung: " + line;
        // The same reply may already have been read earlier in the test, so the wait is for the
        // count to rise rather than for the line to appear.
        int before = count(read);
        Game.reply(line);
        Game.waitFor("the game to read " + line, () -> count(read) > before);
        // The trace line shows only that the message was read; the pause gives the game's
        // reaction, such as a dialog, time to follow.
        Thread.sleep(300);
    }

    /** Waits until the top dialog's text, as last wrapped and drawn, holds the given words. */
    static void waitForDrawn(String words) throws Exception {
        // cachedLines is static on TextLayout, so this checks the last text laid out, whichever
        // dialog drew it.
        Game.waitFor(words + " to be drawn",
                () -> Arrays.toString((String[]) Game.get(TextLayout.class, "cachedLines")).contains(words));
    }

    static GameScreen2 startRound(String reply) throws Exception {
        replyAndWait(reply);
        return playRound();
    }

    static GameScreen2 playRound() throws Exception {
        assertEquals(LocalizedStrings.labelStart[0], Game.dialog().leftKey.name);
        Game.press(Game.SOFT_LEFT);
        // The objective dialog names a 45-second limit.
        waitForDialog(GameStrings.objectiveText[0] + "45 giây.");
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("the round", () -> Game.dialog() == null && Game.scene() instanceof GameScreen2);
        // As in training, the first key only starts the round.
        Game.press('5');
        return (GameScreen2) Game.scene();
    }

    @Test
    public void registrationReplyRoundAndClaimGoOverSms() throws Exception {
        Game.start("tester");
        Game.toMenu();
        Game.press(Game.FIRE);
        Game.waitForSms(REGISTRATION);
        waitForDialog(LocalizedStrings.smsSentWaiting[0]);

        // no reply in time: the waiting notice turns into the network error
        GameView.messageTimer = 3;
        waitForDialog(LocalizedStrings.networkError[0]);
        Game.press(Game.SOFT_LEFT);
        Game.waitForMenu();

        replyAndWait("BUSSOLA a2 l1 c1");
        replyAndWait("HELLO a1 l1 c1");
        // Only a1 after BUSSOLA opens a dialog; a2 and other first words leave none.
        assertNull("a2 and other first words are ignored", Game.dialog());

        replyAndWait("BUSSOLA aX");
        assertEquals(LocalizedStrings.invalidSmsData[0], Game.dialogText());
        Game.press(Game.SOFT_LEFT);
        Game.waitForMenu();

        // Quotes keep the space inside the l value, so the notice reads Nokia 1100.
        replyAndWait("BUSSOLA a1 \"lNokia 1100\" c777");
        assertEquals(LocalizedStrings.rewardNotice[0] + " Nokia 1100", Game.dialogText());
        replyAndWait("BUSSOLA a1 l40000d c777");
        // The dialog text may wrap, so the words are looked for in the drawn lines instead.
        waitForDrawn("40000d");
        replyAndWait("BUSSOLA a1 l50000d c778");
        waitForDrawn("50000d");
        GameScreen2 round = playRound();
        assertEquals(1, GameView.level);
        // The round takes its code from the last reply, c778, not the earlier c777.
        assertEquals("the round keeps the code", "778", GameView.claimCode);
        assertFalse("a challenge, not training", Settings.trainingMode);

        TrainingTest.throwAtTargetsUntil(() -> (Boolean) Game.get(round, "victory"));
        assertTrue("one hit wins", (Boolean) Game.get(round, "victory"));
        assertEquals(GameStrings.sendGiftText[0], round.centerKey.name);
        SoundTest.waitForTune("vic");
        Game.waitFor("the gold shoe and congratulations", () -> (Integer) Game.get(round, "phase") < 1);
        Game.press(Game.FIRE);
        // The claim goes to 8031, not the registration's 8531, with a5 and the kept code.
        Game.waitForSms("SMS to sms://8031: BUSSOLA v2 a5 c778 ptester e");
        waitForDialog(LocalizedStrings.smsResultSent[0]);
        Game.press(Game.SOFT_LEFT);
        Game.waitForMenu();
    }
}
