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
     * Anchors: 0 is top-left, 24 is TOP|RIGHT and 17 is TOP|HCENTER. Any other align value draws
     * nothing.
     */
    public void drawText(Graphics g, String text, int x, int y, int align)
    {
        if (align == 0)
        {
            g.drawString(text, x, y, 0x00);
        }
        else
        {
            if (align == 2)
            {
                g.drawString(text, x, y, 24);
            }
            else
            {
                if (align == 1)
                {
                    g.drawString(text, x, y, 17);
                }
            }
        }
    }

    /**
     * Width of one character in the default font, used by line wrapping.
     */
    public final int charWidth(char ch)
    {
        return font.charWidth(ch);
    }
    
    public DefaultTextRenderer()
    {
        font = Font.getDefaultFont();
    }
}
