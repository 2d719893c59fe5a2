package unnamed;

/**
 * Writes the game's trace messages to the console.
 */
public final class Log {

    public static void debug(String message) {
        System.out.println(message);
    }

    public static void write(String message) {
        System.out.println(message);
    }

    /**
     * Prints only the exception's toString, not its stack trace.
     */
    public static void write(Exception e) {
        System.out.println(e.toString());
    }
}
