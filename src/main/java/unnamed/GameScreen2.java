package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;

/**
 * Playing screen: targets pop up in three lanes and the player throws at them.
 */
public final class GameScreen2 extends GameScreen {

	/** Round length in ticks */
	private static final int ROUND_TIME = 20 * 45;


	/** Do kho hay level */
	private int level = 1;

	/** Manage the appearance of the objects in the scene */
	private SpriteLayer scene;

	/** Blinking background */
	private BlinkingIcon background;

	/** Flag sprite */
	private ImageSprite2 flag;

	/** The three lanes */
	private BadgeSprite[] lanes;

	/** Target that pops up in a lane */
	private AnimatedSprite2 target;

	/** Boots */
	private AnimatedSprite3 boot;

	/** Ball */
	private FrameSprite hand;

	/** Number generator */
	private Random random = new Random(System.currentTimeMillis());

	/** Ticks until the next target spawns */
	private int spawnWait;
	
	/** Ticks the target stays up before it hides */
	private int showTime;
	
	/** Ticks the target takes to hide */
	private int hideTime;
	
	/** Round won */
	private boolean victory = false;
	
	/** Round over */
	private boolean defeat = false;

	/** Exit soft key */
	private RecordHolder leftSoftKey;

	/** Play again soft key */
	private RecordHolder rightSoftKey;

	/** Number of hits */
	private int hits;
	
	/** Number of misses; the round ends after three */
	private int missCount;

	/** Runs when a throw reaches its mark without a hit */
	private Action missAction;

	/** Center soft key shown after a win */
	private RecordHolder centerSoftKey;

	/** Ticks left in the round */
	private int timeLeft;

	/** Animation frame to show */
	private int animFrame;

	/** Mang in ra hieu ung cua hoat hinh */
	private int[] animFrames = { 0, 0, 1, 1, 2, 2, 3, 3 };

	/** Countdown before the result is shown */
	private int phase;
	
	/** Has the user started the game */
	private boolean started;
	
	/** An hien thong bao dong nguoi su dung ban phim lan dau */
	private int blinkTimer;
	
	/** Whether the start prompt is visible */
	private boolean blinkVisible;

	/** Shown as the lives of the player */
	private Image lifeImage;

	/** Play sound when the target is hit by the boot */
	private WavPlayer hitSound;

	/** Play sound when throwing */
	private WavPlayer throwSound;

	/** Ticks during which key presses are ignored */
	private int cooldown;

	/** Dialog showing the number of hits */
	private ButtonDialog resultDialog = null;

	public GameScreen2() {
		this.init();
	}
	
