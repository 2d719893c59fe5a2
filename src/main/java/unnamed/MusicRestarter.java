package unnamed;

/**
 * Restarts a sound clip on its own thread so playback calls do not block the caller.
 */
final class MusicRestarter extends Thread
{
	private SoundClip clip;
 
	MusicRestarter(SoundClip clip)
    {
        this.clip = clip;
    }

	public final void run()
    {
        try
        {
            // Mute follows the sound setting, and the volume control may be absent.
            if (clip.volumeControl != null)
            {
                clip.volumeControl.setMute(!Settings.soundOn);
            }
            clip.player.stop();
            clip.player.start();
        }
        catch (Exception e)
        {
            // On any playback failure the clip is closed and effects are turned off and saved.
            e.printStackTrace();
            clip.close();
            Settings.effectsEnabled = false;
            GameView.saveSettings();
        }
    }
}
