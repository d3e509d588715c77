/*
 * Abstract base for a game screen whose per-frame update, drawing, touch and key input all pass
 * through public entry points that first defer to a child dialog screen, if one is set, and ignore
 * input while paused. Subclasses supply update, paint and the raw touch and key hooks. The screen
 * owns a list of ImageButtons: a touch down hit-tests them, the pointer that hit one owns the
 * focus until it lifts, and the button's down and up actions are queued and run at the next proc.
 * Static helpers route music and sound calls through shared state on COpenGL2DActivity.
 */
package com.nordelor.android.framework.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.nordelor.android.framework.COpenGL2DActivity;
import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.Graphics;
import com.nordelor.android.framework.view.widget.ImageButton;
import com.ly.a17.MainActivity;

import java.util.Vector;

/** 
  * 画面抽象类
  */ 
public abstract class Screen
{
	protected Screen father;
	protected Screen dialog;
	protected int bounds_x;                  //坐标
	protected int bounds_y;
	protected int view_angle;                //显示角度               
	protected float view_scale=1.0f;               //显示缩放
	/**
	 * Counts down once per proc call while the screen is shaking; shoke_x and shoke_y hold the
	 * random draw offset for the current frame.
	 */
	protected int shoke_time;               //震动的时间
	protected int shoke_x;                  //震动位置
	protected int shoke_y;
	
	protected boolean free;               //画面是否释放


	protected int bounds_width=Device.MAX_SCREEN_WIDTH;          //触摸范围
	protected int bounds_height=Device.MAX_SCREEN_HEIGHT;
	
	
	
	
	protected boolean pause;                 //是否暂停               
	
	
	protected Vector<ImageButton> content=new Vector<ImageButton>();  //内容
	/**
	 * Id of the pointer that pressed the focused button, or -1 when no pointer owns a button.
	 */
	protected int pointindex=-1;                //焦点的触点索引
	protected  boolean cando=true;              //画面是否可操作
	protected long old_time;
	protected ImageButton focus;
	/**
	 * Buttons whose up and down actions are queued by the touch handlers and run, then cleared, at
	 * the next proc.
	 */
	protected ImageButton doactionib;
	protected ImageButton doDownActionib;
	
	//画面触摸的时间
	protected long touch_time;
	public void setShoke(int time)     //设置震动
	{
		this.shoke_time=time;
	}
	public Screen getDialog()
	{
		return dialog;
	}
	protected abstract  void free();//释放画面需要的资源
	/**
	 * Called only from proc, so shaking advances one step per update frame and stops while a
	 * dialog is shown or the screen is paused.
	 */
	private void upShoke()      //更新震动
	{
		if(shoke_time>0)
		{
			shoke_time--;
			
			// The remainder keeps the sign of nextInt(), so if it returns negative values the
			// offset spans -9 to 9 on each axis.
			shoke_x=Device.rand.nextInt()%10;
			shoke_y=Device.rand.nextInt()%10;
		}
		else
		{
			shoke_x=shoke_y=0;
		}
	}
	/**
	 * Any existing dialog is released before the new one replaces it; screen must be non-null
	 * because its father is set straight away.
	 */
	public void showDialog(Screen screen)        //显示一个画面
	{
		if(dialog!=null)
		{
			dialog.releaseRes();
			dialog=null;
		}
		this.dialog=screen;
		dialog.father=this;
	}
	
	public Screen getFather()
	{
		return this.father;
	}
	
	
	/**
	 * Requires a dialog to be present.
	 */
	public void removeDialog()                   //移除当前画面
	{
		dialog.releaseRes();
		dialog=null;
	}
	
	/**
	 * Clears only the free flag so proc, draw and input run again; content removed by releaseRes
	 * is not re-added.
	 */
	public void restart()
	{
		this.free=false;
	}
	
	public boolean getPause()
	{
		return this.pause;
	}
	public void setPause(boolean pause)
	{
		this.pause=pause;
	}
	protected void updraw(Graphics g)
	{}
	
	//更新屏幕
	public void proc()
	{
		if(free)
		{
			return ;
		}

		// While a dialog is open, only the dialog updates, so this screen's shake and update are
		// frozen.
		if(dialog!=null)
		{
			dialog.proc();
		}
		else if(pause)
		{}
		else
		{
			//执行按钮动作并播放声音
			if(doDownActionib!=null)
			{
				// The queued down action runs before the queued up action, so a tap that is
				// pressed and released between two frames still fires in order.
				doDownActionib.doTouchDownAction();
				doDownActionib=null;
			}
			
			if(doactionib!=null)
			{
				doactionib.playSound();
				doactionib.doTouchUPAction();
				doactionib=null;
			}
			upShoke();
			update();
		}
	}
	
		
	protected abstract void update();//更新画面
	protected abstract void paint(Graphics g);//绘制画面
	
