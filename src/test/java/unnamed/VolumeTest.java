/*
 * Checks the volume screen, which starts at 90 and moves in steps of 5 within 0 to 100. LEFT,
 * DOWN, '4' and '8' lower the volume, and RIGHT, UP, '6' and '2' raise it. Taps on the bar or its
 * end buttons set it. The right soft key toggles sound, and fire stores the volume in Settings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VolumeTest {

    private static VolumeScreen screen;

    private static int volumeAfter(int keyCode) throws Exception {
        Game.press(keyCode);
        return VolumeScreen.getVolume(screen);
    }

    @Test
    public void keysAndTapsSetTheVolumeWithinBoundsAndFireSavesIt() throws Exception {
        Game.start(null);
        Game.toVolumeScreen();
        screen = (VolumeScreen) Game.scene();
        assertEquals(90, VolumeScreen.getVolume(screen));
        assertEquals(85, volumeAfter(Game.LEFT));
        assertEquals(80, volumeAfter(Game.DOWN));
        assertEquals(75, volumeAfter('4'));
        assertEquals(70, volumeAfter('8'));
        assertEquals(75, volumeAfter(Game.RIGHT));
        assertEquals(80, volumeAfter(Game.UP));
        assertEquals(85, volumeAfter('6'));
        assertEquals(90, volumeAfter('2'));
        assertEquals(95, volumeAfter(Game.RIGHT));
        assertEquals(100, volumeAfter(Game.RIGHT));
        assertEquals("no step past 100", 100, volumeAfter(Game.RIGHT));

        // the bar runs from x 70 to 170 at y 180..190 on a 240x320 screen
        Game.tap(75, 180);
        // The 100-pixel bar maps x 70 to 170 onto 0 to 100, so x 75 gives 5.
        assertEquals(5, VolumeScreen.getVolume(screen));
        Game.tap(65, 180);
        // x 65 lies left of the bar, on the minus button, which steps 5 down to 0.
        assertEquals("the - button", 0, VolumeScreen.getVolume(screen));
        assertEquals("no step below 0", 0, volumeAfter(Game.LEFT));
        Game.tap(178, 180);
        // x 178 lies right of the bar, on the plus button, which steps 0 up to 5.
        assertEquals("the + button", 5, VolumeScreen.getVolume(screen));
        Game.tap(120, 180);
        // x 120 is 50 pixels into the bar, giving 50.
        assertEquals(50, VolumeScreen.getVolume(screen));

        Game.press(Game.SOFT_RIGHT);
        assertFalse("sound off", Settings.soundOn);
        // While sound is off, RIGHT leaves the volume at 50.
        assertEquals("keys do nothing while sound is off", 50, volumeAfter(Game.RIGHT));
        Game.press(Game.SOFT_RIGHT);
        assertTrue("sound on again", Settings.soundOn);

        Game.press(Game.FIRE);
        Game.waitForMenu();
        assertEquals(50, Settings.volume);
    }
}
