/*
 * Starts the game and wires up SMS. The constructor takes a player id from the Distributor-Name
 * application property, registers a push connection for SMS port 17513 when none is registered
 * yet, shows a splash screen and publishes the display and itself through static fields. startApp
 * opens the message connection once and hands it to SmsService. endSplash moves from the splash to
 * the game view with the volume screen as the first scene, and destroyApp saves settings.
 */
package com.zendator.smsgame.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

import unnamed.GameView;
import unnamed.Log;
import unnamed.SmsCommandHandler;
import unnamed.SmsService;
import unnamed.SplashScreen;
import unnamed.VolumeScreen;

/* GameMIDlet: entry point that sets up the display and shows the first screen.
 * Extends MIDlet, the base class for mobile applications.
 */
public class GameMIDlet extends MIDlet 
{	             				 						
    public static Display display;
    public static GameMIDlet instance;
    /**
     * Set only after a successful open, so a failed open is tried again on the next startApp call.
     */
    private static boolean smsOpened = false;
    public static boolean smsEnabled = true;
			  
	public GameMIDlet() {
		String playerId = getAppProperty("Distributor-Name");
		if (playerId == null || playerId.length() == 0)
			playerId = "asao";
		SmsCommandHandler.playerId = playerId;
		
		//open the port at 1st time.
		String[] registered = PushRegistry.listConnections(false);
		// Registration is tried only when nothing is registered; any exception is swallowed and
		// startup goes on without push.
		if (registered == null || registered.length == 0) {
			try	{
				PushRegistry.registerConnection("sms://:17513", this.getClass().getName(), "*");//accept any sender
			} catch (Exception e) {
			}
		}
		display = Display.getDisplay(this);
		
		display.setCurrent(new SplashScreen());
		instance = this;
	}
    
    protected void destroyApp(boolean b) {
    	GameView.saveSettings();
    }

    public static void endSplash() {
    	Log.debug("End Splash Screen");
		// The view is created before it is shown, and the volume screen becomes its first scene.
		GameView.ensureInstance();
		display.setCurrent(GameView.getInstance());
		GameView.setScene(new VolumeScreen());    
    }
    
    protected void pauseApp() {

    }

    protected void startApp() {
    	if (smsEnabled && !smsOpened) {
	  		// listConnections(true) returns connections with input waiting; both branches open the
	  		// same port, so a launch caused by a message and a normal launch are handled alike.
	  		String[] pending = PushRegistry.listConnections(true);
	    	if (pending == null || pending.length == 0) {
		    	//open the port at 1st time.
		    		try {
		    			SmsService.setConnection((MessageConnection)Connector.open("sms://:17513"));
		    			smsOpened = true;
		    		} catch (IOException e) {
		    			
		    		}
	    	} else {
	    		try {
					SmsService.setConnection((MessageConnection)Connector.open("sms://:17513"));
					smsOpened = true;
				} catch (IOException e) {
					
				}
	    	}	
    	}

    	System.out.println("Start Apppppppppppppppppppppppppppppppppppppppppppppppppppppppppp");
    }
    
}
