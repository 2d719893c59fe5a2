/*
 * Checks that the volume chosen on the volume screen reaches Settings. The menu and training
 * rounds play their tunes. Effects stay enabled after a throw, and the throw sound is loaded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest {

    static Player tune() {
        return SoundManager.getPlayer(SoundManager.getInstance());
    }

    static void waitForTune(String name) throws Exception {
        // Waits for both the named track and a started player, because the track can be set before
        // playback begins.
        Game.waitFor("the " + name + " tune", () -> name.equals(Game.get(SoundManager.getInstance(), "currentTrack"))
                && tune().getState() == Player.STARTED);
    }

    @Test
    public void tunesPlayAtTheChosenVolumeAndEffectsStayOnAfterAThrow() throws Exception {
        Game.start(null);
        Game.toVolumeScreen();
        Game.press(Game.LEFT);
        // From the starting 90, two LEFT steps of 5 give 80.
        Game.press(Game.LEFT);
        Game.press(Game.FIRE);
        Game.waitForMenu();
        waitForTune("menu");
        assertEquals("the volume SoundManager gives the player", 80, Settings.volume);

        Game.press(Game.DOWN);
        // DOWN then fire opens the second item, a training round with its instructions.
        Game.press(Game.FIRE);
        Game.waitFor("the instructions", () -> Game.dialog() != null && Game.scene() instanceof GameScreen2);
        waitForTune("main");
        Game.press(Game.SOFT_LEFT);
        // SOFT_LEFT closes the instructions, and the first key starts the round without throwing.
        Game.press('5');
        TrainingTest.waitForThrowReady();
        // '1' throws into lane 0, and then the test waits for the boot to come back.
        Game.press('1');
        TrainingTest.waitForThrowReady();
        assertTrue("effects stay on", Settings.effectsEnabled);
        assertTrue((Boolean) Game.get(Game.get(TrainingTest.round(), "throwSound"), "loaded"));
    }
}