	//设置坐标
	public void setBounds(int x,int y,int wid,int hei)
	{
		// x and y are added to the current position rather than replacing it, while width and
		// height are replaced; calling setPosition(10,0) twice moves bounds_x from 0 to 20.
		bounds_x+=x;
		bounds_y+=y;
		this.bounds_width=wid;
		this.bounds_height=hei;
	}
	public void setPosition(int x,int y)
	{
		bounds_x+=x;
		bounds_y+=y;
	}
	public int getX()
	{
		return this.bounds_x;
	}
	public int getY()
	{
		return this.bounds_y;
	}
	public void setScale(float scale)
	{
		this.view_scale=scale;
	}
	public float getScale()
	{
		return this.view_scale;
	}
	
	public void setRotate(int angle)
	{
		this.view_angle=angle;
	}
	public int getAngle()
	{
		return this.view_angle;
	}
	
	
	public void draw(Graphics g)                        //画面绘制的接口
	{
		if(free)
		{
			return ;
		}

		// The matrix is reset each frame so transforms do not accumulate; the dialog's own draw
		// resets it again, so a dialog is placed by its own bounds, not this screen's.
		g.resetMatrix();

		g.setTranslate(bounds_x+shoke_x,bounds_y+shoke_y);

		g.setRotate(view_angle);
		g.setScale(view_scale);

		paint(g);
		paintContent(g);
		updraw(g);
		// Drawn last so the dialog appears over this screen and its buttons.
		if(dialog!=null)
		{
			dialog.draw(g);
		}
		
	
	}
	
	public boolean onTouchDown(int[] fy)               //触点按下
	{
		if(free)
		{
			return false;
		}
		if(dialog!=null)
		{
			return dialog.onTouchDown(fy);
		}
		else if(pause)
		{
			return true;
		}
		
		
		// fy holds x, y and pointer id; the caller's array is changed in place, so a touch at
		// (100,50) on a screen with bounds (20,0) becomes (120,50).
		fy[0]+=bounds_x;
		fy[1]+=bounds_y;
		
		// Only one button can hold focus; a second pointer pressing while a button is held goes to
		// touchDown instead.
		if(focus==null)
		{
			focus=getFocus(fy[0],fy[1]);                        //判断是否有碰到内容
			if(focus!=null)
			{
				
				touch_time=System.currentTimeMillis();
				pointindex=fy[2];                            //设置触点索引  
	           	focus.doTouchDownThreadAction();
	           	doDownActionib=this.focus;
			}
			else
			{
				touchDown(fy[0],fy[1],fy[2]);
			}
		}
		else if(pointindex!=fy[2])
		{
			touchDown(fy[0],fy[1],fy[2]);
		}
		return false;
	}
	protected abstract boolean touchDown(int x,int y,int id);            //触点按下
	
	/**
	 * Order matters: buttons are freed, then the subclass resources, then any dialog chain, and
	 * finally free makes every entry point return early.
	 */
	public void releaseRes()
	{
		delAllContent();
		free();
		if(dialog!=null)
		{
			dialog.releaseRes();
			dialog=null;
		}
		free=true;
	}
	
	public void delPointIndex()
	{
		pointindex=-1;
		focus=null;
	}
	public boolean haveFocus()
	{
		return pointindex!=-1;
	}
	public ImageButton getFocus()
	{
		return focus;
	}
	
	protected abstract boolean touchUp(int x,int y,int id);
	public boolean onTouchUp(int[] fy)               //触点拾起
	{
		if(free)
		{
			return false;
		}
		if(dialog!=null)
		{
			return dialog.onTouchUp(fy);
		}
		else if(pause)
		{
			return true;
		}
		
		fy[0]+=bounds_x;
		fy[1]+=bounds_y;
		
		//只有按下焦点的同一触点拾起时才触发焦点按钮
		if(pointindex==fy[2])          
		{
			
		
			if(focus!=null&&focus.getFocus())
			{
				this.doactionib=this.focus;
				focus.doTouchUPThreadAction();
			}
			pointindex=-1;
			
			old_time=System.currentTimeMillis();
			cando=false;
			if(focus!=null)
			{
				focus.setFocus(false);
			}
			focus=null;
		
		}
		else
		{
			touchUp(fy[0],fy[1],fy[2]);
		}
		return false;
	}
	
