/*
 * Deferred level start built from an SMS reply. Running it hands the stored level, reward and
 * claim code to GameView.startLevel, then marks the challenge as started, which makes
 * SmsCommandHandler ignore later replies.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class CommandAction extends Action {
    private final String claimCode;
    private final int level;
    private final String reward;

    CommandAction(SmsCommandHandler handler, int level, String reward, String claimCode) {
        this.level = level;
        this.reward = reward;
        this.claimCode = claimCode;
    }

    public final void run() {
        GameView.startLevel(level, reward, claimCode);
        GameView.challengeStarted = true;
    }
}
