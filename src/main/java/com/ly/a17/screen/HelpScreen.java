/*
 * Shows a blinking tap-to-continue card until the first touch, then a help page with a back button
 * that returns to the main menu. The int state is the only switch: touchDown moves it from 0 to 1,
 * update then adds the back button once, and paint chooses images by it. free disposes all five
 * images.
 */
package com.ly.a17.screen;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.MainActivity;
import com.ly.a17.config.Index;

public class HelpScreen extends Screen {

	public Image background=Image.createImage("png/"+Integer.toHexString(Index.RES_HELP_BANGZHUGUANYUDITU)+".png");
	public Image title=Image.createImage("png/"+Integer.toHexString(Index.RES_HELP_BANGZHUBIAOTI)+".png");
	public Image cons=Image.createImage("png/"+Integer.toHexString(Index.RES_HELP_BANGZHUWENZI)+".png");
	private Image back=Image.createImage("png/"+Integer.toHexString(Index.RES_HELP_BANGZHU1)+".png");
	private Image touch=Image.createImage("png/"+Integer.toHexString(Index.RES_HELP_DIANJIJIXU)+".png");
	/**
	 * Frame counter that update raises every frame; paint uses it to blink the touch prompt.
	 */
	private int time;
	/**
	 * Stops update from adding a second back button on the frames after state becomes 1.
	 */
	private boolean add;
	private int state;
	@Override
	protected void update() {
		time++;
		// The button is built here rather than in a constructor, so it only appears once the help
		// page is showing.
		if(state==1&&!add){
			ImageButton backui=new ImageButton("png/"+Integer.toHexString(Index.RES_MAPUI_DAFANHUIANJIAN1)+".png", "png/"+Integer.toHexString(Index.RES_MAPUI_DAFANHUIANJIAN2)+".png" );
			backui.addOnTouchUPListener(new OnTouchUPListener() {

				@Override
				public void doTouchThreadAction() {
				}

				@Override
				public void doAction() {
					MainActivity.act.changeScreen(
							new ReleaseListener(){
								@Override
								public void changeScreen() {
								 	// Passing true makes MainMenu skip its intro and start at its
								 	// title loop.
								 	MainActivity.act.setScreen(new MainMenu(true));
								}
							});
				}
			});
			addContent(backui);
			add=true;
		}
	}

	@Override
	protected void paint(Graphics g) {
		if(state==0){
			g.drawImage(back, 0, 0);
			// time/5%2 alternates every five frames: frames 0–4 draw the prompt and frames 5–9
			// hide it.
			if(time/5%2==0){
				g.drawImage(touch, (Device.MAX_SCREEN_WIDTH-touch.getWidth())/2, (Device.MAX_SCREEN_HEIGHT-touch.getHeight())/2);
			}
		}
		if(state==1){
			g.drawImage(background, 0, 0);
			g.drawImage(title, 335, 31);
			g.drawImage(cons, 120, 129);
		}
	}
	

	@Override
	protected void free() {
		background.dispose();
		background=null;
		title.dispose();
		title=null;
		cons.dispose();
		cons=null;
		back.dispose();
		back=null;
		touch.dispose();
		touch=null;
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		// Any touch anywhere switches to the help page, and a later touch leaves it at 1.
		// Returning false does not consume the event.
		state=1;
		return false;
	}

	@Override
	protected boolean touchMove(int x, int y, int id) {
		return false;
	}

	@Override
	protected boolean touchUp(int x, int y, int id) {
		return false;
	}

	@Override
	protected boolean keyDown(int keyCode) {
		return false;
	}

	@Override
	protected boolean keyUp(int keyCode) {
		return false;
	}

}
