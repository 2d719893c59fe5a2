/*
 * TextRenderer backed by the device's default font: height and widths come from that Font, and
 * drawText turns an alignment code into Graphics anchors.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DefaultTextRenderer extends TextRenderer
{
    private Font font;

    public final int getHeight()
    {
        return this.font.getHeight();
    }

    public final int stringWidth(String text)
    {
        return this.font.stringWidth(text);
    }

    /**
     * Align 0 draws from the top left, 2 from the top right and 1 from the top centre. Any other
     * value draws nothing.
     */
    public void drawText(Graphics g, String text, int x, int y, int align)
    {
        if (align == 0)
        {
            // In MIDP an anchor of zero is treated as TOP | LEFT.
            g.drawString(text, x, y, 0x00);
        }
        else
        {
            if (align == 2)
            {
                g.drawString(text, x, y, Graphics.TOP | Graphics.RIGHT);
            }
            else
            {
                if (align == 1)
                {
                    g.drawString(text, x, y, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
    }

    public final int charWidth(char ch)
    {
        return font.charWidth(ch);
    }
    
    public DefaultTextRenderer()
    {
        // The font is fixed here for measuring; drawText does not set it on the Graphics, so text
        // is drawn in whatever font the Graphics already holds.
        font = Font.getDefaultFont();
    }
}
