package unnamed;

/**
 * Restarts a sound clip on its own thread so playback calls do not block the caller.
 */
final class MusicRestarter extends Thread
{
	private SoundClip player;
 
	MusicRestarter(SoundClip clip)
    {
        player = clip;
    }

	public final void run()
    {
        try
        {
            // Mute follows the sound setting, and the volume control may be absent.
            if (player.volumeControl != null)
            {
                player.volumeControl.setMute(!Settings.soundOn);
            }
            player.player.stop();
            player.player.start();
        }
        catch (java.lang.Exception e)
        {
            // On any playback failure the clip is closed and effects are turned off and saved.
            e.printStackTrace();
            player.close();
            Settings.effectsEnabled = false;
            GameView.saveSettings();
        }
    }
}
