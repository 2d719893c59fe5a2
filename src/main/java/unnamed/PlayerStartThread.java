package unnamed;

import javax.microedition.media.MediaException;

final class PlayerStartThread extends Thread {
    private SoundManager player;

    PlayerStartThread(SoundManager player) {
        this.player = player;
    }

    public final void run() {
        try {
            SoundManager.getPlayer(player).start();
        } catch (MediaException startError) {
            startError.printStackTrace();
        }
    }
}
