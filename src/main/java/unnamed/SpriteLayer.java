/*
 * Holds an optional background and an ordered list of sprites. updateAll and drawAll visit the
 * background first, then the children in insertion order, so later children paint over earlier
 * ones.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteLayer
{
    private ObjectList children = new ObjectList();
    private ImageSprite background;

    public final void updateAll()
    {
        if(background != null)
            background.update();

        if(children == null) return;

        for(int i = 0; i < children.count(); i++)
            ((Sprite)children.get(i)).update();
    }

    public final void drawAll(Graphics g)
    {
        if(background != null)
            background.paint(g);

        if(children == null) return;

        for(int i = 0; i < children.count(); i++)
            ((Sprite)children.get(i)).paint(g);
    }

    /**
     * Null children are ignored, and the list is recreated if it has been cleared.
     */
    public final void addChild(Sprite child)
    {
        if(child == null)   return;

        if(children == null)
            children = new ObjectList();
        children.add(child);
    }

    public final void setBackground(ImageSprite bg)
    {
        background = bg;
    }
}