	/**
	 * Creates the sprites, soft keys and sounds.
	 */
	private void init() {
		// Setup input listener
		this.missAction = new CounterIncAction(this);
		
		// Load common graphics
		ImageCache.getInstance().loadPlayingImages();
		
		// Setup resources
		this.lifeImage = ImageCache.getInstance().lifeImage;
		
		// Create the manager
		this.scene = new SpriteLayer();
		
		// Center on screen
		// Bat dau tao anh nen
		int offsetY = (this.height - 320) / 2;
		int offsetX = (this.width - 240) / 2;
		this.background = new BlinkingIcon(ImageCache.getInstance().bkFrames,offsetX, offsetY);
		
		// Add the flag
		if ((offsetY > -1) && (offsetX > -1)) {
			this.flag = new ImageSprite2(ImageCache.getInstance().flagImage,offsetX, (offsetY + 65));
		}
		
		// Generate lane positions
		int bucketWidth = ImageCache.getInstance().bucketImage.getWidth();
		int startX = (this.width - bucketWidth * 3) / 2;
		int[] laneX = { startX, startX + bucketWidth, startX + (bucketWidth << 1) };
		int[] laneY = { offsetY + 100, offsetY + 100 + 30, offsetY + 100 };
		this.lanes = new BadgeSprite[3];
		for (int i = 0; i < this.lanes.length; i++) {
			this.lanes[i] = new BadgeSprite(ImageCache.getInstance().bucketImage,laneX[i], laneY[i]);
			this.lanes[i].setValue(i + 1);
		}
		
		// Create the target
		this.target = new AnimatedSprite2(ImageCache.getInstance().bushFrames,laneX[0], laneY[0]	- ImageCache.getInstance().bushFrames[0].getHeight() + 15);
		this.target.setSequences(new int[][] { 
				{ 7, 7, 3, 3, 1, 1 },
				{ 3, 7, 7 },
				{ 0, 0, 0, 0, 0, 1, 1, 1, 1, 1 },
				{ 2 }
				});
		
		// Create the boot
		this.boot = new AnimatedSprite3(ImageCache.getInstance().shoeFrames,0, 0);
		this.boot.setSpeed(10);
		this.boot.setSequences(new int[][] { 
				{ 0, 1, 2, 3, 4, 5 }, // Throw
				{ 2 },
				{ 6 }
				});
		this.boot.setAnimation(2);
		this.boot.setLooping(true);
		this.boot.setOnMiss(this.missAction);
		
		// Create the hand
		this.hand = new FrameSprite(ImageCache.getInstance().handFrames,0, this.height);
		this.hand.setFrameIndices(new int[] { 0, 0, 1 });
		this.hand.setState(1);
		
		// Background and static images
		this.scene.addChild(this.background);
		this.scene.addChild(this.flag);
		
		// Add the lanes
		for (int i = 0; i < this.lanes.length; i++) {
			this.scene.addChild(this.lanes[i]);
		}
		
		// Add the boot
		this.scene.addChild(this.boot);

		// Add the hand
		this.scene.addChild(this.hand);
		
		// Softkeys Thoat
		this.leftSoftKey = new RecordHolder(LocalizedStrings.labelExit[0],
				new ResetAction(this));
		
		// Center soft key
		this.centerSoftKey = new RecordHolder(GameStrings.sendGiftText[0],
				new ExitCheckAction(this));
		
		// Softkeys Choi lai
		this.rightSoftKey = new RecordHolder(GameStrings.playAgainText[0],
				new ContinueAction(this));
		
		// Load WAV sound files
		this.hitSound = new WavPlayer("/audio/hit.wav");
		this.throwSound = new WavPlayer("/audio/throw.wav");
		
		// Initialize the settings
		this.resetGame();
	}
	
	/**
	 * Starts a new round.
	 */
	private void resetGame() {
		// Wait for user to press key
		this.started = false;
		
		// Hide
		this.victory = false;
		this.defeat = false;
		
		// ROUND_TIME is 900 ticks; the clock draws timeLeft / 20 as the whole part, so a full
		// round starts at 45:.
		this.timeLeft = GameScreen2.ROUND_TIME;
		
		// Delay before the first target
		this.spawnWait += 10;
		
		// Hide time
		this.hideTime = 0;
		
		// Show time
		this.showTime = 0;
		
		// Phase counts down one per tick in the end state, in training or after a
		// win; it is set again when a round finishes.
		this.phase = 4;
		
		// Set key listener to null
		// Dat lai cac soft key
		clearCommands();
		
		// Xoa tat ca cac ready zones
		clearLanes();
		
		// Reset the boot
		this.boot.setAnimation(2);
		
		// reset the hand
		this.hand.setState(1);
		
		// so lan choc = 0
		this.hits = 0;

		// so lan thieu 0
		this.missCount = 0;
		
		// Play the background music in a loop
		try {
			SoundManager.play("main", -1);		// -1 stream forever
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MediaException e) {
			e.printStackTrace();
		}
		
		GameView.closeAllDialogs();
	}
	
	/**
	 * Reset the command listeners
	 */
	private void clearCommands() {
		centerKey = null;
		leftKey = null;
		rightKey = null;
	}
	
