package unnamed;

import com.zendator.smsgame.main.Action;

final class CommandAction extends Action {
    private final String title;
    private final int code;
    private final String text;

    CommandAction(SmsCommandHandler handler, int code, String text, String title) {
        this.code = code;
        this.text = text;
        this.title = title;
    }

    public final void run() {
        GameView.startLevel(code, text, title);
        GameView.menuClosed = true;
    }
}
