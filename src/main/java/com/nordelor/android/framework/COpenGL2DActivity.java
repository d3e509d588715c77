/*
 * Hosts the OpenGL game as one activity. It loads two native libraries, builds the GL view and the
 * static music and sound players on first creation, then hands control to the subclass through
 * onMain. Static fields such as inst, music, sound, the scale factors and the pause flags are
 * shared with the renderer and view, so one instance is meant to be current at a time. On pause it
 * stops the music, pauses effects and pauses the current screen behind a dialog; on resume it
 * restarts them. Key, touch and screen-change calls go to the view, which passes them to the
 * renderer.
 */
package com.nordelor.android.framework;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.nordelor.android.framework.media.MyMusic;
import com.nordelor.android.framework.media.MySound;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.ly.a17.MainActivity;

public abstract class COpenGL2DActivity extends Activity
{
	/**
	 * The current instance; static helpers such as detectOpenGLES, getFreeMem and exitApplication
	 * read it, so they need onCreate to have run first.
	 */
	public static COpenGL2DActivity inst = null;
	protected COpenGL2DView m_glvMain;
	
	/**
	 * Optional transition listener; while it is set, the renderer waits on its changeOver and
	 * openOver answers during a screen change and lets it paint over the frame.
	 */
	public static ChangeJudgeListener cjListener;
	
	public static void setChangeListener(ChangeJudgeListener c)
	{
		cjListener = c;
	}
	
	
	
	/**
	 * Runs once when the class loads, before any native method below can be called.
	 */
	static 
	{
		System.loadLibrary("zip");
		System.loadLibrary("ngraphics");
	}
	
	/**
	 * Ratio of real display size to the fixed design size, set by the renderer on its first
	 * surface creation; for example a 1280-pixel-wide display with a design width of 640 gives
	 * 2.0.
	 */
	public static float Scale_Width;
	public static float Scale_Height;
	
	/**
	 * Set by the renderer when the display is narrower than 800 pixels or the device model is
	 * XT800.
	 */
	public static boolean reduce;
	
	
	@Override
	protected void onPause()
	{
		super.onPause();
		
		if(music != null)
		{
				if(music.isBackgroundMusicPlaying())
				{
					music.stopBackgroundMusic();
				}
		}
		if(sound != null)
		{
			sound.pauseAllEffects();
		}
		// A screen that shows its own dialog, or is already paused, gets no second pause dialog.
		if(m_glvMain.getCurrentScreen() != null && m_glvMain.getCurrentScreen().getDialog() == null)
		{
			if(!m_glvMain.getCurrentScreen().getPause())
			{
				m_glvMain.getCurrentScreen().setPause(true);
				new AlertDialog.Builder(this)
				.setMessage("Press to back game.")
				.setPositiveButton("O K", new DialogInterface.OnClickListener()
				{
		
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						m_glvMain.getCurrentScreen().setPause(false);
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener()
				{
					
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
					{
						// Returns false so the dialog's own back-key handling still runs after the
						// screen is unpaused.
						if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
						{
							m_glvMain.getCurrentScreen().setPause(false);
						}
						return false;
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
				
					@Override
					public void onCancel(DialogInterface dialog)
					{
						m_glvMain.getCurrentScreen().setPause(false);
					}
				})
				.show();
				MainActivity.showMoreApps();
			}
		}
			
	}
	 
	@Override
	protected void onResume()
	{
		super.onResume();
		if(music != null)
		{
			// Music restarts, looping, only if the user has not switched it off and a track path
			// was stored.
			if(!musicPause && musicpath != null)
			{
				music.playBackgroundMusic(musicpath, true);
			}
		}
		if(sound != null)
		{
			if(!soundPause)
				sound.resumeAllEffects();
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The first created activity sets up the view and media. One created again after the
		// earlier was destroyed lets go of its screen and sounds and starts the game anew.
		if(inst == null || inst.isDestroyed())
		{
			if(inst != null)
			{
				if(inst.getCurrentScreen() != null)
					inst.getCurrentScreen().releaseRes();
				// sound is static, so this ends the player made by the destroyed instance before a
				// new one replaces it.
				sound.end();
			}
			inst = this;
			music = new MyMusic(inst);
			sound = new MySound(inst);
			m_glvMain = new COpenGL2DView(this);
			this.setContentView(m_glvMain);
			// Runs after the view is set as content, so the subclass can call setScreen or
			// changeScreen here.
			onMain();
		}
	}
	
	protected abstract void onMain();
	/**
	 * Empty hook for subclasses to save state; exit calls it before exitApplication.
	 */
	public void exitSave(){}
	public void exit()
	{
		exitSave();
		exitApplication();
	}
	/**
	 * Starts native GL with the APK path and the design size; the renderer calls it on each
	 * surface creation.
	 */
	native void nativeInitGL(String apkpath, int w, int h);
    native void nativeResize(int w, int h);
    public native void nativeDraw(int[] pixels);
    public native int loadTex(byte[] bs);
    public native int loadTexARGB(int[] ia);
    public native int loadTexARGB(int[] ia, int w, int h);
    public native void deleteTex(int id);
    public native int loadBmp(byte[] bs);
    
    public static boolean detectOpenGLES() 
    {
        ActivityManager am =
            (ActivityManager) inst.getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo info = am.getDeviceConfigurationInfo();
        // A zero reqGlEsVersion means no OpenGL ES version is reported; any other value counts as
        // support.
        return (info.reqGlEsVersion != 0x0);
    }
    
    /**
     * User switches: musicPause keeps onResume from restarting music, soundPause from resuming
     * effects.
     */
    public static boolean musicPause;
    
    public static boolean soundPause;
    
    public static boolean screenpause;
    
    public static MyMusic music;
    public static MySound sound;

    /**
     * Path of the current background track, replayed in onResume.
     */
    public static String musicpath;
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The view returns true when the current screen consumed the key; otherwise the default
		// Activity handling runs.
		if(m_glvMain != null)
			if(m_glvMain.onKeyDown(keyCode, event))
				return true;
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(m_glvMain != null)
		{
			m_glvMain.TouchEvent(event);
			
		}
		
		
		// Touches are always reported as consumed, even when there is no view.
		return true;
		
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if(m_glvMain != null)
			if(m_glvMain.onKeyUp(keyCode, event))
				return true;
		// A back key the screen did not consume is swallowed here by returning true; every other
		// key goes to the default handling.
		switch(keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			break;

			default:
				return super.onKeyUp(keyCode, event);
		}
		
		return true;
	}
	public void changeScreen(ReleaseListener r)
	{
		m_glvMain.changeScreen(r);
	}
	public void setScreen(Screen s)
	{
		m_glvMain.setScreen(s);
	}
	public Screen getCurrentScreen()
	{
		return m_glvMain.getCurrentScreen();
	}
	/**
	 * Returns the available system memory in bytes, as ActivityManager.MemoryInfo reports it.
	 */
	public static long getFreeMem() 
	{
	    ActivityManager activityManager = (ActivityManager) inst.getSystemService(Context.ACTIVITY_SERVICE);  
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();    
        activityManager.getMemoryInfo(info);  
	    return info.availMem;
	}
	public static Activity getCurActivity()
	{
		return inst;
	}
	
	public static void exitApplication()
	{
        // 当前进程杀死
	        android.os.Process.killProcess(android.os.Process.myPid());    
	        sound.end();
	        music.end();
	        inst.onDestroy();
	        inst.finish();
	        System.exit(0);
	}
}
