/*
 * Plays MIDI clips from the /audio resource folder through one shared Player held by a lazily
 * created singleton. A clip equal to the current track reuses that player; any other clip closes
 * the old player and builds, prepares and sets the volume on a new one before PlayerStartThread is
 * started with the manager. Nothing is played while Settings.soundOn is false.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundManager {
	
	private static SoundManager instance;
	private Player	player;
	private String	currentTrack	= "";

	protected SoundManager() {
	}

	public static SoundManager getInstance() {
		if (instance == null) instance = new SoundManager();
		
		return instance;
	}

	public static void play(String clip, int loopCount) throws IOException, MediaException {
		SoundManager sound = SoundManager.getInstance();
		// With sound off the call returns before touching the current player.
		if (!Settings.soundOn) return;

		// The host closes a player once its last loop ends; a closed player is made anew.
		if (sound.player != null && sound.player.getState() == Player.CLOSED) {
			sound.player = null;
			sound.currentTrack = "";
		}
		// Same clip again: the existing player is stopped and started rather than loaded again.
		if (sound.currentTrack.equals(clip)) {
			sound.player.stop();
			sound.player.start();
			return;
		}
		// Stop old player
		if (sound.player != null) {
			sound.player.stop();
			sound.player.close();
			sound.currentTrack = "";
		}

		// Create new player
		sound.player = Manager.createPlayer("".getClass()
				.getResourceAsStream("/audio/" + clip + ".mid"), "audio/midi");
		sound.player.realize();
		sound.player.prefetch();
		// The loop count is set while the player is prefetched and not yet started.
		sound.player.setLoopCount(loopCount);
		// try to adjust volume
		VolumeControl vc = (VolumeControl) sound.player
				.getControl("VolumeControl");

		if (vc != null) {
			vc.setLevel(Settings.volume);
			// soundOn is true at this point, so this unmutes the player.
			vc.setMute(!Settings.soundOn);
		}

		// Update track
		sound.currentTrack = clip;
		new PlayerStartThread(sound).start();
	}
	
	/**
	 * Gives other classes in the package access to the current player.
	 */
	static Player getPlayer(SoundManager manager) {
		return manager.player;
	}
}