	protected abstract boolean touchMove(int x,int y,int id);
	public boolean onTouchMove(int[][] fy)
	{
		if(free)
		{
			return false;
		}
		if(dialog!=null)
		{
			return dialog.onTouchMove(fy);
		}
		else if(pause)
		{
			return true;
		}
		
		for(int a=0;a<fy.length;a++)
		{
			fy[a][0]+=bounds_x;
			fy[a][1]+=bounds_y;
			// Pointer ids match only while focus is set, since pointindex is set alongside a
			// non-null focus and both are cleared together.
			if(pointindex==fy[a][2])
			{
				
				if(focus.isin(fy[a][0],fy[a][1]))    //判断点是否移动到目标外
				{
					focus.setFocus(true);
					
				}
				else
				{
					
					focus.setFocus(false);
					
				}
			}
			else
			{
				touchMove(fy[a][0],fy[a][1],fy[a][2]);     //事件响应
			}
		}
		return false;
	}
	
	//按键按下
	protected abstract boolean keyDown(int key);
	
	//按键拾起
	protected abstract boolean keyUp(int key);
	public boolean keyPressed(int key)
	{
		if(free)
		{
			return false;
		}
		if(dialog!=null)
		{
			return dialog.keyPressed(key);
		}
		else if(pause)
		{
			return true;
		}
		
				// The back key pauses the activity's current screen, which is not this screen when
				// this is a nested dialog, and records its earlier pause state in screenpause so
				// the confirm box restores only what it changed; keyDown still runs afterwards.
				if(key==KeyEvent.KEYCODE_BACK)
				{
					
					COpenGL2DActivity.screenpause=COpenGL2DActivity.inst.getCurrentScreen().getPause();
					COpenGL2DActivity.inst.getCurrentScreen().setPause(true);
					
					
					new AlertDialog.Builder(MainActivity.act).setMessage("Sure to exit?").setPositiveButton(
							"Sure", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
									
									COpenGL2DActivity.inst.exit();
									
								}
							}
						).setNegativeButton(
							"Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									
									if(COpenGL2DActivity.screenpause==false)
									{
										COpenGL2DActivity.inst.getCurrentScreen().setPause(false);
									}
									
								}
							}
						).setOnKeyListener(new DialogInterface.OnKeyListener() {
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								boolean ret=false;
								
								int keyaction = event.getAction(); 
								if (keyaction == KeyEvent.ACTION_DOWN)
								{ 
									switch(keyCode)
									{ 
										case KeyEvent.KEYCODE_BACK: 
											
											
											// When the screen was paused before, ret stays false
											// and the key falls through to the dialog's own
											// handling.
											if(COpenGL2DActivity.screenpause==false)
											{
												COpenGL2DActivity.inst.getCurrentScreen().setPause(false);
												dialog.dismiss();
												ret= true; 
											}
											break; 
									} 
								} 
								return ret; 
							}
						}
						).setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								
								if(COpenGL2DActivity.screenpause==false)
								{
									COpenGL2DActivity.inst.getCurrentScreen().setPause(false);
								}
							}
						}).show();
					
					
					// Runs on every back press, right after the exit prompt is shown.
					MainActivity.showMoreApps();
					
				}
		return keyDown(key);
	}
	
	public boolean keyRelease(int key)
	{
		if(free)
		{
			return false;
		}
		else if(dialog!=null)
		{
			return dialog.keyRelease(key);
		}
		else if(pause)
		{
			return true;
		}
		return keyUp(key);
	}
	
	
	private void paintContent(Graphics g)
	{
		for(int a=0;a<content.size();a++)
		{
			ImageButton ib=content.elementAt(a);
			ib.paint(g);
		}
	}
	
	public void setAllContentEnable(boolean able)
	{
		for(int a=0;a<content.size();a++)
		{
			ImageButton ib=content.elementAt(a);
			ib.setEnlable(able);
		}
	}
	
	public void addContent(ImageButton ib)
	{
		content.add(ib);
	}
	
	/**
	 * Frees and removes only the first button with a matching name; buttons with a null name are
	 * never matched.
	 */
	public void delContent(String ib_name)
	{
		for(int a=0;a<content.size();a++)
		{
			ImageButton ib=content.elementAt(a);
			if(ib.getName()!=null
					&&ib.getName().equals(ib_name))
			{
				ib.free();
				content.removeElementAt(a);
				break;
			}
		}
	}
	
	public void delAllContent()
	{
		// Repeatedly removes index 0 so removal never skips an element as the list shrinks.
		while(content.size()>0)
		{
			ImageButton ib=content.elementAt(0);
			ib.free();
			content.removeElementAt(0);
		}
	}
	
	//获得焦点
	private ImageButton getFocus(int x,int y)
	{
		ImageButton hit=null;
		boolean found=false;
		
		// Scans from the last added button, which is also drawn last by paintContent, so the
		// topmost overlapping button wins and all others lose focus.
		for(int a=content.size()-1;a>=0;a--)
		{
			ImageButton ib=content.elementAt(a);
			if(ib.isin(x,y))
			{
				if(found==false)
				{
					ib.setFocus(true);
					hit=ib;
					found=true;
				}
				else
				{
					ib.setFocus(false);
				}
			
			}
			else
			{
				ib.setFocus(false);
			}
		}

		return hit;
	}
	
	public void delFouch()
	{
		for(int a=content.size()-1;a>=0;a--)
		{
			ImageButton ib=content.elementAt(a);
				ib.setFocus(false);
		}
	}
	
	public ImageButton getContent(String ib_name)
	{
		for(int a=0;a<content.size();a++)
		{
			ImageButton ib=content.elementAt(a);
			if(ib.getName()!=null
					&&ib.getName().equals(ib_name))
			{
				return ib;
			}
		}
		return null;
	}
	
	/**
	 * Returns the device size, not bounds_width or bounds_height.
	 */
	public int getViewWidth()
	{
		return Device.MAX_SCREEN_WIDTH;
	}
	
	
	public  int getViewHeight()
	{
		return Device.MAX_SCREEN_HEIGHT;
	}
	
	//播放音乐
	public static void playMusic(String music_path,boolean circle)
	{
		
		// The path is stored even while music is paused, so a later call with the same path will
		// not start it.
		if(COpenGL2DActivity.musicpath==null
				||!COpenGL2DActivity.musicpath.equals(music_path))
		{
			COpenGL2DActivity.musicpath=music_path;
			if(!COpenGL2DActivity.musicPause)
			{
				COpenGL2DActivity.music.playBackgroundMusic(music_path, circle);
			}
		}
	}
	
	//播放声音
	public static int playSound(String sound_path,boolean circle,int index)
	{
		// Returns -1 when sounds are paused, which stopSound then ignores.
		int id=-1;
		if(COpenGL2DActivity.soundPause==false)
		{
			id=COpenGL2DActivity.sound.playEffect(sound_path, circle);
		}
		return id;
	}
	
	
	public static void setMusicVolume(float vol)
	{
		COpenGL2DActivity.music.setBackgroundVolume(vol);
	}
	
	public static void setSoundVolume(float vol)
	{
		COpenGL2DActivity.sound.setEffectsVolume(vol);
	}
	
	public static void restartMusic()
	{
		if(!COpenGL2DActivity.musicPause)
		{
			COpenGL2DActivity.music.rewindBackgroundMusic();
		}
	}
	
	public static void releaseSound(String sou_path)
	{
		COpenGL2DActivity.sound.unloadEffect(sou_path);
	}
	
	public static void stopSound(int id)
	{
		if(id!=-1)
		{
			COpenGL2DActivity.sound.stopEffect(id);
		}
	}
	
	public static void setMusicPause(boolean pause)
	{
		COpenGL2DActivity.musicPause=pause;
		if(pause)
		{
			COpenGL2DActivity.music.pauseBackgroundMusic();
		}
		else
		{
			
			COpenGL2DActivity.music.rewindBackgroundMusic();
		}
	}

	public static void setSoundPause(boolean pause)
	{
		COpenGL2DActivity.soundPause=pause;
		// Unpausing only clears the flag; effects stopped by pausing are not restarted.
		if(pause)
		{
			COpenGL2DActivity.sound.stopAllEffects();
		}
	}
	
	public static void pauseAllSound()
	{
		COpenGL2DActivity.sound.pauseAllEffects();
	}
	
	public static void resumeAllSound()
	{
		COpenGL2DActivity.sound.resumeAllEffects();
	}
	
	public static boolean getMusicPause()
	{
		return COpenGL2DActivity.musicPause;
	}
	
	public static boolean getSoundPause()
	{
		return COpenGL2DActivity.soundPause;
	}
	
	public static int preloadEffect(String sound_path)
	{
		 return COpenGL2DActivity.sound.preloadEffect(sound_path);
	}
	
}
