/*
 * Wraps and draws text through one shared current renderer. init must run first: it creates the
 * screen and menu renderers and makes the screen one current, and setRenderer can switch it later.
 * wrapText splits text into words, cutting any word too wide for a line, then packs the words into
 * lines. drawWrapped reuses the last result for the same text and width and draws centred lines
 * until the height runs out. All state is static, so one cache and one renderer serve every
 * caller.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextLayout 
{
	/**
	 * Null until init runs, and every measuring call in wrapText and drawWrapped goes through it.
	 */
	private static TextRenderer renderer;
    public static ScreenTextRenderer screen;
    public static MenuTextRenderer menu;

    /**
     * Only reached through init; calling init again replaces both renderers and makes the screen
     * renderer current again.
     */
    private TextLayout() 
	{
		 screen = new ScreenTextRenderer();
		 menu = new MenuTextRenderer();
		renderer = screen;
	}
	
	public static void init() 
	{
		new TextLayout();
	}
	
	public static void setRenderer(TextRenderer renderer_)
    {
        renderer = renderer_;
    }
	
	public static String[] wrapText(String text, int maxWidth)
    {
		int width;
        ObjectList lines = new ObjectList();
        int i = 0;
        String sub2 = "";
        // pass 1: split into words, breaking words that are wider than a line
        for( ; i < text.length(); )
        {
            // Runs of spaces collapse, because each word is later given exactly one trailing
            // space.
            while((i < text.length()) && (text.charAt(i) == ' '))
            {
                i ++;
            }
            // Leading spaces are kept as a first piece only before any word and only if they fit;
            // e.g. two spaces with a space width of 3 and maxWidth 50 give 6 < 50, so "  " is
            // added.
            if((i > 0) && (lines.count() == 0) && (i * renderer.charWidth(' ') < maxWidth))
            { // keep the leading indentation of the text
            	String s = "";
                for(int i1 = 0; i1 < i; i1++) {
                	s = s + ' ';
                }
                lines.add(s);
            }
            for(; (i < text.length()) && (text.charAt(i) != ' '); i ++)
            {	            	
                sub2 = sub2 + text.charAt(i);
            }

            if((sub2 != null) && (sub2.length() > 0))
            {
                sub2 = sub2 + " ";
                // A word whose width, with its trailing space, reaches maxWidth is cut into pieces
                // character by character.
                if((width = renderer.stringWidth(sub2)) >= maxWidth)
                {
                    int ii = 0;
                    String subw = "";
                    int sww = 0;
                    while(ii < sub2.length())
                    {
                        // A character is taken only while the piece plus it plus one space stays
                        // under maxWidth; with chars 6 wide, space 3 and maxWidth 20: 9 and 15
                        // pass, 21 fails, so pieces hold two characters.
                        if((sww + renderer.charWidth(sub2.charAt(ii))+ renderer.charWidth(' ')) < maxWidth)
                        {
                            sww = sww + renderer.charWidth(sub2.charAt(ii));
                            subw += sub2.charAt(ii);
                            ii++;
                            System.out.println(subw+"| sww: "+sww+"| ii:"+ii);
                            if(ii>=sub2.length())
                            {
                                if((subw != null) && (subw.length() > 0))
                                {
                                    lines.add(subw);
                                }
                                break;
                            }
                        }
                        else
                        {
                            System.out.println("Tach thanh: "+subw);
                            lines.add(subw);
                            subw = "";
                            sww = 0;
                        }
                        
                    }
                }
                else
                {
                    lines.add(sub2);
                }
            }
            sub2 = "";
        }
        

        String array[] = new String[lines.count()];

        for(int i2 = 0; i2 < array.length; i2++)
        {
            array[i2] = ((String)lines.get(i2));  //chuyen arrrayList sang array chuoi
        }

        // pass 2: join the words into lines that fit maxWidth
        lines = new ObjectList();

        String s1 = "";
        int lineWidth = 0; //tinh so khoang length cua tung word
        // The word's trailing space is not counted against the limit; e.g. line width 30, word
        // "abcd " of 20, space 3, maxWidth 50: 30+20-3=47 < 50, so it joins the line.
        for(i = 0; i < array.length;)
        {
            width = renderer.stringWidth(array[i]);
            if(((lineWidth + width - renderer.charWidth(' ')) < maxWidth))
            {
                lineWidth += width;
                s1 += array[i];
                i++;
            }
            else
            {
                if(width > maxWidth)
                {
                    lines.add(array[i]); //neu so khoang length cua string du dai
                    i++;
                }
                else
                {
                    // i is not advanced here, so the same word starts the next line.
                    lines.add(s1);
                }

                s1 = "";
                lineWidth = 0;
            }
        }

        // Flushes the last line; empty text gives a zero-length array.
        if((s1 != null) && (s1.length() > 0))
        {
            lines.add(s1); //k dc null
        }

        array = new String[lines.count()];
        for(int i3 = 0; i3 < array.length; i3++)
        {
            array[i3] = ((String)lines.get(i3));
        }

        return array;
    }

	private static int cachedLength;
    private static String[] cachedLines;
    private static char cacheHead1;
    private static char cacheHead2;
    private static char cacheHead3;
    private static char cacheHead4;
    private static char cacheTail1;
    private static char cacheTail2;
    private static char cacheTail3;
    private static char cacheTail4;
    private static String cachedText;
    private static int cachedWidth;

    static
    {
        // A length of -1 never matches, so the first call always wraps.
        cachedLength = (-1);
        cachedLines = null;
        cacheHead1 = ')';
        cacheHead2 = ')';
        cacheHead3 = ')';
        cacheHead4 = ')';
        cacheTail1 = '(';
        cacheTail2 = '(';
        cacheTail3 = '(';
        cacheTail4 = '(';
    }

    public static boolean drawWrapped(Graphics g, String text, int x, int y, int width, int height, int reserved)
    {
        String[] lines;

        // reuse the last wrapped result for the same text at the same width
        if((text.length() == cachedLength) && (text.length() > 8) && (cacheHead1 == text.charAt(1))
        && (cacheHead2 == text.charAt(2)) && (cacheHead3 == text.charAt(3)) && (cacheHead4 == text.charAt(4)) 
        && (cacheTail1 == text.charAt(text.length()-1)) && (cacheTail2 == text.charAt(text.length()-2))
        && (cacheTail3 == text.charAt(text.length()-3)) && (cacheTail4 == text.charAt(text.length()-4))
        && text.equals(cachedText) && (width == cachedWidth)
        )
        {
            lines = cachedLines;
        }
        else
        {
            lines = wrapText(text, width);

            // Stored only when the length is over 4, so charAt(4) and length-4 are valid indexes.
            if(text.length() > 4)
            {
                cachedLength = text.length();
                cachedLines = lines;
                cachedText = text;
                cachedWidth = width;
                cacheHead1 = text.charAt(1);
                cacheHead2 = text.charAt(2);
                cacheHead3 = text.charAt(3);
                cacheHead4 = text.charAt(4);
                cacheTail4 = text.charAt(text.length()-4);
                cacheTail3 = text.charAt(text.length()-3);
                cacheTail2 = text.charAt(text.length()-2);
                cacheTail1 = text.charAt(text.length()-1);
            }
        }

        // clipped turns true once a line is reached that leaves no room for another below it, even
        // if no lines follow; e.g. height 30, line height 12: the line at 12 sets it, and the line
        // at 24 breaks the loop.
        boolean clipped = false;
        int lineY = y;

        for(int line = 0; line < lines.length; ++line)
        {
            if((lineY + 2 * (renderer.getHeight() )) > (y + height))
            {
                clipped = true;
            }

            if((lineY + (renderer.getHeight() )) > (y + height))
            {
                break;
            }

            // Each line is centred on the middle of the box with alignment 1.
            renderer.drawText(g, lines[line], x + width / 2, lineY, 1);
            lineY += renderer.getHeight();
        }

        return clipped;
    }
    
}
