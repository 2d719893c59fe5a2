/*
 * Shows a splash logo on a white full-screen canvas, with white bands that step away from the
 * logo's middle line by line, then records the screen sizes in GameView and hands control on. A
 * thread started in the constructor runs the animation at about 50 ms per frame until 60 frames
 * pass or a key or pointer release stops it.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class SplashScreen extends GameCanvas implements Runnable{
	
	private Graphics		g;
	private int				width, height;	
	private Image			logo;
	private int				logoOffset;
	private int				times		= 0;
	private int				tExit		= 0;
	private int				tLineDraw   = 0;
	private int				lineOffset	= 1;
	private int				lineHeight  = 10; 
	private int				offsetY;
	private int				lineBlinkStepY = 1;
	/**
	 * Replaced in the constructor once the logo height is known.
	 */
	private int				maxLine        = 160/lineHeight;
	private boolean			isRun		= true;
	private boolean			isFadeWhite	= false;
	
	private int frameCounter = 0;
	
	public SplashScreen() {
		super(false);
		setFullScreenMode(true);
		
		g = getGraphics();
		width = getWidth();
		height = getHeight();
		
		try {
			logo = Image.createImage("/graphics/asaologo.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The logo is drawn a fifth of its height above the screen center.
		logoOffset = logo.getHeight()/5;
		// Band count covers half the logo: a 100-pixel logo gives 50 / 10 + 1 = 6 steps.
		maxLine = (logo.getHeight()/2)/lineHeight+1;

		// A FIRE key code of -20 sets the nokiaKeys flag; any other code clears it.
		if(getKeyCode(Canvas.FIRE)==-20){
		    GameView.nokiaKeys=true;
		}else{
		    GameView.nokiaKeys=false;
		}
		
		// Text layout is set up here, before the thread starts.
		TextLayout.init();
		new Thread(this).start();		
	}

	public final void run() {
		while (isRun) {		
			drawLogo();
			
			// splash animation
			if (times < maxLine) {
				offsetY = height / 2 - logoOffset;
				// vmin - chieu cao tu dinh man hinh toi diem bat dau logo
				// vmax - chieu cao tu diem bat dau logo toi cuoi man hinh

				// Fill vmin white
				g.setColor(0xffffff);
				// The area above and below a gap around offsetY is painted white; the gap widens
				// by lineHeight each time times grows, uncovering more of the logo.
				g.fillRect(0, 0, width, offsetY -lineHeight/2 - times * lineHeight);
				// Fill vmax white
				g.fillRect(0, offsetY + lineHeight/2 + times * lineHeight, width,
						height - offsetY + lineHeight/2 + times * lineHeight);
												
				// Fill line crush
				g.fillRect(0, offsetY - lineHeight/2 - times * lineHeight, width,lineHeight/2-lineOffset);
				g.fillRect(0, offsetY + lineHeight/2 - lineHeight/2 + lineOffset - times * lineHeight, width,lineHeight/2-lineOffset);
				
		        g.fillRect(0, offsetY - lineHeight/2 + times * lineHeight, width,lineHeight/2-lineOffset);
		        g.fillRect(0, offsetY + lineHeight/2 - lineHeight/2 + lineOffset + times * lineHeight, width,lineHeight/2-lineOffset);

				// lineOffset grows by one per frame; on reaching lineHeight / 2 it goes back to 0
				// and the gap grows, so with lineHeight 10 a step takes about five frames.
				lineOffset += lineBlinkStepY;
				if (lineOffset >= lineHeight/2 || lineOffset <= 0) {
					if (tLineDraw >= 0) {
						lineOffset = 0;
						times++;
						lineBlinkStepY = 1;
						tLineDraw = 0;
					} else {
						tLineDraw++;
						lineBlinkStepY = -lineBlinkStepY;
					}
				}
			}
			flushGraphics();
			// frame timer; the splash ends after 60 frames
			frameCounter++;
			if (frameCounter > 30) isFadeWhite = false;
			// 60 frames at 50 ms sleep each is about three seconds, plus drawing time.
			if (frameCounter > 60) isRun = false;

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		drawLogo();

		// Buffer and screen sizes come from the canvas; wider screens cap the buffer at 240 pixels
		// and set narrowBuffer, which GameScreen uses to clip.
		GameView.bufferHeight = getHeight();
		GameView.width = GameView.bufferWidth = getWidth();
		GameView.height = GameView.bufferHeight;
		if (GameView.bufferWidth > 240) {
			GameView.narrowBuffer = true;
			GameView.bufferWidth = 240;
			
			// For a 320-pixel screen this gives (240 - 320) / 2 = -40.
			GameView.pointerOffsetX = (240 - GameView.width)/2;
			System.out.println(GameView.pointerOffsetX+"offx");
		}
		
		GameMIDlet.endSplash();
		// Dropping the logo after the handoff lets its memory be reclaimed.
		logo = null;
		System.gc();
		
		
	}
	
	private void drawLogo(){
		// Size is read again on each call, so later frames follow any change in canvas size.
		width = this.getWidth();
		height = this.getHeight();
		
		g.setClip(0, 0, width, height);
		g.setColor(0xffffff);
		g.fillRect(0, 0, width, height);
		
		g.drawImage(logo, width / 2, height / 2 - logoOffset, Graphics.HCENTER | Graphics.VCENTER);
	}
	/**
	 * Any pointer release or key press ends the loop after the current frame.
	 */
	protected final void pointerReleased(int x, int y) {
		isRun=false;
	}
	
	protected final void keyPressed(int keyCode) {
		isRun=false;
	}
}
