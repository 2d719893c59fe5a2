/*
 * Builds and sends the game's command SMS messages and parses incoming replies. An outgoing
 * message is the keyword followed by space-separated tokens, each a one-letter tag and its value,
 * and every send first shows a sending notice. An incoming body is split on spaces, with
 * double-quoted text kept as one token. When the first token matches the keyword, tags a, c and l
 * set the action type, claim code and reward. Unless the action type is 2 or a challenge has
 * already started, a dialog offers to start the level through CommandAction.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

import java.util.Vector;


public final class SmsCommandHandler implements SmsListener {
    private static final String gatewayNumber;
    private static final String commandKeyword = "BUSSOLA";
    public static String playerId = null;
    private static SmsCommandHandler instance = null;

    static {
        gatewayNumber = "8531";
    }

    protected SmsCommandHandler() {

    }

    public static void sendRegistration() {
        GameView
                .showText(LocalizedStrings.labelNotice[0], LocalizedStrings.labelSendingSms[0]);
        // The int 2 is concatenated as text; with playerId "42" the message is "BUSSOLA v2 a4 dOLA
        // p42 e".
        String message = commandKeyword + " " + "v" + 2 + " " + "a4"
                + " " + "d" + "OLA" + " " + "p" + playerId + " " + "e";
        SmsService.sendSms(message, gatewayNumber, new ShowLevelAction());
    }

    public static void sendClaim(String claimCode, Action callback) {
        try {
            // A null or empty claim code calls notifyDestroyed. Any Throwable from that is
            // swallowed, and the method goes on to send.
            if (claimCode == null || claimCode.length() == 0) {
                GameMIDlet.instance.notifyDestroyed();
            }
        } catch (Throwable ignored) {
        }
        GameView.showText(LocalizedStrings.labelNotice[0], LocalizedStrings.labelSendingSms[0]);
        String message = commandKeyword + " " + "v" + 2 + " " + "a5"
                + " " + "c" + claimCode + " " + "p" + playerId + " " + "e";
        // Claims go to a different number than registration, and the reply is shown through
        // ShowMessageAction wrapping the callback.
        SmsService.sendSms(message, "8031", new ShowMessageAction(callback));
    }

    public static SmsCommandHandler getInstance() {
        if (instance == null) {
            instance = new SmsCommandHandler();
        }
        return instance;
    }

    public final void onMessageReceived(String messageBody) {
        System.out.println("Nhan duoc tin nhan voi noi dung: " + messageBody);
        String openMarker = "\"";
        String closeMarker = "\"";
        String delimiter = " ";
        String rawText = messageBody;
        boolean inside = false;
        int tokenStart = 0;
        Vector tokens = new Vector();
        // The bound leaves room for a whole delimiter at i; with the one-character space it visits
        // every index.
        for (int i = 0; i < rawText.length() - delimiter.length() + 1; i++) {
            // A space outside quotes closes the current token. Adjacent spaces produce empty
            // tokens, which the tag loop skips.
            if (delimiter.equals(rawText.substring(i, i + delimiter.length())) && !inside) {
                tokens.addElement(rawText.substring(tokenStart, i));
                tokenStart = i + delimiter.length();
                // i is set one before tokenStart so that the loop increment lands on the next
                // unread character.
                i = tokenStart - 1;
            } else if (openMarker != null && closeMarker != null) {
                // The opening and closing markers are the same character, so the inside flag
                // decides which branch applies. Example: `l"big prize"` yields the tokens "l" and
                // "big prize", so the bare l tag gives a null reward.
                if (openMarker.equals(rawText.substring(i, i + openMarker.length())) && !inside) {
                    tokens.addElement(rawText.substring(tokenStart, i));
                    tokenStart = i + openMarker.length();
                    i = tokenStart - 1;
                    inside = true;
                } else if (closeMarker.equals(rawText.substring(i, i + closeMarker.length())) && inside) {
                    tokens.addElement(rawText.substring(tokenStart, i));
                    tokenStart = i + closeMarker.length();
                    i = tokenStart - 1;
                    inside = false;
                }
            }
        }
        // Text after the last split becomes the final token; nothing is added when the body ends
        // on a space or quote.
        if (tokenStart < rawText.length()) {
            tokens.addElement(rawText.substring(tokenStart));
        }

        String[] args = null;
        if (tokens.size() > 0) {
            args = new String[tokens.size()];
            for (int j = 0; j < tokens.size(); j++) {
                args[j] = (String) tokens.elementAt(j);
            }
        }
        // args is null only for an empty body, and the keyword match ignores case.
        if (args != null && args[0].toUpperCase().equals(commandKeyword.toUpperCase())) {
            try {
                // Without an 'a' tag, actionType stays 0 and the default branch still offers a
                // level.
                int actionType = 0;
                String reward = null;
                String claimCode = null;
                for (int i = 1; i < args.length; i++) {
                    char type = 0;
                    // Each later token is a tag letter plus its value: "a3" sets actionType 3 and
                    // "cXYZ" sets claimCode "XYZ", while a bare letter gives null content.
                    if (args[i].length() != 0) {
                        type = args[i].charAt(0);
                        String content = null;
                        if (args[i].length() > 1) {
                            content = args[i].substring(1);
                        }
                        switch (type) {
                            case 'a':
                                // A bare or non-numeric 'a' value throws here, and the catch turns
                                // that into the invalid-data dialog.
                                actionType = Integer.parseInt(content);
                                break;
                            case 'c':
                                claimCode = content;
                                break;
                            case 'l':
                                reward = content;
                                break;
                        }
                    }
                }
                switch (actionType) {
                    case 2:
                        // Action type 2 is accepted silently, with no dialog.
                        return;
                    default:
                        // Replies that arrive after a challenge has started are dropped.
                        if (!GameView.challengeStarted) {
                            GameView.messageTimer = 0;
                            GameView
                                    .showMessage(LocalizedStrings.labelNotice[0], LocalizedStrings.rewardNotice[0]
                                                    + " "
                                                    + reward,
                                            LocalizedStrings.labelStart[0],
                                            new CommandAction(this, actionType, reward, claimCode), 1);
                        }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Closes the pending dialog before showing the error; its OK button closes all
                // dialogs through ReturnToMenuAction.
                GameView.closeDialog();
                GameView
                        .showMessage(LocalizedStrings.labelError[0], LocalizedStrings.invalidSmsData[0],
                                LocalizedStrings.labelOk[0], new ReturnToMenuAction(this), 1);
            }
        }
    }
}
