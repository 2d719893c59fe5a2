/*
 * Text-drawing contract used by TextLayout: font height, string and character widths for
 * measuring, and drawText with an alignment code.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class TextRenderer
{
	public abstract int getHeight();
	
	public abstract int stringWidth(String text);
	
	public abstract void drawText(Graphics g, String text, int x, int y, int align);

	public abstract int charWidth(char c);

}
