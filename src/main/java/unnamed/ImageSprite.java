/*
 * Sprite that draws one fixed image at its position with a top-left anchor; update does nothing,
 * and a null image draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageSprite extends Sprite
{
  private Image image;
  
  public ImageSprite(Image image_, int x_, int y_) 
  {
	  this.x = x_;
	  this.y = y_;
	  this.image = image_;
  }
  
  public void update()
  {
  }
  
  public void paint(Graphics g)
  {
    if (image != null) 
    {
        g.drawImage(image, x, y, 0);
    }
  }
}
