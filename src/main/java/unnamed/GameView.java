/*
 * Runs the game's single full-screen canvas. The constructor restores the saved sound-effects
 * setting, allocates an off-screen buffer, works out a platform id and key scheme from the
 * platform property, and starts its own thread. That thread repaints about every 50 ms and updates
 * either the top dialog or the current scene. paint renders that same target into the buffer and
 * copies it to the screen. Dialogs form a stack: a new one covers the current one, and closing it
 * restores the one below. Key presses are normalised into the shared static arrays keyPressedFlags
 * and keyCounts.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

import java.io.IOException;
import java.util.Random;
import java.util.Stack;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public final class GameView extends Canvas implements Runnable
{
    private static String[] mobileProviders = new String[] {
        "Nokia", "Sony", "Motorola", "Unknow", "BlackBerry"
    };
    /**
     * When true, painting, per-frame updates and pointer input go to dialog instead of scene.
     */
    private boolean hasDialog = false;
    private static ButtonDialog dialog;
    /**
     * Holds dialogs covered by a newer one; closeDialog pops the most recent back into view.
     */
    private static Stack dialogStack;
    private static GameView instance;
    /**
     * Counted down once per paint; when a positive value reaches zero, the network-error message
     * is pushed. Zero means no countdown is running.
     */
    public static int messageTimer = 0;
    public static boolean soundEnabled = true;
    private static GameScreen scene;
    public static int bufferWidth, bufferHeight;
    private long frameStart;
    private long frameEnd;
    private boolean isSiemens = false;
    private boolean started = false;
    private static boolean initDone = false;
    public static boolean fullRedraw = true;
    /**
     * Slots 0–9 are for key codes 48–57, slot 10 for 42 and slot 11 for 35. Slots 12–20 take the
     * normalised negative and special codes from keyPressed. A flag stays set until resetKeys
     * clears it.
     */
    public static boolean keyPressedFlags[] = new boolean[21];
    /**
     * Set to 1 when its key is pressed and cleared for every slot on any key release.
     */
    public static int keyCounts[] = new int[21];
    public static boolean nokiaKeys = false;
    public static String platform = "";
    public static int platformId = 0;
    public static boolean gameRunning = false;
    public static int pressedCount = 0;
    /**
     * Decremented once per paint; while it is above zero, the NokiaN soft-key presses are dropped.
     */
    public static int softKeyCooldown = 0;
    private static OptionListScreen menuScreen;
    public static boolean challengeStarted = false;

    static
    {
        new Random();
    }

    public static int level = 0;
    public static String claimCode = null;
    public static boolean inMenu = false;
    /**
     * Counted down in run; vibrate(0) is called at the step where it reaches zero, and the initial
     * -1 keeps it inactive.
     */
    private static int vibrateTimer = -1;
    public static boolean narrowBuffer;
    public static int width;
    public static int height;
    /**
     * Added to every pointer x before it is passed to a dialog or scene.
     */
    public static int pointerOffsetX = 0;
    private Image buffer;
    private Graphics bufferGraphics;

    /**
     * Only when smsEnabled is set, the effects flag is read from the first byte of the MIXING
     * record. A value of 1 enables effects, any other byte disables them, and a missing record
     * leaves them on. saveSettings then writes the value back, so a record exists after the first
     * run.
     */
    protected GameView()
    {
        if(GameMIDlet.smsEnabled)
        {
            byte[] stored;
            Settings.effectsEnabled = true;

            if((stored = RecordHolder.readRecordBytes("MIXING")) != null)
            {
                if(stored[0] == 1) 
                    Settings.effectsEnabled = true;
                else
                    Settings.effectsEnabled = false;
            }

            System.out.println(Settings.effectsEnabled);
            saveSettings();
        }

        // bufferWidth and bufferHeight must already be positive here, because Image.createImage
        // rejects zero or negative sizes.
        buffer = Image.createImage(bufferWidth, bufferHeight);
        bufferGraphics = buffer.getGraphics();
        Log.write("Khoi tao GUIManager");
        setFullScreenMode(true);
        platform = System.getProperty("microedition.platform");
        // Any platform string containing "SIE-EL71" selects the Siemens key map.
        isSiemens = platform != null && platform.indexOf("SIE-EL71") != -1;
        // The tests run in order and the first match wins. A FIRE code of -20 gives 2 whatever the
        // vendor string says. A null or empty platform gives 3, "Nokia" gives 0, "Sony" gives 1
        // and "RIM" gives 4. Anything else falls through to 3, so a string containing both "Nokia"
        // and "RIM" gets 0.
        if(getKeyCode(Canvas.FIRE) == -20)
            platformId = 2;
        else
        if(platform == null || platform.length() == 0)
            platformId = 3;
        else
        if(platform.indexOf("Nokia") != -1)
            platformId = 0;
        else
        if(platform.indexOf("Sony") != -1)
            platformId = 1;
        else
        if(platform.indexOf("RIM") != -1)
            platformId = 4;
        else
            platformId = 3;
        Log.write("Vendor: " + platform + " detected as " + platformId);
        // The literal "null" replaces a missing property after logging, so later indexOf calls run
        // on a real string.
        if(platform == null)
            platform = "null";
        // Uses the same FIRE test as platformId 2, so nokiaKeys is true exactly when platformId is
        // 2.
        nokiaKeys = getKeyCode(Canvas.FIRE) == -20;
        dialogStack = new Stack();
        // The frame loop starts before the constructor returns, so every field it uses must be set
        // above this line.
        new Thread(this).start();
    }

    /**
     * Draws black parallel diagonals 2 px apart across the rectangle. The start point walks down
     * the left edge and then along the bottom. The end point walks along the top and then down the
     * right edge. For x=y=0 and 4×4, the lines are (0,0)-(0,0), (0,2)-(2,0), (0,4)-(4,0),
     * (2,4)-(4,2) and (4,4)-(4,4). The loop stops when either point passes the far edge.
     */
    public static void drawGrid(Graphics g, int x, int y, int anchor, int pixWidth, int pixHeight)
    {
        g.setColor(0);
        int startX = x;
        int startY = y;
        int endX = x;
        int endY = y;

        do
        {
            g.drawLine(startX, startY, endX, endY);
            if(startY < y + pixHeight)
                startY += 2;
            else
            if((startX += 2) > x + pixWidth)
                break;

            if(endX < x + pixWidth)
            {
                endX += 2;
                continue;
            }

            if((endY += 2) > y + pixHeight)
                break;
        } while(true);
    }

    /**
     * The frame is drawn first into the off-screen buffer and only afterwards copied to the
     * screen. The per-paint counters tick here, not in run, so their speed follows the actual
     * paint rate.
     */
    protected final void paint(Graphics g)
    {
        if(hasDialog)
            dialog.render(bufferGraphics);
        else if(scene != null)
            scene.render(bufferGraphics);

        if(softKeyCooldown > 0)
            softKeyCooldown--;
        // If every 50 ms loop is followed by a paint, the 2000 set by showNotice takes about 100
        // seconds. closeDialog and closeAllDialogs set it to 0, which cancels the message.
        if(messageTimer > 0 && --messageTimer == 0x0) {
            showMessage(LocalizedStrings.labelNotice[0], LocalizedStrings.networkError[0], LocalizedStrings.labelOk[0], new RefreshOnlyAction(this), 1);
        }
        g.setColor(0);
        g.fillRect(0, 0, width, height);
        // The buffer sits centred along the bottom edge whatever the screen size.
        g.drawImage(buffer, width / 2, height, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /**
     * Unlike getInstance, this also clears initDone on every call.
     */
    public static void ensureInstance() {
        if(instance == null)
            instance = new GameView();
        initDone = false;
    }

    /**
     * The loop never ends. Any exception is logged and the next frame starts, so a failing update
     * does not stop the thread. A frame of 30 ms sleeps 20 ms, while one over 50 ms skips the
     * sleep.
     */
    public final void run()
    {
        do
            try
            {
                frameStart = System.currentTimeMillis();
                repaint();
                if(vibrateTimer > 0 && --vibrateTimer == 0x0)
                    GameMIDlet.display.vibrate(0);

                if(hasDialog)
                    dialog.update();
                else if(scene != null)
                    scene.update();

                frameEnd = System.currentTimeMillis();

                // In a do-while, continue jumps to the loop test, so the sleep is skipped and the
                // next frame starts at once.
                if(frameEnd - frameStart > 50L)
                    continue;
                Thread.sleep(50L - (frameEnd - frameStart));
            }
            catch(Exception ee) {
                Log.write(ee);
                ee.printStackTrace();
            }
        while(true);
    }

    public static GameView getInstance()
    {
        if(instance == null)
            instance = new GameView();
        return instance;
    }

    /**
     * Pushes a one-button dialog over any open one. The button runs okAction, and the dialog
     * always gets icon 1.
     */
    public static void showMessage(String title, String content, String okText, Action okAction, int iconId)
    {
        getInstance().pushDialog(title, content, new String[] {
            okText
        }, new Action[] {
            okAction
        }, 1);
    }

    public static void showChoice(String title, String content, String btn0Text, Action btn0Action, String btn1Text, Action btn1Action, int iconId)
    {
        getInstance().pushDialog(title, content, new String[] {
            btn0Text, btn1Text
        }, new Action[] {
            btn0Action, btn1Action
        }, 1);
    }

    /**
     * Pushes a dialog with no buttons. When autoClose is true, it also starts the messageTimer
     * countdown that ends in the network-error message.
     */
    public static void showNotice(String title, String content, boolean autoClose)
    {
        getInstance().pushDialog(title, content, null, null, 0);
        if(autoClose) messageTimer = 2000;
    }

    public static void showText(String title, String content)
    {
        showNotice(title, content, false);
    }

    /**
     * The dialog already open is saved on the stack, not disposed, so it returns when this one is
     * closed.
     */
    private void pushDialog(String title, String content, String buttons[], Action actions[], int iconId)
    {
        if(dialog != null)
        {
            dialogStack.push(dialog);
        }

        dialog = new ButtonDialog(title, content, buttons, actions, iconId);
        hasDialog = true;
    }

    /**
     * Passing null hides dialogs but still pushes the current one, which the next closeDialog
     * restores.
     */
    public final void setDialog(ButtonDialog newDlg)
    {
        if(dialog != null)
            dialogStack.push(dialog);
        dialog = newDlg;
        hasDialog = newDlg != null;
    }

    /**
     * Disposes the top dialog and shows the next one down. With an empty stack, no dialog remains
     * and any pending messageTimer is cancelled.
     */
    public static void closeDialog()
    {
        GameView v = getInstance();
        if(dialog != null)
            dialog.dispose();
        dialog = null;
        if(dialogStack.size() <= 0)
        {
            v.hasDialog = false;
            messageTimer = 0;
            return;
        }
        v.hasDialog = true;
        dialog = (ButtonDialog)dialogStack.pop();
    }

    /**
     * Disposes the visible dialog and every stacked one, then empties the stack, leaving the scene
     * in control.
     */
    public static void closeAllDialogs()
    {
        GameView view = getInstance();

        messageTimer = 0;
        view.hasDialog = false;

        if (dialog != null)
        {
            dialog.dispose();
        }

        dialog = null;

        if (dialogStack != null)
        {
            for (int i = 0; i < dialogStack.size(); i++)
            {
                ((ButtonDialog)dialogStack.elementAt(i)).dispose();
            }

            dialogStack.removeAllElements();
        }
    }

    public static void repaintScreen()
    {
        getInstance().repaint();
    }

    /**
     * A waiting notice is shown and painted before the menu is built. closeAllDialogs at the end
     * removes it once the menu scene and music are in place. items and actions are parallel: label
     * i runs action i.
     */
    public static void openMenu()
    {
        showNotice(LocalizedStrings.labelNotice[0], GameStrings.waitingText[0], false);
        getInstance().repaint();
        String items[] = {
            LocalizedStrings.labelChallenge[0], LocalizedStrings.labelTraining[0], LocalizedStrings.labelChatOla[0], LocalizedStrings.labelMoreGames[0]
        };
        Action actions[] = {
            new ContinueGameAction(), new NewGameAction(), new MenuInitAction(), new OpenGameSiteAction()
        };
        menuScreen = new OptionListScreen(items, actions, 0);
        challengeStarted = false;
        inMenu = true;
        setScene(menuScreen);
        // Sound failures are only printed, so the menu still opens without music.
        try {
            SoundManager.play("menu", 1);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (MediaException e) {
            e.printStackTrace();
        }

        closeAllDialogs();
    }

    /**
     * Keys are reset so that a press aimed at the old scene does not reach the new one. The old
     * reference is cleared before System.gc() so the old scene can be collected.
     */
    public static void setScene(GameScreen s)
    {
        GameView.resetKeys();

        // The scene being replaced is disposed, not the new one.
        if(scene != null) {
            scene.dispose();
        }

        scene = null;
        System.gc();
        scene = s;
    }

    /**
     * Clears all 21 slots and pressedCount, leaving no key pending.
     */
    public static void resetKeys()
    {
        pressedCount = 0;
        for(int i = 0; i < 21; i++)
        {
            keyPressedFlags[i] = false;
            keyCounts[i] = 0;
        }

    }

    /**
     * Loads a PNG from the /graphics folder of the application resources, for example "bg" becomes
     * "/graphics/bg.png".
     */
    public static Image loadGraphic(String name) throws IOException
    {
        return Image.createImage("/graphics/" + name + ".png");
    }

    /**
     * First remaps raw codes per device, then stores the normalised code in a slot. Codes that
     * match no case return without touching any slot. For example, with nokiaKeys set, raw -20
     * becomes -5 and sets slot 16.
     */
    protected final void keyPressed(int key)
    {
        // With platformId 4, codes 113, 35 and 81 become -6, and 112, 64 and 80 become -7, before
        // any other remapping.
        if(platformId == 4)
        {
            if(key == 113 || key == 35 || key == 81)
                key = -6;
            else
            if(key == 112 || key == 64 || key == 80)
                key = -7;
        }

        // The nokiaKeys table takes priority, so the Siemens table applies only to devices without
        // the -20 FIRE code.
        if(nokiaKeys) {
            switch (key) {
                default:
                    break;
                case -2:
                    key = -3;
                    break;
                case -5:
                    key = -4;
                    break;
                case -6:
                    key = -2;
                    break;
                case -20:
                    key = -5;
                    break;
                case -21:
                    key = -6;
                    break;
                case -22:
                    key = -7;
                    break;
                case -23:
                    key = -8;
                    break;
            }
        }
        else if(isSiemens) {
            switch (key) {
                default:
                    break;
                case -1:
                    key = -6;
                    break;
                case -4:
                    key = -7;
                    break;
                case -26:
                    key = -5;
                    break;
                case -59:
                    key = -1;
                    break;
                case -60:
                    key = -2;
                    break;
                case -61:
                    key = -3;
                    break;
                case -62:
                    key = -4;
                    break;
            }
        }

        switch(key)
        {
            default:
                return;

            case -11:
                keyPressedFlags[20] = true;
                keyCounts[20] = 1;
                break;

            case -1: 
            case 1: 
                keyPressedFlags[12] = true;
                keyCounts[12] = 1;
                break;

            case -2: 
            case 6: 
                keyPressedFlags[13] = true;
                keyCounts[13] = 1;
                break;

            case -3: 
            case 2: 
                keyPressedFlags[14] = true;
                keyCounts[14] = 1;
                break;

            case -4: 
            case 5: 
                keyPressedFlags[15] = true;
                keyCounts[15] = 1;
                break;

            case -6: 
                // On Nokia N devices a soft key is accepted only when softKeyCooldown is zero,
                // then it is blocked for 5 paints.
                if(platformId == 0 && platform.indexOf("NokiaN") >= 0)
                {
                    if(softKeyCooldown == 0)
                    {
                        keyPressedFlags[17] = true;
                        keyCounts[17] = 1;
                        softKeyCooldown = 5;
                        break;
                    }
                    System.out.println("Bichan");
                    break;
                }
                keyPressedFlags[17] = true;
                keyCounts[17] = 1;
                break;

            // Same cooldown rule as -6 and the same counter, so either soft key blocks both for 5
            // paints.
            case -7: 
                if(platformId == 0 && platform.indexOf("NokiaN") >= 0)
                {
                    if(softKeyCooldown == 0)
                    {
                        keyPressedFlags[18] = true;
                        keyCounts[18] = 1;
                        softKeyCooldown = 5;
                        break;
                    }
                    System.out.println("Bichan");
                    break;
                }
                keyPressedFlags[18] = true;
                keyCounts[18] = 1;
                break;

            case -5: 
            case 10: 
            case 13: 
                keyPressedFlags[16] = true;
                keyCounts[16] = 1;
                break;

            case -8: 
            case 8: 
                keyPressedFlags[19] = true;
                keyCounts[19] = 1;
                break;

            case 42: 
                keyPressedFlags[10] = true;
                keyCounts[10] = 1;
                break;

            case 35: 
                keyPressedFlags[11] = true;
                keyCounts[11] = 1;
                break;

            // Codes 48–57 are the digit keys '0'–'9', so the slot is key - 48, for example 53 goes
            // to slot 5.
            case 48: 
            case 49: 
            case 50: 
            case 51: 
            case 52: 
            case 53: 
            case 54: 
            case 55: 
            case 56: 
            case 57: 
                keyPressedFlags[key - 48] = true;
                keyCounts[key - 48] = 1;
                break;
        }
    }

    /**
     * Every count is cleared, whatever key was released; the flags stay set until resetKeys.
     */
    protected final void keyReleased(int keyCode)
    {
        for(int i = 0; i < keyCounts.length; i++)
            keyCounts[i] = 0;

    }

    /**
     * Repeats are ignored; a held key counts as one press.
     */
    protected final void keyRepeated(int keyCode)
    {
    }

    protected final void pointerPressed(int x, int y)
    {
        if(hasDialog && dialog != null)
            dialog.onPointerPressed(x + pointerOffsetX, y);
        else if(scene != null)
            scene.onPointerPressed(x + pointerOffsetX, y);
    }

    protected final void pointerReleased(int x, int y)
    {
    }

    /**
     * Only the y coordinate is passed on.
     */
    protected final void pointerDragged(int x, int y)
    {
        if(hasDialog && dialog != null)
            dialog.onPointerDragged(y);
        else if(scene != null)
            scene.onPointerDragged(y);
    }

    /**
     * Records the level and claim code and leaves training mode. It then shows and paints a
     * waiting notice while GameScreen2 is built. The objective message is pushed over that notice,
     * which stays beneath it on the stack.
     */
    public static void startLevel(int levelId, String reward, String code)
    {
        level = levelId;
        claimCode = code;
        Settings.trainingMode = false;
        closeAllDialogs();
        showNotice(LocalizedStrings.labelNotice[0], GameStrings.waitingText[0], false);
        getInstance().repaint();
        setScene(new GameScreen2());
        // The number 45 is appended directly after the objective text, followed by the fixed
        // suffix.
        showMessage(LocalizedStrings.labelNotice[0], GameStrings.objectiveText[0] + 45 + " giây.", LocalizedStrings.labelOk[0], new RefreshAction(), 1);
        Log.write("Bat dau choi nao ba con oi");
    }

    /**
     * Clearing keys on show and on hide stops a key held during the switch from staying pressed.
     */
    protected final void showNotify()
    {
        resetKeys();
    }

    protected final void hideNotify()
    {
        resetKeys();
    }

    /**
     * Does nothing unless smsEnabled is set. It writes one byte, 1 for effects on and 0 for off,
     * into the MIXING store and creates the store if needed. It overwrites record 1 when any
     * record exists, relying on RMS numbering the first record 1. Errors are only printed.
     */
    public static void saveSettings()
    {
		if(!GameMIDlet.smsEnabled) return;
		
        byte record[] = { Settings.effectsEnabled ? (byte)1 : (byte)0 };

        try
        {
            RecordStore recordStore = RecordStore.openRecordStore("MIXING", true);

            try
            {
                if(recordStore.getNumRecords() > 0)
                    recordStore.setRecord(1, record, 0, record.length);
                else
                    recordStore.addRecord(record, 0, record.length);
            }
            finally
            {
                // Closing in finally releases the store even when the write throws.
                recordStore.closeRecordStore();
            }
        }
        catch(RecordStoreFullException e)
        {
            e.printStackTrace();
        }
        catch(RecordStoreNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(RecordStoreException e)
        {
            e.printStackTrace();
        }
        System.out.println("da luu xuong RMS");
    }
}
