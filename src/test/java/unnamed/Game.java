package unnamed;

import static org.junit.Assert.fail;

import com.zendator.smsgame.main.GameMIDlet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Starts the MIDlet in MicroEmulator, headless and in this JVM, and plays it through GameView's
 * key and pointer handlers. Standard input and output are the SMS stand-in's.
 */
final class Game {

    /**
     * Key codes as GameView takes them: negative codes for navigation and soft keys, and
     * characters for digits.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

    /**
     * A Vector, because messages may arrive on emulator threads.
     */
    static final List<String> hostMessages = new Vector<String>();
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static PipedOutputStream smsIn;

    /** Starts the MIDlet with the given Distributor-Name (none when null) and waits for the splash. */
    static void start(String distributorName) throws Exception {
        // The SMS stub reads standard input when the port opens, so input must be replaced before
        // the MIDlet starts.
        PipedInputStream in = new PipedInputStream();
        smsIn = new PipedOutputStream(in);
        System.setIn(in);
        final PrintStream realOut = System.out;
        // Output goes both to the real console and to the buffer that console() and waitForSms
        // search.
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                realOut.write(b);
                // Locked because the game writes the buffer while test threads read it.
                synchronized (console) {
                    console.write(b);
                }
            }
        }, true, "UTF-8"));
        // Host messages, such as platform requests, are kept for the tests that check them.
        Message.addListener((level, title, text, t) -> hostMessages.add(text));
        List<String> args = new ArrayList<String>();
        args.add("--usesystemclassloader");
        // A 240x320 screen, which is the size the tests' tap coordinates assume.
        args.add("--resizableDevice");
        args.add("240");
        args.add("320");
        if (distributorName != null) {
            // The Distributor-Name comes from a temporary descriptor file. Without that file the
            // property is absent.
            File jad = File.createTempFile("game", ".jad");
            jad.deleteOnExit();
            FileOutputStream f = new FileOutputStream(jad);
            f.write(("Distributor-Name: " + distributorName + "\n").getBytes("UTF-8"));
            f.close();
            args.add("--propertiesjad");
            args.add(jad.getAbsolutePath());
        }
        args.add(GameMIDlet.class.getName());
        Headless.main(args.toArray(new String[0]));
        // Tests send no input until the splash is up and the SMS port is open.
        waitFor("the splash", () -> GameMIDlet.instance != null && GameMIDlet.display.getCurrent() instanceof SplashScreen
                && get(SmsService.class, "connection") != null);
    }

    /** Ends the splash with a key press and waits for the volume screen. */
    static void toVolumeScreen() throws Exception {
        ((SplashScreen) GameMIDlet.display.getCurrent()).keyPressed(FIRE);
        // Both the scene and the displayed Canvas must have switched before keys go to GameView.
        waitFor("the volume screen",
                () -> scene() instanceof VolumeScreen && GameMIDlet.display.getCurrent() == GameView.getInstance());
    }

    /** From the volume screen: fire opens the menu. */
    static OptionListScreen toMenu() throws Exception {
        toVolumeScreen();
        press(FIRE);
        return waitForMenu();
    }

    static OptionListScreen waitForMenu() throws Exception {
        waitFor("the menu", () -> scene() instanceof OptionListScreen && dialog() == null);
        return (OptionListScreen) scene();
    }

    /** A key press and release; returns once a frame has taken it and a soft key has had time to act. */
    static void press(int keyCode) throws Exception {
        // Calls the handlers directly on this thread rather than through the emulator's event
        // queue.
        GameView.getInstance().keyPressed(keyCode);
        GameView.getInstance().keyReleased(keyCode);
        settle();
    }

    static void tap(int x, int y) throws Exception {
        GameView.getInstance().pointerPressed(x, y);
        settle();
    }

    private static void settle() throws Exception {
        waitFor("a frame to take the input", () -> {
            // Input counts as taken once a frame has cleared every pressed-key flag.
            for (int i = 0; i < GameView.keyPressedFlags.length; i++) {
                if (GameView.keyPressedFlags[i]) {
                    return false;
                }
            }
            return true;
        });
        // A further pause for soft-key actions, which may finish after the flags clear.
        Thread.sleep(200);
    }

    /** A line typed for the game's SMS server: it arrives as an incoming SMS. */
    static void reply(String line) throws Exception {
        // One line per message; the stub delivers each line to every listening port.
        smsIn.write((line + "\n").getBytes("UTF-8"));
        smsIn.flush();
    }

    static String console() throws Exception {
        synchronized (console) {
            return console.toString("UTF-8");
        }
    }

    static void waitForSms(String line) throws Exception {
        waitFor(line, () -> console().contains(line));
    }

    static GameScreen scene() {
        return (GameScreen) get(GameView.class, "scene");
    }

    /** The dialog on top, or null when none is shown. */
    static ButtonDialog dialog() {
        // Whether a dialog is shown is decided by hasDialog, not by the dialog field.
        return Boolean.TRUE.equals(get(GameView.getInstance(), "hasDialog"))
                ? (ButtonDialog) get(GameView.class, "dialog") : null;
    }

    static String dialogText() {
        ButtonDialog d = dialog();
        return d == null ? null : (String) get(d, "text");
    }

    static boolean ended() {
        // The emulator's current MIDlet changes once the game has ended.
        return MIDletBridge.getCurrentMIDlet() != GameMIDlet.instance;
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 15 seconds, then fails the test.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            if (condition.call()) {
                Thread.sleep(100); // lets the frame that got there finish before the next input
                return;
            }
        }
        fail("timed out waiting for " + what);
    }

    static void set(Object target, String name, Object value) throws Exception {
        // Looks only at the class's own declared fields, unlike get(). The target must be an
        // instance.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** A field of the target, or a static one where the target is a class. */
    static Object get(Object target, String name) {
        try {
            Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
            // Walks up toward Object. The NoSuchFieldException from the topmost class is rethrown,
            // wrapped.
            for (;; type = type.getSuperclass()) {
                try {
                    Field f = type.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(target);
                } catch (NoSuchFieldException e) {
                    if (type.getSuperclass() == null) {
                        throw e;
                    }
                }
            }
        } catch (Exception e) {
            // Reflection errors become unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
