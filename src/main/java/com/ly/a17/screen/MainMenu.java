/*
 * Plays a scripted intro and then the title menu, all driven by the int state that update advances
 * and paint, updraw and the touch handlers read. States 0–7 run the intro: letterbox bars close
 * in, an image scrolls, a flash zooms, then white and black fades hand over to the cover sprite.
 * Six captions fade in turn over all intro states, and when the sixth ends the menu jumps to 98.
 * State 98 waits for the cover sprite's cycle, 99 blinks a tap prompt, 100 plays the start sprite
 * and builds the buttons, and 101 slides them out. Tapping the start sprite sets changescreen, and
 * the next update opens BigmapScreen.
 */
package com.ly.a17.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.core.graphics.image.Image;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.MainActivity;
import com.ly.a17.config.Index;
import com.ly.a17.tool.SL;

public class MainMenu extends Screen {

	/**
	 * Stage number. The intro uses 0–7, and the menu uses 98–101.
	 */
	private int state;
	private Image[] img;
	private Image touchimg;
	/**
	 * Height of the black bars drawn at the top and bottom. State 0 shrinks it from 240 to 70.
	 */
	private int recty;
	/**
	 * Vertical offset of the intro image, which paint draws at imgy+70. Starting at -(height-340)
	 * puts the image's bottom edge 340 px below the top bar; for a 1000 px image, imgy=-660 and
	 * the image is drawn from y=-590 to 410.
	 */
	private int imgy;
	/**
	 * Zoom of the flash image in state 2. It rises from 1 to 10 in steps of 0.5, which takes 18
	 * frames.
	 */
	private float scale;
	/**
	 * Overlay alpha shared by the white fade in state 3 and the black fades in states 5 and 6.
	 */
	private int alpha;
	private SpriteX spr;
	private int time;
	private boolean touchdown;
	private boolean changescreen;
	/**
	 * Every menu button starts at buttonx-40 = 387, and state 101 slides it out from there.
	 */
	private int buttonx=427;
	/**
	 * Caption fade direction: true fades in, false fades out.
	 */
	private boolean add=true;
	private boolean touch;
	private SpriteX start;
	/**
	 * Current caption, drawn as img[index+3]. Reaching 6 ends the intro.
	 */
	private int index;
	private int consalpha;
	private int constime;
	/**
	 * Id of the looping fire sound, which free stops.
	 */
	private int soundindex;
	/**
	 * -1 means no shout sound is playing. The skip button checks it before stopping the sound.
	 */
	private int nahansound=-1;
	private int bzsound=-1;
	/**
	 * With skip false, loads the intro images and starts at state 0. With skip true, img stays
	 * null and the menu starts at 98.
	 */
	public MainMenu(boolean skip) {
	 	preloadEffect("ogg/"+Integer.toHexString(Index.RES_SOUND_TONGJIJISHU2)+".ogg");
	 	preloadEffect("ogg/"+Integer.toHexString(Index.RES_SOUND_HUORANSHAO_BUXUNHUAN)+".ogg");
	 	preloadEffect("ogg/"+Integer.toHexString(Index.RES_SOUND_ANNIUDIANJI)+".ogg");
	 	preloadEffect("ogg/"+Integer.toHexString(Index.RES_SOUND_ZHANZHENGXIAOGUO)+".ogg");
	 	preloadEffect("ogg/"+Integer.toHexString(Index.RES_SOUND_BAOZHAYIN)+".ogg");
	 	preloadEffect("ogg/"+Integer.toHexString(Index.RES_SOUND_NAHANJINGJIAO)+".ogg");
	 	MainActivity.initGame();
	 	if(!skip){
		 	playMusic("ogg/"+Integer.toHexString(Index.RES_SOUND_PIANTOUYINLE)+".ogg", true);
		 	img=new Image[9];
			img[0]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_TU1)+".png");
			img[1]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_TU2)+".png");
			img[2]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_HEDANBAOZHAGUANG)+".png");
			img[3]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_ZI1)+".png");
			img[4]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_ZI2)+".png");
			img[5]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_ZI3)+".png");
			img[6]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_ZI4)+".png");
			img[7]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_ZI5)+".png");
			img[8]=Image.createImage("png/"+Integer.toHexString(Index.RES_MAINMENU_ZI6)+".png");
			recty=240;
			// See imgy; this places img[0] for the downward scroll in state 1.
			imgy=-(img[0].getHeight()-340);
			scale=1;
			alpha=255;
			// The skip button is offered only once "firstin" is true, which is written after a
			// full viewing of the captions.
			if(SL.readBoolean("firstin", false)){
				ImageButton skipib=new ImageButton("png/"+Integer.toHexString(Index.RES_MAINMENU_TIAOGUOANNIU1)+".png",
						"png/"+Integer.toHexString(Index.RES_MAINMENU_TIAOGUOANNIU2)+".png");
				skipib.setPosition(Device.MAX_SCREEN_WIDTH-75, 10);
				skipib.setName("skip");
				skipib.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
					}
					
					@Override
					public void doAction() {
						// Removes itself, silences any intro sounds still playing, and starts the
						// title loop exactly as the captions' end does.
						MainMenu.this.delContent("skip");
						if(nahansound!=-1){
							stopSound(nahansound);
						}
						if(bzsound!=-1){
							stopSound(bzsound);
						}
						state=98;
					 	playMusic("ogg/"+Integer.toHexString(Index.RES_MUSIC_MENU)+".ogg", true);
					 	soundindex=playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_HUORANSHAO_BUXUNHUAN)+".ogg", true, 0);
					}
				});
				addContent(skipib);
			}
	 	}else{
 			// Skip path. img stays null, so paint's caption guard and free's null check keep it
 			// from being used.
 			state=98;
		 	playMusic("ogg/"+Integer.toHexString(Index.RES_MUSIC_MENU)+".ogg", true);
		 	soundindex=playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_HUORANSHAO_BUXUNHUAN)+".ogg", true, 0);
	 	}
	 	start=new SpriteX("sprite/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANKAISHISPX)+".sprite", 
	 			"png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANKAISHI)+".png");
	 	start.setAction(1);
	 	touchimg=Image.createImage("png/"+Integer.toHexString(Index.RES_TEACH_DIANJIPINGMU)+".png");
		spr=new SpriteX("sprite/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANSPX)+".sprite", 
				"png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIAN)+".png");
		spr.setPosition(427, 240);
	}
	@Override
	protected void update() {
		// Tested before anything else, and the return freezes all other animation. It opens
		// BigmapScreen with the saved ids, or -1 when none are saved.
		if(changescreen){
			playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_ANNIUDIANJI)+".ogg", false, 0);
			MainActivity.act.changeScreen(
					new ReleaseListener(){
						@Override
						public void changeScreen() {
							MainActivity.act.setScreen(new BigmapScreen(
									SL.readInt("curbigid", -1),SL.readInt("cursmallid", -1)));
						}
					});
			return;
		}
		spr.update();
		// Caption timing in every intro state: fade in at 15 per frame (17 frames), hold 35
		// frames, then fade out at 5 per frame (51 frames). Because 255 is a multiple of both
		// steps, consalpha lands exactly on 0 and 255 and never overflows the colour's alpha byte.
		if(state>0 && state<98){
			if(add){
				if(consalpha<255){
					consalpha+=15;
				}else{
					constime++;
					if(constime>34){
						constime=0;
						add=false;
					}
				}
			}else{
				if(consalpha>0){
					consalpha-=5;
				}else{
					add=true;
					index++;
					// The sixth caption ending finishes the intro at whatever stage it has
					// reached.
					if(index>=6){
						this.delContent("skip");
						SL.writeBoolean("firstin", true);
						state=98;
					 	playMusic("ogg/"+Integer.toHexString(Index.RES_MUSIC_MENU)+".ogg", true);
					 	soundindex=playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_HUORANSHAO_BUXUNHUAN)+".ogg", true, 0);
					}
				}
			}
		}
		switch(state){
		case 0:
			// Bars shrink 3 px per frame: 240-3×57=69 is clamped to 70 on the 57th frame.
			if(recty>70){
				recty-=3;
				if(recty<=70){
					recty=70;
					state=1;
					bzsound=playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_ZHANZHENGXIAOGUO)+".ogg", false, 0);
				}
			}
			break;
		case 1:
			// imgy climbs 2 per frame toward 0, moving img[0] down until its top edge reaches the
			// bar.
			if(imgy<0){
				imgy+=2;
				if(imgy>=0){
					imgy=0;
					state=2;
					// The war sound started in state 0 is cut off when the explosion sound starts.
					stopSound(bzsound);
					bzsound=-1;
					playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_BAOZHAYIN)+".ogg", false, 0);
				}
			}
			break;
		case 2:
			if(scale<10){
				scale+=0.5f;
			}else{
				state=3;
				// Resets imgy so img[1] starts with its top at y=70 for the white fade.
				imgy=0;
			}
			break;
		case 3:
			if(alpha>0){
				// The white overlay fades at 5 per frame, so 255 reaches 0 in 51 frames.
				alpha-=5;
			}else{
				nahansound=playSound("ogg/"+Integer.toHexString(Index.RES_SOUND_NAHANJINGJIAO)+".ogg", false, 0);
				state=4;
			}
			break;
		case 4:
			// Scrolls img[1] up by 2 per frame until its bottom edge sits 340 px below the top
			// bar.
			if(imgy>-(img[1].getHeight()-340)){
				imgy-=2;
				if(imgy<=-(img[1].getHeight()-340)){
					imgy=-(img[1].getHeight()-340);
					state=5;
				}
			}
			break;
		case 5:
			// Fades the screen to black before the cover sprite replaces the image.
			if(alpha<255){
				alpha+=5;
			}else{
				stopSound(nahansound);
				nahansound=-1;
				state=6;
				// At full black, the cover sprite switches to action 3, and state 6 fades the
				// black out over it. No case handles 7, so the intro then waits for the captions
				// to finish.
				spr.setAction(3);
			}
			break;
		case 6:
			if(alpha>0){
				alpha-=5;
			}else{
				state=7;
			}
			break;
		case 98:
			// Waits for the cover sprite's current action to finish its cycle before switching to
			// action 1 and starting the ads.
			if(spr.Endcycle){
				spr.setAction(1);
				state=99;
				MainActivity.showAdmobAds();
			}
			break;
		case 99:
			if(touch){
				state=100;
			}else{
				// time only advances while waiting for a tap, which drives the prompt blink in
				// paint.
				time++;
			}
			break;
		case 100:
			start.update();
			// All eight buttons are created on the same frame, disabled and stacked at (387,363).
			// Their names let case 101 and the toggles find them again.
			if(start.Endcycle){
				start.setAction(2);
				state=101;
				ImageButton moregame=new ImageButton("png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUGENGDUOYOUXI1)+".png",
						"png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUGENGDUOYOUXI2)+".png");
				moregame.setName("moregame");
				moregame.setPosition(buttonx-40, 363);
				moregame.setEnlable(false);
				ImageButton help=new ImageButton("png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUBANGZHU1)+".png",
						"png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUBANGZHU2)+".png");
				help.setName("help");
				help.setPosition(buttonx-40, 363);
				help.setEnlable(false);
				help.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
					}
					
					@Override
					public void doAction() {
						MainActivity.act.changeScreen(
								new ReleaseListener(){
									@Override
									public void changeScreen() {
									 	MainActivity.act.setScreen(new HelpScreen());
									}
								});
					}
				});
				addContent(help);
				ImageButton about=new ImageButton("png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUGUANYU1)+".png",
						"png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUGUANYU2)+".png");
				about.setName("about");
				about.setPosition(buttonx-40, 363);
				about.setEnlable(false);
				about.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
					}
					
					@Override
					public void doAction() {
						MainActivity.act.changeScreen(
								new ReleaseListener(){
									@Override
									public void changeScreen() {
										MainActivity.act.setScreen(new AboutScreen());
									}
								});
					}
				});
				addContent(about);
				ImageButton exit=new ImageButton("png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUTUICHU1)+".png",
						"png/"+Integer.toHexString(Index.RES_MAINMENU_FENGMIANANNIUTUICHU2)+".png");
				exit.setName("exit");
				exit.setPosition(buttonx-40, 363);
				exit.setEnlable(false);
				exit.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
						// Pauses the screen while the confirm dialog is open. Cancel, the back key
						// and dismissing the dialog each unpause it, and Sure exits.
						MainActivity.act.getCurrentScreen().setPause(true);
						new AlertDialog.Builder(MainActivity.act)
						.setMessage("Sure to exit?")
						.setPositiveButton("Sure", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								MainActivity.act.exit();
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								MainActivity.act.getCurrentScreen().setPause(false);
							}
						}).setOnKeyListener(new DialogInterface.OnKeyListener() {
							
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if(event.getAction()==KeyEvent.ACTION_DOWN&&keyCode==KeyEvent.KEYCODE_BACK){
							 		MainActivity.act.getCurrentScreen().setPause(false);
								}
								return false;
							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								MainActivity.act.getCurrentScreen().setPause(false);
							}
						}).show();
				 		MainActivity.showMoreApps();
					}
					
					@Override
					public void doAction() {
					}
				});
				addContent(exit);
				ImageButton sound=new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINXIAO1)+".png");
				sound.setName("sound");
				sound.setEnlable(false);
				sound.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
					}
					
					@Override
					public void doAction() {
						// Each audio toggle is a pair at the same spot: hiding one and showing the
						// other makes the button appear to switch.
						setSoundPause(true);
						MainMenu.this.getContent("sound").setVisible(false);
						MainMenu.this.getContent("soundpause").setVisible(true);
					}
				});
				sound.setPosition(buttonx-40, 363);
				addContent(sound);
				ImageButton soundpause=new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINXIAO2)+".png");
				soundpause.setName("soundpause");
				soundpause.setEnlable(false);
				soundpause.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
					}
					
					@Override
					public void doAction() {
						setSoundPause(false);
						MainMenu.this.getContent("sound").setVisible(true);
						MainMenu.this.getContent("soundpause").setVisible(false);
					}
				});
				soundpause.setPosition(buttonx-40, 363);
				addContent(soundpause);
				ImageButton music=new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINLE1)+".png");
				music.setName("music");
				music.setEnlable(false);
				music.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
					}
					
					@Override
					public void doAction() {
						setMusicPause(true);
						MainMenu.this.getContent("music").setVisible(false);
						MainMenu.this.getContent("musicpause").setVisible(true);
					}
				});
				music.setPosition(buttonx-40, 363);
				addContent(music);
				ImageButton musicpause=new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINLE2)+".png");
				musicpause.setName("musicpause");
				musicpause.setEnlable(false);
				musicpause.addOnTouchUPListener(new OnTouchUPListener() {
					
					@Override
					public void doTouchThreadAction() {
					}
					
					@Override
					public void doAction() {
						setMusicPause(false);
						MainMenu.this.getContent("music").setVisible(true);
						MainMenu.this.getContent("musicpause").setVisible(false);
					}
				});
				musicpause.setPosition(buttonx-40, 363);
				addContent(musicpause);
				// The pair's start visibility follows the saved pause flags in MainActivity.
				if(MainActivity.musicPause){
					music.setVisible(false);
					musicpause.setVisible(true);
				}else{
					music.setVisible(true);
					musicpause.setVisible(false);
				}
				if(MainActivity.soundPause){
					sound.setVisible(false);
					soundpause.setVisible(true);
				}else{
					sound.setVisible(true);
					soundpause.setVisible(false);
				}
			}
			break;
		case 101:
			ImageButton moregame=MainMenu.this.getContent("moregame");
			ImageButton help=MainMenu.this.getContent("help");
			ImageButton about=MainMenu.this.getContent("about");
			ImageButton music=MainMenu.this.getContent("music");
			ImageButton musicpause=MainMenu.this.getContent("musicpause");
			ImageButton sound=MainMenu.this.getContent("sound");
			ImageButton soundpause=MainMenu.this.getContent("soundpause");
			ImageButton exit=MainMenu.this.getContent("exit");
			// Each button slides 30 px per frame toward its target and is clamped there. The left
			// targets are 25, 109 and 193, and the right targets are 582, 666 and 750.
			if(moregame!=null&&moregame.getX()>427-402){
				moregame.setPosition(moregame.getX()-30, moregame.getY());
				 if(moregame.getX()<427-402){
					 moregame.setPosition(427-402, moregame.getY());
				 }
			}
			if(help!=null&&help.getX()>427-318){
				help.setPosition(help.getX()-30, help.getY());
				 if(help.getX()<427-318){
					 help.setPosition(427-318, help.getY());
				 }
			}
			if(about!=null&&about.getX()>427-234){
				about.setPosition(about.getX()-30, about.getY());
				 if(about.getX()<427-234){
					 about.setPosition(427-234, about.getY());
				 }
			}
			if(music!=null&&music.getX()<427+155){
				music.setPosition(music.getX()+30, music.getY());
				 if(music.getX()>427+155){
					 music.setPosition(427+155, music.getY());
				 }
				 // musicpause follows music so that the toggle keeps both halves in one spot.
				 musicpause.setPosition(music.getX(), music.getY());
			}
			if(sound!=null&&sound.getX()<427+239){
				sound.setPosition(sound.getX()+30, sound.getY());
				 if(sound.getX()>427+239){
					 sound.setPosition(427+239, sound.getY());
				 }
				 soundpause.setPosition(sound.getX(), sound.getY());
			}
			if(exit!=null){
				// exit and moregame travel farthest, taking 13 frames each (387+30×12=747 before
				// clamping to 750). So once exit has arrived, every button is in place, and only
				// then are they all enabled.
				if(exit.getX()<427+323){
					exit.setPosition(exit.getX()+30, exit.getY());
					 if(exit.getX()>427+323){
						 exit.setPosition(427+323, exit.getY());
					 }
				}else{
					setAllContentEnable(true);
				}
			}
			break;
		}
		
	}

	@Override
	protected void paint(Graphics g) {
		switch(state){
		case 0:
		case 1:
			// States 0 and 1 draw the scrolling image behind the two black bars, whose height is
			// recty.
			g.drawImage(img[0], 0, imgy+70);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			break;
		case 2:
			g.drawImage(img[0], 0, imgy+70);
			// The flash image is centred on (400,300) and scaled by scale.
			g.drawImageEx(img[2], 400-img[2].getWidth()/2, 300-img[2].getHeight()/2, 
					img[2].getWidth(), img[2].getHeight(), 0, 0, 0, 0, 0xffffffff, scale);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			break;
		case 3:
			g.drawImage(img[1], 0, imgy+70);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			// The white overlay's opacity comes from alpha.
			g.setColor((alpha<<24)|0xffffff);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			break;
		case 4:
			g.drawImage(img[1], 0, imgy+70);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			break;
		case 5:
			g.drawImage(img[1], 0, imgy+70);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			// The black overlay's opacity comes from alpha, in states 5 and 6.
			g.setColor((alpha<<24));
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			break;
		case 6:
			spr.paint(g);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			g.setColor((alpha<<24));
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			break;
		case 7:
			spr.paint(g);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			break;
		case 8:
			spr.paint(g);
			g.setColor(0xff000000);
			g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, recty);
			g.fillRect(0, Device.MAX_SCREEN_HEIGHT-recty, Device.MAX_SCREEN_WIDTH, recty);
			break;
		default:
			spr.paint(g);
			break;
		}
		// Caption centred at x=427 and y=432, with consalpha as its opacity. The img check keeps
		// the skip path out.
		if(state<98&&index<6&&img!=null){
			g.drawImageEx(img[index+3], 427-img[index+3].getWidth()/2, 432,
					img[index+3].getWidth(), img[index+3].getHeight(), 0, 0, 0, 0, (consalpha<<24)|0xffffff, 1);
		}
		// The tap prompt blinks every three frames of time.
		if(state==99&&time/3%2==0){
			g.drawImage(touchimg, 427-touchimg.getWidth()/2, Device.MAX_SCREEN_HEIGHT-touchimg.getHeight()-50);
		}
	}
	@Override
	public void updraw(Graphics g) {
		// The start sprite is drawn from state 100 on, at (427,353).
		if(state>=100){
			start.setPosition(427, 353);
			start.paint(g);
		}
	}
	@Override
	protected void free() {
		// img is null on the skip path.
		if(img!=null){
			for(int i=0;i<img.length;i++){
				img[i].dispose();
				img[i]=null;
			}
			img=null;
		}
		stopSound(soundindex);
		spr.free();
		spr=null;
		touchimg.dispose();
		touchimg=null;
		start.free();
		start=null;
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
		// A tap in state 99 is only recorded here; update then moves the menu to 100.
		if(state==99){
			touch=true;
		}
		// Only state 101 accepts the start press, once the start sprite has finished its opening
		// cycle. The hit test is a 1×1 rectangle at the touch point against the sprite's current
		// frame.
		if(state>100){
			if(SpriteX.intersectRect(start.getFrameLeftPos(), start.getFrameTopPos(), 
					start.getFrameWidth(), start.getFrameHeight(), x, y, 1, 1)){
				touchdown=true;
			}
		}
		return false;
	}

	@Override
	protected boolean touchMove(int x, int y, int id) {
		return false;
	}

	@Override
	protected boolean touchUp(int x, int y, int id) {
		if(state>100){
			// Both the press and the release must land on the start sprite. touchdown is cleared
			// on every release.
			if(touchdown&&SpriteX.intersectRect(start.getFrameLeftPos(), start.getFrameTopPos(), 
					start.getFrameWidth(), start.getFrameHeight(), x, y, 1, 1)){
				changescreen=true;
			}
			touchdown=false;
		}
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
