/*
 * Global mutable game options kept in static fields. Sound is on and volume is 90 by default.
 */
package unnamed;

public final class Settings {
    public static boolean trainingMode = true;
    public static boolean soundOn = true;
    public static int volume = 90;
    public static boolean effectsEnabled = true;
}
