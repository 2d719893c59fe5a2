package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Highlight text: soft keys, titles and the selected menu item, in orange.
 */
public final class ScreenTextRenderer extends DefaultTextRenderer
{
    public final void drawText(Graphics g, String text, int x, int y, int align)
    {
        // The colour is set on the Graphics before DefaultTextRenderer draws.
        g.setColor(0xFF8000);
        super.drawText(g, text, x, y, align);
    }
}
