/*
 * Shows a fixed about picture centred over a background, with one button that goes back to the
 * main menu. The touch and key handlers return false, leaving input to the button, and free
 * disposes both images.
 */
package com.ly.a17.screen;

import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.MainActivity;
import com.ly.a17.config.Index;

public class AboutScreen extends Screen {

	/**
	 * Image names are the hex form of the resource id.
	 */
	public Image background = Image.createImage("png/" + Integer.toHexString(Index.RES_HELP_BANGZHUGUANYUDITU) + ".png");
	
	public Image aboutImage = Image.createImage("about.png");
	
	/**返回按钮
	 * 
	 */
	public AboutScreen(){
		ImageButton backui=new ImageButton("png/" + Integer.toHexString(Index.RES_MAPUI_DAFANHUIANJIAN1) + ".png","png/" + Integer.toHexString(Index.RES_MAPUI_DAFANHUIANJIAN2) + ".png");
		backui.addOnTouchUPListener(new OnTouchUPListener() {
			
			@Override
			public void doTouchThreadAction() {
				
			}
			
			@Override
			public void doAction() {
				// The next screen is built inside the ReleaseListener callback, so it is created
				// only when the activity performs the switch.
				MainActivity.act.changeScreen(new ReleaseListener() {

					@Override
					public void changeScreen() {
						MainActivity.act.setScreen(new MainMenu(true));
					}
				});
			}
		});
		addContent(backui);
	}
	@Override
	protected void update() {
	}

	@Override
	protected void paint(Graphics graphics) {
		graphics.drawImage(background, 0, 0);
		// Centres the picture on the 854x480 screen.
		graphics.drawImage(aboutImage, 427 - aboutImage.getWidth()/2, 240 - aboutImage.getHeight()/2);
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		return false;
	}

	@Override
	protected boolean touchUp(int x, int y, int id) {
		return false;
	}

	@Override
	protected boolean touchMove(int x, int y, int id) {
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

	@Override
	protected void free() {
		background.dispose();
		background = null;
		aboutImage.dispose();
		aboutImage = null;
	}

}
