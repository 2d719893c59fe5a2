package unnamed;

public final class Settings {
    public static boolean musicEnabled = true;
    public static boolean sfxEnabled = true;
    public static int volume = 90;
    public static boolean vibrationEnabled = true;
}
