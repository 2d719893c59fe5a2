/*
 * Loads a WAV resource into a single-play player and applies the stored volume, but only while
 * effects are enabled. Any failure to load turns effects off.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

public final class WavPlayer extends SoundClip
{
    public WavPlayer(String resourcePath)
    {
        // With effects disabled, no player is created.
        if(!Settings.effectsEnabled) return;

        try
        {
            if(player != null)
            {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
            }

            // The resource is read from the application's own class path.
            player = Manager.createPlayer(getClass().getResourceAsStream(resourcePath), "audio/x-wav");
            player.setLoopCount(1);
            player.prefetch();
            player.realize();
            // The control is looked up by its short name, so volume changes go to this player's own
            // VolumeControl.
            volumeControl = (VolumeControl)player.getControl("VolumeControl");
            setVolume(Settings.volume);
            volume = getVolume();
            loaded = true;
        }
        catch(Exception e)
        {
            // Effects are switched off and saved, so each later WavPlayer returns at once until
            // effects are re-enabled.
            e.printStackTrace();
            close();
            loaded = false;
            Settings.effectsEnabled = false;
            GameView.saveSettings();
        }
    }
}