	/**
	 * Handle key events
	 */
	public final void onKeyPressed(int key) {
		super.onKeyPressed(key);
		
		// If user has not started the game, just start
		if (!this.started) {
			// The first key press only starts the round and puts up the exit and play-again keys;
			// it never throws.
			this.started = true;
			this.leftKey = this.leftSoftKey;
			this.rightKey = this.rightSoftKey;
			return;
		} else if (this.defeat || this.victory || this.cooldown > 0) {
			// Round over or keys blocked
			return;
		}
		
		// Boot ready
		if ((this.boot.getAnimation() == 2) && (this.hand.getState() == 1)) {
			// Throw to the indicated lane directly
			if ((key == 1) || (key == 4) || (key == 7)) {
				// Keys 1/4/7, 2/5/8 and 3/6/9 pick the left, middle and right lane; the hand is
				// placed 25 pixels right of the lane's left edge, the same offset used later to
				// match hand, boot and lane.
				this.hand.setState(0);
				this.hand.setX(this.lanes[0].getX() + 25);
			} else if ((key == 2) || (key == 5) || (key == 8)) {
				this.hand.setState(0);
				this.hand.setX(this.lanes[1].getX() + 25);
			} else if ((key == 3) || (key == 6) || (key == 9)) {
				this.hand.setState(0);
				this.hand.setX(this.lanes[2].getX() + 25);
			}
		}
	}
	
