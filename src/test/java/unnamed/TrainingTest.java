/*
 * Plays training rounds through key presses and taps. Hits count, three misses end the round, and
 * the result dialog shows the hit count. Play again resets the same GameScreen2. The throw helpers
 * poll the boot, hand and lane sprites, and ChallengeTest and SoundTest use them too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.Test;

public class TrainingTest {

    static GameScreen2 round() {
        return (GameScreen2) Game.scene();
    }

    static int hits() {
        return (Integer) Game.get(round(), "hits");
    }

    /**
     * lanes holds the three lanes in order, matching keys '1' to '3' for throws.
     */
    static BadgeSprite lane(int i) {
        return ((BadgeSprite[]) Game.get(round(), "lanes"))[i];
    }

    /** Waits until the boot is back and no ball is in the air. */
    static void waitForThrowReady() throws Exception {
        // A condition that never holds, so only readiness ends the wait.
        waitForThrowReadyOr(() -> false);
    }

    static void waitForThrowReadyOr(Callable<Boolean> done) throws Exception {
        // done is checked first, so the wait ends at once when the round is decided, even while
        // the boot is not ready.
        Game.waitFor("the boot to be ready", () -> done.call()
                || ((AnimatedSprite3) Game.get(round(), "boot")).getAnimation() == 2
                && ((FrameSprite) Game.get(round(), "hand")).getState() == 1);
    }

    /** Throws at each target as it rises, until the condition holds. */
    static void throwAtTargetsUntil(Callable<Boolean> done) throws Exception {
        // Stops after 30 seconds without failing; the caller asserts on the outcome.
        for (long end = System.currentTimeMillis() + 30000; !done.call() && System.currentTimeMillis() < end;) {
            waitForThrowReadyOr(done);
            for (int i = 0; i < 3; i++) {
                AnimatedSprite2 target = lane(i).getSprite();
                // Only a target in state 0 is thrown at; the break limits each pass to one throw.
                if (target != null && target.getState() == 0) {
                    // '1' + i is the key code of '1', '2' or '3' for lanes 0 to 2.
                    Game.press('1' + i);
                    waitForThrowReadyOr(done);
                    break;
                }
            }
            Thread.sleep(5);
        }
    }

    /** Throws into empty lanes until the third miss ends the round. */
    static void missThreeTimes() throws Exception {
        for (long end = System.currentTimeMillis() + 30000; !(Boolean) Game.get(round(), "defeat")
                && System.currentTimeMillis() < end;) {
            waitForThrowReady();
            for (int i = 0; i < 3; i++) {
                // A lane with no sprite has no target, so a throw there can only miss.
                if (lane(i).getSprite() == null) {
                    int misses = GameScreen2.getMissCount(round());
                    // '4' + i gives the keys '4' to '6', which throw into lanes 0 to 2 as well.
                    Game.press('4' + i);
                    waitForThrowReady();
                    // One throw may add at most one miss.
                    assertTrue(GameScreen2.getMissCount(round()) <= misses + 1);
                    break;
                }
            }
        }
    }

    @Test
    public void aRoundCountsHitsEndsAfterThreeMissesAndPlaysAgain() throws Exception {
        Game.start(null);
        Game.toMenu();
        Game.press(Game.DOWN);
        // DOWN selects the second item, and the left soft key opens it just as fire does.
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("the instructions", () -> GameStrings.gameInstructions[0].equals(Game.dialogText()));
        assertTrue(Settings.trainingMode);
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("the instructions to close", () -> Game.dialog() == null);

        Game.press('5');
        assertTrue("any key starts the round", (Boolean) Game.get(round(), "started"));
        // Hand state 1 means no throw started; it is also half of the ready condition.
        assertEquals("the first key does not throw", 1, ((FrameSprite) Game.get(round(), "hand")).getState());

        // a tap right of a lane's left edge throws into that lane
        waitForThrowReady();
        Game.tap(lane(2).getX() + 30, 200);
        // The hand moves to the lane's left edge plus 25, whatever the offset of the tap.
        assertEquals(lane(2).getX() + 25, ((FrameSprite) Game.get(round(), "hand")).getX());

        throwAtTargetsUntil(() -> hits() > 0);
        assertEquals("a hit counts", 1, hits());
        missThreeTimes();
        assertEquals("three lives", 3, GameScreen2.getMissCount(round()));
        Game.waitFor("the result dialog", () -> Game.dialog() != null);
        assertEquals(GameStrings.hitCountLabel[0] + hits(), Game.dialogText());
        assertEquals(GameStrings.playAgainText[0], Game.dialog().rightKey.name);
        ButtonDialog result = Game.dialog();
        // Closing and restoring the result dialog checks that closeDialog clears it for good, then
        // puts it back for the play-again key.
        GameView.closeDialog();
        assertNull("a closed dialog does not come back", Game.dialog());
        GameView.getInstance().setDialog(result);

        GameScreen2 played = round();
        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("Chơi lại to start a new round", () -> Game.dialog() == null);
        // Play again reuses the same round object with hits, misses and defeat reset.
        assertSame(played, round());
        assertEquals(0, GameScreen2.getMissCount(round()));
        assertEquals(0, hits());
        assertFalse((Boolean) Game.get(round(), "defeat"));

        // The key starts the new round, which then has a left soft key back to the menu.
        Game.press('5');
        assertNotNull(round().leftKey);
        Game.press(Game.SOFT_LEFT);
        Game.waitForMenu();
        assertNull(Game.dialog());
    }
}
