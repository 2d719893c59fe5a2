package unnamed;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

public final class WavPlayer extends SoundClip
{
    public WavPlayer(String resourcePath)
    {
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

            String contentType = "audio/x-wav";

            player = Manager.createPlayer(getClass().getResourceAsStream(resourcePath), contentType);
            player.setLoopCount(1);
            player.prefetch();
            player.realize();
            // The control is looked up by its short name and cast through Controllable, so volume
            // changes go to this player's own VolumeControl.
            volumeControl = (VolumeControl)((Controllable)player).getControl("VolumeControl");
            setVolume(Settings.volume);
            volume = getVolume();
            loaded = true;
        }
        catch(Exception e)
        {
            Exception error;
            (error = e).printStackTrace();
            close();
            // A failed load turns the flag off and saves it, so later constructions return at once
            // instead of retrying.
            loaded = false;
            Settings.effectsEnabled = false;
            GameView.saveSettings();
        }
    }
}
