/*
 * Creates and runs the renderer, forwards screen changes to it, and turns input into calls on the
 * renderer's current Screen. Touch coordinates are scaled from display pixels to the fixed design
 * size before they reach the screen. All touch and key input is dropped while the renderer's
 * m_bChangingState is set. The activity, renderer and screen size sit in static fields for other
 * code to read.
 */
package com.nordelor.android.framework;

import android.opengl.GLSurfaceView;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.nordelor.android.framework.config.Device;
import com.nordelor.android.framework.view.Screen;
import com.nordelor.android.framework.view.release.ReleaseListener;

public final class COpenGL2DView extends GLSurfaceView
{
	
	
	public static COpenGL2DActivity m_actMain;
	
	public static COpenGL2DRender m_renderer;
	public static int m_nScrWidth = 0;
	public static int m_nScrHeight = 0;
	public static boolean isSound = true;
	public static boolean isEffect = true;
	
	COpenGL2DView(COpenGL2DActivity actMain)
	{
		super(actMain);
		m_actMain = actMain;
		
		m_renderer = new COpenGL2DRender(actMain);
		
        
        
		setRenderer(m_renderer);
		
		
		// Read from the renderer's GLGraphics, so this must follow the renderer's construction.
		m_nScrWidth = m_renderer.g.getScreenWidth();
		m_nScrHeight = m_renderer.g.getScreenHeight();
		
		setKeepScreenOn(true);
	}
	public void changeScreen(ReleaseListener r)
	{
		m_renderer.changeScreen(r);
	}
	public void setScreen(Screen s)
	{
		m_renderer.setScreen(s);
	}
	public Screen getCurrentScreen()
	{
		return m_renderer.getCurrentScreen();
	}
	
	

	public boolean TouchEvent(MotionEvent event)
	{
		// Touches are dropped during a screen transition so the outgoing or incoming screen never
		// sees them.
		if(m_renderer.m_bChangingState)
			return false;
		Screen s = m_renderer.getScreen();
		if(s != null)
		{
			Display d = m_actMain.getWindowManager().getDefaultDisplay(); 
			int count = event.getPointerCount();  // 获取触摸点的个数
         
            // Each row holds design x, design y and pointer id.
            int[][] position = new int[count][3];
            for (int i = 0; i < position.length; i++)
            {
                // The cast truncates getX before scaling; e.g. x 400.7 on an 800-wide display with
                // design width 480 gives 400*480/800 = 240.
                position[i][0] = (int) event.getX(i)*Device.MAX_SCREEN_WIDTH / d.getWidth();                      // 触摸点相对于View边框的距离
                position[i][1] = (int) event.getY(i)*Device.MAX_SCREEN_HEIGHT / d.getHeight();
                position[i][2] = event.getPointerId(i);
            }
            
            int actionMask = event.getAction() & MotionEvent.ACTION_MASK;  // 解析event.action的值，得到用户动作
            switch (actionMask)
            {
                case MotionEvent.ACTION_DOWN:
                	return s.onTouchDown(new int[]{position[0][0],position[0][1],position[0][2]});
                	
                case MotionEvent.ACTION_POINTER_DOWN:
                	// The index of the pointer going down sits in the action bits above the mask,
                	// so shifting by 8 extracts it.
                	final int indexPointerDown = event.getAction() >> 8;
	        		final int idPointerDown = event.getPointerId(indexPointerDown);
	        		// Scaled in float here, then truncated when the array is built.
	        		final float xPointerDown = event.getX(indexPointerDown) *Device.MAX_SCREEN_WIDTH / d.getWidth();
	        		final float yPointerDown = event.getY(indexPointerDown)*Device.MAX_SCREEN_HEIGHT / d.getHeight();
	        		return s.onTouchDown(new int[]{(int)xPointerDown,(int)yPointerDown,idPointerDown});
                    
                case MotionEvent.ACTION_UP:
                	return s.onTouchUp(new int[]{position[0][0],position[0][1],position[0][2]});
  	
                case MotionEvent.ACTION_POINTER_UP:
                	final int indexPointerUp = event.getAction() >> 8;
	        		final int idPointerUp = event.getPointerId(indexPointerUp);
	        		final float xPointerUp = event.getX(indexPointerUp) *Device.MAX_SCREEN_WIDTH / d.getWidth();
	        		final float yPointerUp = event.getY(indexPointerUp)*Device.MAX_SCREEN_HEIGHT / d.getHeight();
	        		return s.onTouchUp(new int[]{(int)xPointerUp,(int)yPointerUp,idPointerUp});
	  	
  	
                case MotionEvent.ACTION_MOVE:
                	// Move passes every pointer at once, unlike down and up, which pass one.
                	return s.onTouchMove(position);
            }
           
		}
		// Other action types, or no current screen, fall back to the default view handling.
		return super.onTouchEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		Screen s = m_renderer.getScreen();
		// Returning false without a screen or during a transition lets the activity's default key
		// handling run.
		if(s != null && !m_renderer.m_bChangingState)
			return s.keyPressed(keyCode);
		else return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		Screen s = m_renderer.getScreen();
		if(s != null && !m_renderer.m_bChangingState)
			return s.keyRelease(keyCode);
		else return false;
	}

}
