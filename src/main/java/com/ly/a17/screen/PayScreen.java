/*
 * Plays a step-by-step animated guide built from ten preloaded images, driven by a state counter
 * from 0 to 8. Each update call advances the current step, either by shrinking scale from 5 to 1
 * in 0.5 steps or by sliding an image in 20 pixels at a time through imgx. When a step ends,
 * update resets scale or imgx and moves to the next state. paint redraws every finished image plus
 * the one now animating. In the last state, two buttons are added once: one writes an activation
 * flag and one closes the overlay.
 */
package com.ly.a17.screen;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.config.Index;
import com.ly.a17.tool.SL;

public class PayScreen extends Screen{
	/**
	 * Slots 0 to 9 are filled in the constructor and read by paint; free needs all ten non-null.
	 */
	private Image img[]=new Image[10];
	/**
	 * Animation step, 0 to 8; only update changes it, one step at a time.
	 */
	private int state;
	/**
	 * Zoom for the image now animating; starts at 5 and counts down to 1.
	 */
	private float scale;
	/**
	 * Horizontal slide offset for states 1 and 2, counting down from the sliding image's width to
	 * 0.
	 */
	private int imgx;
	
	public PayScreen(){
		img[0]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO1)+".png");
		img[1]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO2)+".png");
		img[2]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO3)+".png");
		img[3]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO4)+".png");
		img[4]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO5)+".png");
		img[5]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO6)+".png");
		img[6]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO7)+".png");
		img[7]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO8)+".png");
		img[8]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO9)+".png");
		img[9]=Image.createImage("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO10)+".png");
		scale=5;
	}
	
	protected void free(){
		for(int i=0;i<img.length;i++){
			img[i].dispose();
			img[i]=null;
		}
		img=null;
	}
	
	protected void paint(Graphics g){
		switch(state){
		case 0:
			// State 0 zooms img[0] alone at (179, 0).
			g.drawImageEx(img[0],179,0,img[0].getWidth(),img[0].getHeight(),0,0,0,0,-1,scale);
			break;
		case 1:
			// img[1] is drawn imgx pixels right of its final place, so it slides in from the right
			// as imgx falls.
			g.drawImage(img[1],0+imgx,0);
			g.drawImage(img[0],179,0);
			break;
		case 2:
			// img[2] ends flush with the right screen edge once imgx reaches 0.
			g.drawImage(img[2],Device.MAX_SCREEN_WIDTH-img[2].getWidth()+imgx,0);
			g.drawImage(img[1],0,0);
			g.drawImage(img[0],179,0);
			break;
		case 3:
			g.drawImage(img[2],Device.MAX_SCREEN_WIDTH-img[2].getWidth(),0);
			g.drawImage(img[1],0,0);
			g.drawImage(img[0],179,0);
			g.drawImageEx(img[3],115,70,img[3].getWidth(),img[3].getHeight(),0,0,0,0,-1,scale);
			break;
		case 4:
			g.drawImage(img[2],Device.MAX_SCREEN_WIDTH-img[2].getWidth(),0);
			g.drawImage(img[1],0,0);
			g.drawImage(img[0],179,0);
			g.drawImage(img[3],115,70);
			g.drawImageEx(img[4],481,218,img[4].getWidth(),img[4].getHeight(),0,0,0,0,-1,scale);
			break;
		case 5:
			g.drawImage(img[2],Device.MAX_SCREEN_WIDTH-img[2].getWidth(),0);
			g.drawImage(img[1],0,0);
			g.drawImage(img[0],179,0);
			g.drawImage(img[3],115,70);
			g.drawImage(img[4],481,218);

			// From state 5 on, a translucent black layer covers the first five images, and the
			// later images are drawn over it.
			g.setColor(0XAF000000);
			g.fillRect(0,0,Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
			g.drawImageEx(img[5],135,40,img[5].getWidth(),img[5].getHeight(),0,0,0,0,-1,scale);
			break;
		case 6:
			g.drawImage(img[2],Device.MAX_SCREEN_WIDTH-img[2].getWidth(),0);
			g.drawImage(img[1],0,0);
			g.drawImage(img[0],179,0);
			g.drawImage(img[3],115,70);
			g.drawImage(img[4],481,218);

			g.setColor(0XAF000000);
			g.fillRect(0,0,Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
			g.drawImage(img[5],135,40);
			g.drawImageEx(img[6],346,43,img[6].getWidth(),img[6].getHeight(),0,0,0,0,-1,scale);
			break;
		case 7:
			g.drawImage(img[2],Device.MAX_SCREEN_WIDTH-img[2].getWidth(),0);
			g.drawImage(img[1],0,0);
			g.drawImage(img[0],179,0);
			g.drawImage(img[3],115,70);
			g.drawImage(img[4],481,218);

			g.setColor(0XAF000000);
			g.fillRect(0,0,Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
			g.drawImage(img[5],135,40);
			g.drawImage(img[6],346,43);
			g.drawImageEx(img[7],577,41,img[7].getWidth(),img[7].getHeight(),0,0,0,0,-1,scale);
			break;
		case 8:
			g.drawImage(img[2],Device.MAX_SCREEN_WIDTH-img[2].getWidth(),0);
			g.drawImage(img[1],0,0);
			g.drawImage(img[0],179,0);
			g.drawImage(img[3],115,70);
			g.drawImage(img[4],481,218);

			g.setColor(0XAF000000);
			g.fillRect(0,0,Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
			g.drawImage(img[5],135,40);
			g.drawImage(img[6],346,43);
			g.drawImage(img[7],577,41);
			// State 8 only draws; update has no case 8, so the screen stays here.
			g.drawImage(img[9],214,245);
			break;
		}
	}
	
	protected void update(){
		switch(state){
		case 0:
			// Example: scale 5 needs 8 steps of 0.5 to reach 1, and the ninth call switches state,
			// so each zoom step lasts 9 updates.
			if(scale>1){
				scale-=0.5f;
			}
			else{
				scale=1;
				state=1;
				// Starting imgx at the full width of img[1] puts it just off its final place
				// before sliding.
				imgx = img[1].getWidth();
			}
			break;
		case 1:
			if(imgx>0){
				// Example: with a width of 150, imgx goes 130, 110 and so on to 10, then clamps to
				// 0; the next call moves to state 2.
				imgx-=20;
				if(imgx<=0){
					imgx=0;
				}
			}
			else{
				state=2;
				imgx = img[2].getWidth();
			}
			break;
		case 2:
			if(imgx>0){
				imgx-=20;
				if(imgx<=0){
					imgx=0;
				}
			}
			else{
				state=3;
				// Resets zoom for the first pop-in image of state 3.
				scale=5;
			}
			break;
		case 3:
			if(scale>1){
				scale-=0.5f;
			}
			else{
				scale=5;
				state=4;
			}
			break;
		case 4:
			if(scale>1){
				scale-=0.5f;
			}
			else{
				state=5;
				scale=5;
			}
			break;
		case 5:
			if(scale>1){
				scale-=0.5f;
			}
			else{
				state=6;
				scale=5;
			}
			break;
		case 6:
			if(scale>1){
				scale-=0.5f;
			}
			else{
				state=7;
				scale=5;
			}
			break;
		case 7:
			if(scale>1){
				scale-=0.5f;
			}
			else{
				state=8;
				// This branch runs once, on the update that enters state 8, so the two buttons are
				// not added twice.
				ImageButton b1=new ImageButton("png/"+Integer.toHexString(Index.RES_PAY_FUFEIYINDAO9)+".png");
				b1.addOnTouchUPListener(new OnTouchUPListener(){

					public void doAction() {
						// Tapping this button stores true under "jihuo" through SL; the screen
						// stays open.
						SL.writeBoolean("jihuo", true);
					}

					public void doTouchThreadAction() {	
					}
				});
				b1.setPosition(335, 331);
				addContent(b1);
				ImageButton back=new ImageButton("png/"+Integer.toHexString(Index.RES_UI_TUICHU2)+".png", "png/"+Integer.toHexString(Index.RES_UI_TUICHU1)+".png");
				// Placed 10 pixels from the top right corner, using the button's own width.
				back.setPosition(Device.MAX_SCREEN_WIDTH-back.getWidth()-10, 10);
				back.addOnTouchUPListener(new OnTouchUPListener(){

					public void doAction() {
						// Closes this overlay through its parent screen.
						father.removeDialog();
					}

					public void doTouchThreadAction() {	
					}
				});
				back.setName("back");
				addContent(back);
			}
			break;
		}
	}
	
	protected boolean keyDown(int keyCode) {
		return false;
	}
	protected boolean keyUp(int keyCode) {
		return false;
	}
	protected boolean touchDown(int x, int y, int id) {
		return false;
	}
	
	protected boolean touchMove(int x, int y, int id) {
		return false;
	}
	
	protected boolean touchUp(int x, int y, int id) {
		return false;
	}
}
