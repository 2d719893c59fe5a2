/*
 * Holds the game's display text as static arrays with one slot per language, filled once in the
 * static initializer. Screens read slot 0, as VolumeScreen does with volumeLabel, onLabel and
 * offLabel, while slot 1 carries an English version for some entries. Extending LocalizedStrings
 * lets inherited static labels such as labelOk also be reached through this class.
 */
package unnamed;

public final class GameStrings extends LocalizedStrings 
{
	/**
	 * Each field is final and must be assigned exactly once in the static block; a new field needs
	 * its assignment there or the class will not compile.
	 */
	public static final String[] waitingText;
	public static final String[] playAgainText;
	public static final String[] volumeLabel;
	public static final String[] onLabel;
	public static final String[] offLabel;
	public static final String[] sendGiftText;
	public static final String[] objectiveText;
	public static final String[] levelLabel;
	public static final String[] gameInstructions;
	public static final String[] mobileOnlyText;
	public static final String[] congratsText;
	public static final String[] hitCountLabel;
    public static final String[] hideWarningText;
    public static final String[] pressAnyKeyText;
    static{
           String[] nextPrompt = {"Ti\u1ebfp", "Resume"};
           String[] pausePrompt = {"D\u1eebng", "Pause"};
           String[] soundPrompt = {"B\u1eadt \u00e2m thanh ?", "Turn on sound ?"};
           String[] remaining = {"Rada \u0111\u00e3 k\u00edch ho\u1ea1t th\u00e0nh c\u00f4ng. Th\u1eddi gian s\u1eed d\u1ee5ng rada m\u00e0 h\u1ec7 th\u1ed1ng c\u1ea5p th\u00eam cho b\u1ea1n l\u00e0: "};
           String[] buyRadar = {"B\u1ea1n mu\u1ed1n mua rada?", "Do you active radar"};
           String[] second = {"gi\u00e2y", "second"};
           // Every array assigned to a public field here has two slots, so index 1 is always in
           // range for those fields; some local arrays above hold only one.
           gameInstructions = new String[] {"Nh\u1eafm th\u1eadt k\u1ef9, ch\u1ecdi th\u1eadt nhanh, h\u1ea1 g\u1ee5c c\u00e0ng nhi\u1ec1u buss c\u00e0ng t\u1ed1t. B\u1ea5m ph\u00edm 1,2,3 \u0111\u1ec3 ch\u1ecdi.", ""};
           objectiveText = new String[] {"Ch\u1ec9 c\u1ea7n ch\u1ecdi tr\u00fang buss 1 l\u1ea7n, b\u1ea1n s\u1ebd l\u00e0 ng\u01b0\u1eddi chi\u1ebfn th\u1eafng. Th\u1eddi gian cho b\u1ea1n th\u1ef1c hi\u1ec7n nhi\u1ec7m v\u1ee5 \u0111\u00f3 l\u00e0: ", ""};
           String[] diamondGoal = {"\u0110\u1ec3 chi\u1ebfn th\u1eafng b\u1ea1n ph\u1ea3i nh\u1eb7t h\u1ebft kim c\u01b0\u01a1ng d\u01b0\u1edbi \u0111\u00e1y bi\u1ec3n"};
           String[] moneyLabel = {"s\u1ed1 ti\u1ec1n b\u1ea1n c\u00f3: "};
           String[] errorText = {"Ch\u01b0\u01a1ng tr\u00ecnh c\u00f3 l\u1ed7i nghi\u00eam tr\u1ecdng. R\u1ea5t ti\u1ebfc v\u00ec s\u1ef1 kh\u00f4ng ti\u1ec7n \u00edch n\u00e0y.", "chua co"};
           mobileOnlyText = new String[] {"Ch\u1ebf \u0111\u1ed9 n\u00e0y ch\u1ec9 ch\u01a1i \u0111\u01b0\u1ee3c tr\u00ean mobile...", "On mobile only..."};
    	   waitingText = new String[] {"Vui l\u00f2ng ch\u1edd...", "Waiting..."};
           levelLabel = new String[] {"Ch\u1ecdn c\u1ea5p", "Level"};
           String[] dec = {"Gi\u1ea3m", "Des"};
           String[] acs = {"T\u0103ng", "Asc"};
           String[] level = {"B\u1ea1n \u0111ang \u1edf c\u1ea5p \u0111\u1ed9 ", " "};
           volumeLabel = new String[] {"\u00c2m l\u01b0\u1ee3ng", "Volume"};
           onLabel = new String[] {"M\u1edf", "On"};
           offLabel = new String[] {"T\u1eaft", "Off"};
           sendGiftText = new String[] {"G\u1eedi tin l\u1ea5y qu\u00e0", " "};
           playAgainText = new String[] {"Ch\u01a1i l\u1ea1i", " "};
           congratsText = new String[] {"Ch\u00fac m\u1eebng! B\u1ea1n l\u00e0 ch\u1ee7 nh\u00e2n chi\u1ebfc gi\u1ea7y v\u00e0ng", " "};
           // Like objectiveText, slot 0 ends with a colon and a space, so anything joined after it
           // reads as a separate value.
           hitCountLabel = new String[] {"S\u1ed1 l\u1ea7n ch\u1ecdi tr\u00fang buss: ", " "};
           hideWarningText = new String[] {"H\u00e3y tr\u1ed1n th\u1eadt k\u1ef9! H\u1ecd \u0111ang truy l\u00f9ng b\u1ea1n.", " "};
           pressAnyKeyText = new String[] {"B\u1ea5m ph\u00edm b\u1ea5t k\u1ef3", " "};
    }
}
