package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Plain text: menu items, descriptions and counters, in blue.
 */
public final class MenuTextRenderer extends DefaultTextRenderer
{
    public final void drawText(Graphics g, String text, int x, int y, int align)
    {
        // The colour is set on the Graphics before DefaultTextRenderer draws.
        g.setColor(0x2080FF);
        super.drawText(g, text, x, y, align);
    }
}
