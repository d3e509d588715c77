/*
 * Renders frames on the GL thread and owns the current Screen, switching screens when changeScreen
 * asks. A switch stores a ReleaseListener and sets m_bChangingState. On a later frame the old
 * screen is released and the listener installs the next one, which setScreen accepts only once
 * curScreen is null. With a ChangeJudgeListener the release waits for changeOver and the unpause
 * for openOver, while its paint draws over the frame. Frames shorter than
 * Device.MIN_FRAME_INTERVAL are padded with sleep.
 */
package com.nordelor.android.framework;

import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.Display;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.core.graphics.glgraphics.GLGraphics;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;
import com.nordelor.android.framework.view.widget.ImageButton;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class COpenGL2DRender implements GLSurfaceView.Renderer
{
	private COpenGL2DActivity m_actMain;
	private Screen curScreen = null;
	boolean m_bSurfaceCreated = false;
	
	GLGraphics g;
	
	boolean m_bChangingState;
	
    private boolean firstcreate;

	
	public COpenGL2DRender(COpenGL2DActivity actMain)
	{
		m_actMain = actMain;
		
		g = new GLGraphics(m_actMain);
		
		m_bChangingState = false;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		

		// Called on every surface creation, since a recreated GL context starts without the
		// earlier native state.
		this.m_actMain.nativeInitGL(COpenGL2DActivity.inst.getPackageResourcePath(),Device.MAX_SCREEN_WIDTH,Device.MAX_SCREEN_HEIGHT);
		// Scale factors and the reduce flag are computed only on the first creation.
		if(!m_bSurfaceCreated)
		{
			Display d = this.m_actMain.getWindowManager().getDefaultDisplay(); 
			
			COpenGL2DActivity.Scale_Width = d.getWidth() / (float)Device.MAX_SCREEN_WIDTH;
			COpenGL2DActivity.Scale_Height = d.getHeight() / (float)Device.MAX_SCREEN_HEIGHT;
			
	        int width = d.getWidth();
	        if(width < 800 || Build.MODEL.equals("XT800"))
	        	COpenGL2DActivity.reduce = true;
		
		}
		m_bSurfaceCreated = true;
		last_tick = System.currentTimeMillis();
		// Any creation after the first marks graphics for reload on the next frame, since a new
		// context drops earlier textures.
		if(this.firstcreate)
		{
		      reload = true;
		}
		this.firstcreate = true;
		
		
    }
	
	
	
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		m_actMain.nativeResize(width,height);
	}

	private long last_tick = 0;
    
	private long cur_tick = 0;
	
	public static boolean reload;
	
    public static long sleeptime = 0;
    /**
     * Adds to the stored value rather than replacing it.
     */
    public static void setSleep(int ms)
    {
    	sleeptime += ms;
    }
    
	@Override
	public void onDrawFrame(GL10 gl)
	{
		cur_tick = System.currentTimeMillis();
		
		
		if(m_bSurfaceCreated)
		{
			if(reload)
			{
				GLGraphics.inst.reLoad();
				reload = false;
			}
			g.freeAllText();
			if(rel != null)
			{
				// With a listener and a previous screen, release waits until changeOver is true;
				// m_bChangingState stays set so the branch below later waits for openOver.
				if(COpenGL2DActivity.cjListener != null && havescreen)
				{
					if(COpenGL2DActivity.cjListener.changeOver())
					{
				
						if(curScreen != null)
							curScreen.releaseRes();
						curScreen = null;
						System.gc();
						rel.changeScreen();
						rel = null;
					}
				}
				else
				{
					
					// Without a listener, or with no previous screen, the switch is immediate; the
					// setPause call below relies on rel.changeScreen having installed a screen
					// through setScreen.
					if(curScreen != null)
						curScreen.releaseRes();
					curScreen = null;
					System.gc();
					if(ImageButton.getBaseSound() != null)
					{
						Screen.preloadEffect(ImageButton.getBaseSound());
					}
					rel.changeScreen();
					curScreen.setPause(false);
					m_bChangingState = false;
					
					rel = null;
				}
			}
			else if(COpenGL2DActivity.cjListener != null && m_bChangingState)
			{
				if(COpenGL2DActivity.cjListener.openOver())
				{
					curScreen.setPause(false);
					m_bChangingState = false;

				}
			}
			
			if(curScreen != null)
			{
				curScreen.proc();
				curScreen.draw(g);
			}
			if(COpenGL2DActivity.cjListener != null && m_bChangingState)
				COpenGL2DActivity.cjListener.paint(g);
			// Restores the full design-area clip before update, so a clip set by the screen or
			// listener does not carry over.
			g.setClip(0, 0, Device.MAX_SCREEN_WIDTH, Device.MAX_SCREEN_HEIGHT);
			
			g.update();
			
		}
		
		
		last_tick = System.currentTimeMillis();
	
		// Example: with a 30 ms minimum and a 12 ms frame, the thread sleeps 18 ms; frames
		// measured at 0 ms are not padded.
		if(last_tick - cur_tick < Device.MIN_FRAME_INTERVAL && last_tick - cur_tick > 0)
		{
			try
			{
				Thread.sleep(Math.max(Device.MIN_FRAME_INTERVAL - (last_tick - cur_tick),1));
			}
			catch (InterruptedException e)
			{
			}
		}
		
	}
	private ReleaseListener rel;
	boolean havescreen;
	/**
	 * Pauses the current screen at once; havescreen records whether one existed, which decides
	 * above whether to wait on the listener.
	 */
	public void changeScreen(ReleaseListener r)
	{
		rel = r;
		m_bChangingState = true;
		havescreen = false;
		if(curScreen != null)
		{
			havescreen = true;
			curScreen.setPause(true);
		}
	}
	/**
	 * While a screen is still set the new one is silently ignored, so a replacement must go
	 * through changeScreen, which clears curScreen first.
	 */
	public void setScreen(Screen s)
	{
		try
		{
			if(curScreen != null)
			{
				throw new Exception("curScreen is not released\n");
			}
			curScreen = s;
		}
		catch (Exception e)
		{
			return;
		}
		
	}
	public Screen getCurrentScreen()
	{
		return curScreen;
	}
	public Screen getScreen()
	{
		return curScreen;
	}
    
}
