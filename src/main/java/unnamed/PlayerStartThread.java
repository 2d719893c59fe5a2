/*
 * Calls start on the SoundManager's player from a separate thread. A MediaException is only
 * printed.
 */
package unnamed;

import javax.microedition.media.MediaException;

final class PlayerStartThread extends Thread {
    private SoundManager manager;

    PlayerStartThread(SoundManager manager) {
        this.manager = manager;
    }

    public final void run() {
        try {
            SoundManager.getPlayer(manager).start();
        } catch (MediaException startError) {
            startError.printStackTrace();
        }
    }
}
