/*
 * Shows the pause overlay over a running game: a dimmed backdrop, a panel sprite and six image
 * buttons. The buttons resume play, restart, pick a level, ask to exit, and toggle sound and
 * music. The constructor places every button on one of the panel sprite's collision boxes (0 to
 * 5), so the layout follows the sprite data. The sound and music toggles are pairs of buttons on
 * the same box, and only one of each pair is shown at a time. The handlers look them up by name to
 * swap them.
 */
package com.ly.a17.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.tool.sprite.SpriteX;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.nordelor.android.framework.view.widget.OnTouchUPListener;
import com.ly.a17.MainActivity;
import com.ly.a17.config.Index;
import com.ly.a17.tool.SL;

public class PauseScreen extends Screen {
	/**
	 * Panel sprite painted each frame by paint; its collision boxes give the button positions, so
	 * it must be set up before any button is placed.
	 */
	SpriteX spr;
	/**
	 * One-shot sprite built from spr with action 4, advanced and drawn by updraw until it reports
	 * Endcycle.
	 */
	SpriteX spr1;

	public PauseScreen() {
		spr = new SpriteX("sprite/"+Integer.toHexString(Index.RES_GAMESPX_UI)+".sprite", "png/"+Integer.toHexString(Index.RES_GAMEIMG_UIQIETU)+".png");
		spr.setAction(5);
		spr.setPosition(427, 240);
		// Cycle is false so the action does not loop.
		spr.Cycle = false;

		spr1 = new SpriteX(spr);
		spr1.setAction(4);
		spr1.setPosition(427, 240);
		spr1.Cycle = false;

		ImageButton restart = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUZHONGWAN1)+".png", "png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUZHONGWAN2)+".png");
		// Box 4 holds the restart button.
		restart.setPosition(spr.getCollidesX(4), spr.getCollidesY(4));
		restart.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
			}

			@Override
			public void doAction() {
				// The screen switch goes through changeScreen with a ReleaseListener; the new
				// screen is only set inside the listener's callback, not here.
				MainActivity.act.changeScreen(new ReleaseListener() {

					@Override
					public void changeScreen() {
						MainActivity.act.setScreen(new FireArmUI());
					}
				});
			}
		});

		addContent(restart);

		ImageButton selectlevel = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUXUANGUAN1)+".png", "png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUXUANGUAN2)+".png");
		// Box 1 holds the level select button.
		selectlevel.setPosition(spr.getCollidesX(1), spr.getCollidesY(1));
		selectlevel.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
			}

			@Override
			public void doAction() {
				MainActivity.act.changeScreen(new ReleaseListener() {

					@Override
					public void changeScreen() {
						// Reopens the level map at the stored big and small ids; -1 is passed as
						// the fallback when a key is missing.
						MainActivity.act.setScreen(new BigmapScreen(SL.readInt("curbigid", -1), SL.readInt("cursmallid", -1)));
					}
				});
			}
		});
		addContent(selectlevel);

		ImageButton jixu = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_JIXUYOUXI1)+".png", "png/"+Integer.toHexString(Index.RES_UI_JIXUYOUXI2)+".png");
		jixu.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
			}

			@Override
			public void doAction() {
				if(!Screen.getSoundPause()){//声音不是暂停的
					Screen.resumeAllSound();
				}
				// Closes this overlay through its parent screen after any sound resume.
				father.removeDialog();
			}
		});

		// Box 0 holds the continue button.
		jixu.setPosition(spr.getCollidesX(0), spr.getCollidesY(0));
		addContent(jixu);

		ImageButton exitgame = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUTUICHU1)+".png", "png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUTUICHU2)+".png");
		exitgame.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
				// The exit prompt is built in doTouchThreadAction, and doAction is left empty for
				// this button.
				new AlertDialog.Builder(MainActivity.act)
				.setMessage("Sure to exit?")
				.setPositiveButton("Sure", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming ends the activity without leaving the pause overlay first.
						COpenGL2DActivity.inst.exit();
					}
				})
				.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling unpauses the current screen only when the global screenpause
						// flag is false; otherwise it stays paused.
						if(!COpenGL2DActivity.screenpause){
							COpenGL2DActivity.inst.getCurrentScreen().setPause(false);
						}
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						boolean rt = false;
						// Only ACTION_DOWN is checked, so the matching ACTION_UP falls through and
						// returns false.
						if( event.getAction()==KeyEvent.ACTION_DOWN ){
							switch (keyCode) {
							case KeyEvent.KEYCODE_BACK:{
								if(!COpenGL2DActivity.screenpause){
									COpenGL2DActivity.inst.getCurrentScreen().setPause(false);
									// Returning true consumes Back; dismiss does not fire the
									// cancel listener below, so setPause is done here. When
									// screenpause is true, rt stays false and the dialog handles
									// Back itself.
									dialog.dismiss();
									rt = true;
								}
							}
							break;
							}
						}
						return rt;
					}
				}) //监听按键 
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Same unpause rule as the Cancel button, for dialogs closed by cancel
						// rather than by a button.
						if(!COpenGL2DActivity.screenpause){
							COpenGL2DActivity.inst.getCurrentScreen().setPause(false);
						}
					}
				})  //监听返回按键
				.show();
				// Called right after show() returns, without waiting for the user's answer.
				MainActivity.showMoreApps();
			}

			@Override
			public void doAction() {
			}
		});
		// Box 5 holds the exit button.
		exitgame.setPosition(spr.getCollidesX(5), spr.getCollidesY(5));
		addContent(exitgame);

		ImageButton sound = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINXIAO1)+".png");
		sound.setName("sound");
		sound.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
			}

			@Override
			public void doAction() {
				Screen.setSoundPause(true);
				getContent("sound").setVisible(false);
				getContent("soundpause").setVisible(true);
			}
		});
		// sound and soundpause share box 3; music and musicpause share box 2.
		sound.setPosition(spr.getCollidesX(3), spr.getCollidesY(3));
		addContent(sound);

		ImageButton music = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINLE1)+".png");
		music.setName("music");
		music.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
			}

			@Override
			public void doAction() {
				Screen.setMusicPause(true);
				getContent("music").setVisible(false);
				getContent("musicpause").setVisible(true);
			}
		});
		music.setPosition(spr.getCollidesX(2), spr.getCollidesY(2));
		addContent(music);

		ImageButton soundpause = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINXIAO2)+".png");
		soundpause.setName("soundpause");
		soundpause.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
			}

			@Override
			public void doAction() {
				Screen.setSoundPause(false);
				getContent("sound").setVisible(true);
				getContent("soundpause").setVisible(false);
			}
		});
		soundpause.setPosition(spr.getCollidesX(3), spr.getCollidesY(3));
		addContent(soundpause);

		ImageButton musicpause = new ImageButton("png/"+Integer.toHexString(Index.RES_UI_ZANTINGANNIUYINLE2)+".png");
		musicpause.setName("musicpause");
		musicpause.addOnTouchUPListener(new OnTouchUPListener() {

			@Override
			public void doTouchThreadAction() {
			}

			@Override
			public void doAction() {
				Screen.setMusicPause(false);
				getContent("music").setVisible(true);
				getContent("musicpause").setVisible(false);
			}
		});
		musicpause.setPosition(spr.getCollidesX(2), spr.getCollidesY(2));
		addContent(musicpause);

		// Initial visibility of each toggle pair comes from the MainActivity flags, so exactly one
		// button of each pair is visible.
		if (MainActivity.musicPause) {
			music.setVisible(false);
			musicpause.setVisible(true);
		} else {
			music.setVisible(true);
			musicpause.setVisible(false);
		}
		if (MainActivity.soundPause) {
			sound.setVisible(false);
			soundpause.setVisible(true);
		} else {
			sound.setVisible(true);
			soundpause.setVisible(false);
		}
	}

	@Override
	protected void free() {
		// Only spr is freed here.
		spr.free();
		spr = null;
	}

	@Override
	protected void paint(Graphics g) {
		// Fills the whole screen with black at alpha 0xAF to dim the game behind the overlay.
		g.setColor(0XAF000000);
		g.fillRect(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
		// spr is painted without update, so it stays on its current frame.
		spr.paint(g);
	}

	@Override
	protected void update() {


	}

	@Override
	public void updraw(Graphics g) {
		// spr1 is advanced and drawn only until its non-looping action ends, then it is no longer
		// painted.
		if (!spr1.Endcycle) {
			spr1.update();
			spr1.paint(g);
		}
	}

	@Override
	protected boolean keyDown(int keyCode) {
		// Every key and touch handler here returns false; the screen's own input is limited to its
		// buttons' listeners.
		return false;
	}


	@Override
	protected boolean keyUp(int keyCode) {
		return false;
	}

	@Override
	protected boolean touchDown(int x, int y, int id) {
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

}
