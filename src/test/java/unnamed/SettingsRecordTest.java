/*
 * Checks the one-byte effects flag in record store MIXING. The flag is read when GameView starts
 * and written back at once. destroyApp writes the current value.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zendator.smsgame.main.GameMIDlet;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SettingsRecordTest {

    /**
     * The flag sits in record 1, the first record added to the store.
     */
    static byte[] record() throws Exception {
        RecordStore store = RecordStore.openRecordStore("MIXING", true);
        byte[] bytes = store.getRecord(1);
        store.closeRecordStore();
        return bytes;
    }

    @Test
    public void theEffectsFlagIsReadAtStartAndWrittenBack() throws Exception {
        Game.start(null);
        // while the splash shows, GameView has not read the record yet
        RecordStore store = RecordStore.openRecordStore("MIXING", true);
        // Added while the splash shows, so GameView reads this byte when it starts.
        store.addRecord(new byte[] {0}, 0, 1);
        // The version is kept so a later rise can prove that GameView wrote the record again.
        int version = store.getVersion();
        store.closeRecordStore();

        Game.toVolumeScreen();
        assertFalse("a record holding 0 leaves effects off", Settings.effectsEnabled);
        assertArrayEquals(new byte[] {0}, record());
        store = RecordStore.openRecordStore("MIXING", true);
        assertTrue("written back", store.getVersion() > version);
        store.closeRecordStore();

        // Right soft key turns sound off on the volume screen, then fire opens the menu.
        Game.press(Game.SOFT_RIGHT);
        Game.press(Game.FIRE);
        Game.waitForMenu();
        assertNull("no tune while sound is off", SoundManager.getPlayer(SoundManager.getInstance()));

        Settings.effectsEnabled = true;
        MIDletBridge.getMIDletAccess(GameMIDlet.instance).destroyApp(true);
        // The flag was set true just before, so the written byte 1 shows destroyApp stores the
        // current value.
        assertArrayEquals("destroyApp writes the current flag", new byte[] {1}, record());
    }
}
