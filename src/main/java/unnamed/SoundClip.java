package unnamed;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Base class for a playable sound.
 */
public abstract class SoundClip {
	
	protected Player player;

	/** Volume adjusting */
	protected VolumeControl volumeControl;

	/** Volume 0 -> 100 */
	protected int volume;

	/** Whether the sound is ready to play */
	protected boolean loaded = false;

	/**
	 * Play the stored sound clip.
	 */
	public final void play() {
		if (!Settings.effectsEnabled) {
			return;
		}
		
		if (this.loaded) {
			// Each play starts a new MusicRestarter thread, so the caller never waits on the
			// player.
			new MusicRestarter(this).start();
		}
	}

	/**
	 * Stops the playing sound.
	 */
	public final void stop() {
		if (this.loaded) {
			try {
				this.player.stop();
			} catch (Exception e) {
				// Disable sound if the player fails
				this.close();
				Settings.effectsEnabled = false;
				GameView.saveSettings();
			}
		}
	}

	/**
	 * Closes the player and releases its resources. Exceptions are printed
	 * and ignored.
	 */
	public final void close() {
		try {
			if (this.player != null) {
				this.player.stop();
				this.player.deallocate();
				this.player.close();
				this.player = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// loaded is cleared even when closing throws, so play and stop stay no-ops after close.
		this.loaded = false;
	}

	/**
	 * Returns the current volume. Volume ranges from 0 (mute) to 100 (max
	 * volume).
	 * 
	 * @return the volume
	 */
	public final int getVolume() {
		if (this.volumeControl != null) {
			this.volume = this.volumeControl.getLevel();
		}
		return this.volume;
	}

	/**
	 * Set button volume between 0 (mute) to 100 (maximum volume)
	 * 
	 * @param volume
	 *            the sound volume to set
	 */
	public final void setVolume(final int volume) {
		this.volume = volume;
		// The volume is clamped to 0..100 before it reaches the control; for example 150 becomes
		// 100 and -5 becomes 0.
		this.volume = this.volume >= 100 ? 100 : this.volume;
		this.volume = this.volume <= 0 ? 0 : this.volume;
		if (this.volumeControl != null) {
			this.volumeControl.setMute(false);
			this.volumeControl.setLevel(this.volume);
		}
	}
}