	/**
	 * Handle pointer events
	 */
	public final void onPointerPressed(int x, int y) {
		// Lower section (only softkeys)
		if (y >= this.height - 20) {
			// Left soft key
			if (x < TextLayout.screen.stringWidth(LocalizedStrings.labelExit[0]) + 4) {
				// Debounce taps on Nokia N devices
				if (GameView.platformId == 0 && GameView.platform.indexOf("NokiaN") >= 0) {
					// On Nokia N devices a soft-key tap is accepted only when softKeyCooldown is
					// 0, and the next is held off for 5 ticks.
					if (GameView.softKeyCooldown == 0) {
						GameView.keyPressedFlags[17] = true;
						GameView.softKeyCooldown = 5;
					} else {
						System.out.println("Bichan");
					}
				} else {
					GameView.keyPressedFlags[17] = true;
				}
			} else if (x > this.width - TextLayout.screen.stringWidth(GameStrings.playAgainText[0]) - 4) {
				// Right soft key
				if (GameView.platformId == 0 && GameView.platform.indexOf("NokiaN") >= 0) {
					if (GameView.softKeyCooldown == 0) {
						GameView.keyPressedFlags[18] = true;
						GameView.softKeyCooldown = 5;
					} else {
						System.out.println("Bichan");
					}
				} else {
					GameView.keyPressedFlags[18] = true;
				}
			}
		} else {
			// Game area
			if (this.lanes != null) {
				// Lanes are scanned right to left so that the first lane whose left edge lies left
				// of x is the one under the pointer; a tap left of lane 0 sets no flag.
				for (int i = this.lanes.length - 1; i > -1; --i) {
					if (x > this.lanes[i].getX()) {
						// Fake number keys 1 to 3
						GameView.keyPressedFlags[i + 1] = true;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Update the screen
	 */
	protected final void onUpdate() {
		// Reduce cooldown
		if (this.cooldown > 0) {
			--this.cooldown;
		}
		
		// Before the game has started
		if (!this.started) {
			// Flash the "press any key"
			if (this.blinkTimer == 0) {
				// The prompt stays visible for 4 ticks and hidden for 3, since the counter runs
				// down to 0 before toggling.
				this.blinkVisible = !this.blinkVisible;
				if (this.blinkVisible) {
					this.blinkTimer = 3;
				} else {
					this.blinkTimer = 2;
				}
			} else {
				--this.blinkTimer;
			}
			return;
		}
		
		// Update hand
		if ((this.hand.getState() == 0)	&& (this.hand.getFrameIdx() >= this.hand.getFrameIndices().length - 1)) {
			this.hand.setState(1);
			// Sync offset
			this.boot.setX(this.hand.getX());
			this.boot.setY(this.height - 20);
			
			// The lane is found by comparing x with lane x + 25; if none matches, touchY keeps its
			// old value.
			if (this.hand.getX() == this.lanes[0].getX() + 25) {
				this.boot.setStopY(this.lanes[0].getY() - 50);
			} else if (this.hand.getX() == this.lanes[1].getX() + 25) {
				this.boot.setStopY(this.lanes[1].getY() - 50);
			} else if (this.hand.getX() == this.lanes[2].getX() + 25) {
				this.boot.setStopY(this.lanes[2].getY() - 50);
			}
			
			this.boot.setAnimation(0);
			
			// Cover the distance in 10 steps
			this.boot.setSpeed((this.boot.getY()
					- this.boot.getStopY() - 70) / 10);
			
			// Play throwing sound
			if (this.hitSound != null) {
				this.hitSound.stop();
			}
			if (this.throwSound != null) {
				this.throwSound.play();
			}
		}
		
		/*
		 *  Early hit check
		 */
		if ((!Settings.trainingMode) && (GameView.level != 1)) {
			// Animation not running
			if (this.boot.getAnimation() == 0) {
				int yLength = this.boot.getY();
				int min = this.boot.getStopY() + 70;
				
				// Check if hits target
				int steps = 0;
				// At most three steps are tried; steps ends below 3 only when the boot is within
				// three steps of the stop line.
				while (steps++ < 3) {
					yLength -= this.boot.getSpeed();
					// If passes the touch point, abort
					if (yLength <= min) {
						break;
					}
				}
				
				if (steps < 3) {
					// Linear search for the objective
					AnimatedSprite2 objective = null;
					for (int i = 0;
							i < this.lanes.length; i++) {
						objective = this.lanes[i].getSprite();
						if (objective != null) {
							break;
						}
					}
					
					// Check current state
					if ((objective != null)
						&& ((objective.getState() == 0)
								|| (objective.getState() == 2))) {
						// A target in state 0 or 2 in the throw lane switches to state 1 early,
						// and hideTime 4 then clears the lanes.
						if ((objective.getX() + 25) == this.boot.getX()) {
							objective.setState(1);
							this.showTime = 0;
							this.hideTime = 4;
						}
					}
				}
			}
		}
		
		// Update the manager
		this.scene.updateAll();
		
		// No hits during end animations
		if ((!this.defeat) && (!this.victory)) {
			// Decrease time left
			if (this.timeLeft > 0) {
				--this.timeLeft;
			}
			
			if (this.showTime > 0) {
				// Show time
				--this.showTime;
	
				// The delay ends at 1 rather than 0, so a showTime of n lasts n - 1 ticks before
				// the targets hide.
				if (this.showTime == 1) {
					this.showTime = 0;
					// Hide all targets
					for (int i = 0; i < this.lanes.length; i++) {
						AnimatedSprite2 objective;
						if ((objective = this.lanes[i].getSprite()) != null) {
							objective.setState(1);
						}
					}
					// Targets hide
					this.hideTime = 4;
				}
			} else if (this.hideTime > 0) {
				// Hide time
				--this.hideTime;
				
				// hideTime also ends at 1; the lanes are then emptied and spawnWait gets the wait
				// before the next spawn, shorter at higher levels.
				if (this.hideTime == 1) {
					this.hideTime = 0;
					
					// Xoa tat ca cac right zones
					this.clearLanes();
					
					// Delay before the next target
					if (Settings.trainingMode) {
						switch (this.level) {
							case 2:
								this.spawnWait += 8;
								break;
							case 3:
							case 4:
								this.spawnWait += 6;
								break;
							case 1:
							default:
								this.spawnWait += 10;
								break;
						}
					} else {
						this.spawnWait += 4;
					}
				}
			} else if (this.spawnWait > 0) {
				// spawnTarget runs only once spawnWait reaches 0.
				--this.spawnWait;
			} else {
				// Spawn a target when the countdown runs out
				this.spawnTarget();
			}
			
			// Check collision
			int index = this.findReadyLane();
			// A hit blocks keys for 10 ticks and delays the next step by 10 more.
			if (index > -1) {
				// Ignore keys for 10 ticks
				this.cooldown = 10;
				
				// Kick it
				this.lanes[index].getSprite().setState(3);
				this.boot.setAnimation(1);
				this.boot.setDropY(this.lanes[index].getY() + 50);
	
				// Wait 10 ticks before continuing
				this.showTime = 10;
	
				// Handle collision
				if (!Settings.trainingMode) {
					// Outside level 1 the application quits
					if (GameView.level != 1) {
						GameMIDlet.instance.notifyDestroyed();
						// Returning here skips the sounds and the end checks for this tick.
						return;
					} else {
						// Win the round
						this.victory = true;
						this.phase = 5;
						
						// Remove softkeys, waiting for animation
						this.clearCommands();
						this.centerKey = this.centerSoftKey;
						
						// Play victory sound
						try {
							SoundManager.play("vic", 1);
						} catch (IOException e) {
							e.printStackTrace();
						} catch (MediaException e) {
							e.printStackTrace();
						}
					}
				} else {
					// Count the hit
					++this.hits;
				}

				// Play hit wav
				if (this.throwSound != null) {
					// The guard tests throwSound but the call uses hitSound.
					this.hitSound.stop();
				}
				if (this.hitSound != null) {
					this.hitSound.play();
				}
			}
			
			//*** Check game finished ***//
			if (!Settings.trainingMode) {
				// A challenge round ends on time; a training round only when missCount reaches 3.
				if (this.timeLeft <= 0) {
					this.defeat = true;
					this.phase = 0;
					
					// Remove softkeys, waiting for animation
					this.clearCommands();
					this.leftKey = this.leftSoftKey;
					this.rightKey = this.rightSoftKey;
				
					// Play losing sound
					try {
						SoundManager.play("lose", 1);
					} catch (IOException e) {
						e.printStackTrace();
					} catch (MediaException e) {
						e.printStackTrace();
					}
				} 
			} else if (this.missCount > 2) {
				this.defeat = true;
				this.phase = 10;
				
				// Remove softkeys, waiting for animation
				this.clearCommands();
				
				// Play the ending sound
				try {
					SoundManager.play("vic", 1);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (MediaException e) {
					e.printStackTrace();
				}
			}
		} else {
			// Remove object when all frames cycled
			if ((this.target.getState() == 1)
					&& (this.target.getFrameIndex() >= this.target.getSequences()[1].length - 1)) {
				this.clearLanes();
			}
			
			// Update animation
			if (this.victory) {
				// animFrames holds each sparkle frame for two ticks, so the loop is 8 ticks long.
				this.animFrame = (this.animFrame + 1) % this.animFrames.length;
			}
			
			if ((this.phase > 0) && (Settings.trainingMode || this.victory)) {
				--this.phase;

				// Show the result?
				if (this.defeat && this.phase == 1) {
					// Phase is set to 0 right away, so the dialog is set up once per defeat, not
					// every tick.
					this.phase = 0;
					
					// Create the dialog once
					if (this.resultDialog == null) {
						// The dialog is built once and reused; only its text is refreshed with the
						// hit count.
						this.resultDialog = new ButtonDialog(null, GameStrings.hitCountLabel[0] + this.hits, null, null, 1);
						this.resultDialog.leftKey = this.leftSoftKey;
						this.resultDialog.rightKey = this.rightSoftKey;
					}
					
					this.clearCommands();
					this.resultDialog
							.setText(GameStrings.hitCountLabel[0] + this.hits);
					GameView.getInstance().setDialog(this.resultDialog);
				}
			}
		}
	}
	
	/**
	 * @return the index of the lane whose target the thrown boot overlaps, or -1
	 */
	private int findReadyLane() {
		// Animation is running ?
		if (this.boot.getAnimation() == 0) {
			int yPos = this.boot.getY();
			// The boot's range runs from y down to y + getHeight(); the target's runs from its
			// y minus its getHeight(). An overlap counts only in the boot's lane while the
			// target is in state 2.
			int yMax = yPos + this.boot.getHeight();
			int i = 0;
			for (i = 0; i < this.lanes.length; i++) {
				AnimatedSprite2 objective = this.lanes[i].getSprite();
				if (objective != null) {
					if (this.target.getState() == 2) {
						if ((this.lanes[i].getX() + 25) == this.boot.getX()) {
							int yTmp = objective.getY();
							int yMin = yTmp - objective.getHeight();
							if ((yPos < yTmp) && (yMax > yMin)) {
								break;
							}
						}
					}
				}
			}
			
			// i equals the lane count only when no lane matched.
			if (i != this.lanes.length) {
				// trả lại số hiệu id  của đường ném
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Draws the sprites, the result and the status line.
	 */
	protected final void drawBody(Graphics g) {
		// Draw all sprites
		this.scene.drawAll(g);
		
		// Display result
		if (this.victory && this.phase < 1) {
			g.drawImage(ImageCache.getInstance().goldShoeImage, this.width >> 1, this.height / 2 - 10
					, Graphics.VCENTER | Graphics.HCENTER);
			g.drawImage(ImageCache.getInstance().sparkleFrames[this.animFrames[this.animFrame]],
					this.width / 2 + 40, this.height / 2 + 6
					, Graphics.VCENTER | Graphics.HCENTER);
			TextLayout.setRenderer(TextLayout.menu);
			TextLayout.drawWrapped(g, GameStrings.congratsText[0], 0,
					this.height / 2 + 20, this.width, 40, 1);
		}
		
		if (this.defeat && this.phase < 1 && !Settings.trainingMode) {
			g.drawImage(ImageCache.getInstance().loseShoeImage, this.width >> 1, this.height / 2 - 10
					, Graphics.VCENTER | Graphics.HCENTER);
			TextLayout.setRenderer(TextLayout.menu);
			TextLayout.drawWrapped(g, GameStrings.hideWarningText[0], 0,
					this.height / 2 + 50, this.width, 40, 1);
		}
		
		// Draw the remaining time
		if (!Settings.trainingMode) {
			// Under 400 ticks, which reads below 20:, the time is drawn with the menu renderer
			// instead of the screen one.
			if (this.timeLeft < 400) {
				// Draw the minutes
				TextLayout.menu.drawText(g, (this.timeLeft / 20) + ":", this.width >> 1, 3, 2);
				// Draw the seconds
				TextLayout.menu.drawText(g, this.timeLeft % 20 / 2 + "", this.width >> 1, 3, 0);
			} else {
				// Draw the minutes
				TextLayout.screen.drawText(g, (this.timeLeft / 20) + ":", this.width >> 1, 3, 2);
				// Draw the seconds
				TextLayout.screen.drawText(g, this.timeLeft % 20 / 2 + "", this.width >> 1, 3, 0);
			}
		} else {
			// Show hits
			TextLayout.screen.drawText(g, this.hits + "", 26, 3, 0);
			g.drawImage(ImageCache.getInstance().avatarImage, 0, 0
					, Graphics.TOP | Graphics.LEFT);
			
			// Show remaining lives
			if (3 - this.missCount > 0) {
				// One life icon per remaining miss, 13 pixels apart from the right edge; none once
				// three misses are reached.
				for (int i = 3 - this.missCount; i > 0; --i) {
					g.drawImage(this.lifeImage, this.width - i * 13, 0, 0);
				}
			}
		}
		
		if (!this.started && this.blinkVisible) {
			TextLayout.screen.drawText(g, GameStrings.pressAnyKeyText[0],
					this.width >> 1, this.height >> 1, 1);
		}
	}

	/**
	 * Removes the targets from all lanes.
	 */
	private void clearLanes() {
		for (int i = 0; i < this.lanes.length; i++) {
			this.lanes[i].setSprite(null);
		}
	}

	/**
	 * Moves the target to the given position and restarts it.
	 */
	private static void placeTarget(AnimatedSprite2 target, int x, int y) {
		// Start to spawn
		target.setState(0);
		target.setX(x);
		target.setY(y);
	}

	/**
	 * Puts the target into a random lane once the boot is ready and all lanes are empty.
	 */
	private void spawnTarget() {
		// Makes sure all lanes are empty
		boolean spawn = false;
		// A target spawns only while the boot is idle and every lane is empty.
		if (this.boot.getAnimation() == 2) {
			int i = 0;
			for (i = 0; i < this.lanes.length; i++) {
				AnimatedSprite2 objective = this.lanes[i].getSprite();
				if (objective != null) {
					break;
				}
			}
			spawn = i == this.lanes.length;
		}

		if (spawn) {
			// Determine the level
			if (this.hits > 36) {
				this.level = 4;
			} else if (this.hits > 24) {
				this.level = 3;
			} else if (this.hits > 10) {
				this.level = 2;
			} else {
				this.level = 1;
			}
			
			// Clear all lanes
			this.clearLanes();
			
			// Determine the show time
			if (this.random.nextInt(10) == 1) {
				this.showTime = 6;
			} else if (Settings.trainingMode) {
				switch (this.level) {
					case 2:
						this.showTime = 22;
						break;
					case 3:
						this.showTime = 20;
						break;
					case 4:
						this.showTime = 19;
						break;
					case 1:
					default:
						this.showTime = 24;
						break;
				}
			} else {
				this.showTime = 18;
			}
			
			// Determine the lane
			int lane = this.random.nextInt(3);
			placeTarget(this.target, this.lanes[lane].getX(),
					this.lanes[lane].getY() + 15);
			
			if (!Settings.trainingMode && GameView.level != 1) {
				// Avoid the lane the boot or hand is currently in
				int avoidX = 3;
				boolean avoid = false;
				if (this.boot.getAnimation() == 0) {
					avoid = true;
					avoidX = this.boot.getX();
				} else if (this.hand.getState() == 0) {
					avoid = true;
					avoidX = this.hand.getX();
				}
				
				if (avoid) {
					// If lane matches area, respawn
					while (this.lanes[lane].getX() + 25 == avoidX) {
						lane = this.random.nextInt(3);
						placeTarget(this.target, this.lanes[lane].getX(),
								this.lanes[lane].getY() + 15);
					}
				}
			}
			
			// Set the target
			this.lanes[lane].setSprite(this.target);
		}
	}

	/**
	 * Draws the soft key labels.
	 */
	protected final void drawSoftKeys(Graphics g) {
		if (this.rightKey != null || this.leftKey != null
				|| this.centerKey != null) {
			if ((this.leftKey != null) && (this.leftKey.callback != null)) {
				if (this.leftCountdown > 0) {
					TextLayout.screen.drawText(g, this.leftKey.name, 2, this.height
							- 20 + (20 - TextLayout.screen.getHeight()) / 2 + 4, 0);
				} else {
					TextLayout.screen.drawText(g, this.leftKey.name, 2, this.height
							- 20 + (20 - TextLayout.screen.getHeight()) / 2 + 3, 0);
				}
			}
			
			if ((this.rightKey != null) && (this.rightKey.callback != null)) {
				if (this.rightCountdown > 0) {
					TextLayout.screen.drawText(g, this.rightKey.name, this.width - 2,
							this.height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 4, 2);
				} else {
					TextLayout.screen.drawText(g, this.rightKey.name, this.width - 2,
							this.height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 3, 2);
				}
			}
			
			if ((this.centerKey != null) && (this.centerKey.callback != null)) {
				if (this.centerCountdown > 0) {
					TextLayout.screen.drawText(g, this.centerKey.name,
							this.width / 2, this.height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 4, 1);
				} else {
					TextLayout.screen.drawText(g, this.centerKey.name,
							this.width / 2, this.height - 20 + (20 - TextLayout.screen.getHeight()) / 2 + 3, 1);
				}
			}
		}
	}

	/**
	 * Static accessors used by the screen's action classes.
	 */
	static void restart(GameScreen2 screen) {
		screen.resetGame();
	}

	static int getMissCount(GameScreen2 screen) {
		return screen.missCount;
	}

	static void setMissCount(GameScreen2 screen, int count) {
		screen.missCount = count;
	}
}
