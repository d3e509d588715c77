/*
 * Plays one asset file through a MediaPlayer on a worker thread that each play or loop call
 * starts. The status field, read and written under lock, steers that thread: PLAYING lets it
 * prepare and start the player and then poll every three seconds, and an EXIT set by stop,
 * release, completion or error makes it stop and release the player, then call callback. Near the
 * end of the track it calls schedule once. Both hooks do nothing here and are meant to be
 * overridden.
 */
package com.nordelor.android.framework.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.nordelor.android.framework.COpenGL2DActivity;

public class AssetsSound implements 
	Runnable, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {
	public static final int PREPARED = 0;
	public static final int PLAYING = 1;
	public static final int PAUSE = 2;
	public static final int EXIT = 3;
	
	private MediaPlayer player;
	
	private Object lock = new Object();
	
	private boolean started;
	private boolean paused;
	private boolean done;
	private boolean loop;
	
	private int buffer;
	
	/**
	 * Only play and loop set PLAYING; the other methods and the listeners only set EXIT.
	 */
	private int status = PREPARED;
	
	private float vol = 1.0f;
	
	private String fileName;
	
	private Context context;
	
	public AssetsSound(String name){
		fileName = name;
		context = COpenGL2DActivity.inst;
	}
	
	private Thread soundThread;
	
	@Override
	public void run(){
		synchronized(lock){
			if(player == null){
				player = new MediaPlayer();
			}
		}
		
		try{
			player.setOnCompletionListener(this);
			player.setOnErrorListener(this);
			player.setOnBufferingUpdateListener(this);

			// wait for a file name while still prepared or playing
			synchronized(lock){
				// The wait ends when a file name is set or status leaves PREPARED and PLAYING,
				// checking again at least every 250 ms.
				while(true){
					if(fileName != null)break;
					if(status != AssetsSound.PREPARED && status != AssetsSound.PLAYING)break;
					lock.wait(250);
				}
			}
			
			if(fileName != null){
				setDataSource(fileName, loop);
			}
			else{
				synchronized(lock){
					status = AssetsSound.EXIT;
				}
			}
			
			// Because play and loop set PLAYING before starting the thread, this loop normally
			// ends at once.
			synchronized(lock){
				while(true){
					if(status != PREPARED)break;
					lock.wait();
				}
			}

			int s;
			synchronized(lock){
				s = status;
			}
			// If status became EXIT in the meantime, the player is never started but is still
			// stopped and released below.
			if(s == PLAYING){
				player.start();
			}

			int total = 0;
			int position;
			
			// Because lock.wait gives up the lock, the query and setter methods see started as
			// true and can reach the player while this loop is running.
			synchronized (lock) {
				started = true; 
				while(true){
					if(status != PLAYING)break;
					if(!done){
						total = player.getDuration();
						position = player.getCurrentPosition();
						// With total 180000 ms and position 171000 ms, 181000 > 180000, so
						// schedule(180000, 171000) runs. The done flag is cleared nowhere in this
						// class, so this happens at most once for the object.
						if(total > 0 && position + 10000 > total){
							done = true;
							schedule(total, position);
						}
					}
					lock.wait(3000);
				}
				
				started = false;
			}
			
			player.stop();
			player.release();
			synchronized(lock){
				player = null;
			}
		}catch(Exception e){
			// A player left by a failure is released too; one released elsewhere is already gone.
			synchronized(lock){
				if(player != null){
					player.release();
					player = null;
				}
			}
		}
		
		synchronized(lock){
			status = AssetsSound.EXIT;
		}
		
		// callback runs on the worker thread after status has been set to EXIT.
		callback();
	}
	
	public void schedule(int total, int position){
		// Override it!
	}
	
	public void callback(){
		// Override it!
	}
	
	/**
	 * While a non-looping track is PLAYING, this call does nothing. stopLoop acts only on a
	 * looping player.
	 */
	public void play(){
		try {
			synchronized(lock){
				// if loop and playing, stop it.
				stopLoop();
				// if not playing
				if(status != AssetsSound.PLAYING){
					loop = false;
					paused = false;
					status = PLAYING;
					soundThread = new Thread(this);
					soundThread.start();
					lock.notifyAll();
				}
			}
		} catch (Exception e) { }
	}

	public void loop(){
		try {
			synchronized(lock){
				// if loop and playing, stop it.
				stopLoop();
				// if not playing
				if(status != AssetsSound.PLAYING){
					loop = true;
					paused = false;
					status = PLAYING;
					soundThread = new Thread(this);
					soundThread.start();
					lock.notifyAll();
				}
			}
		} catch (Exception e) { }
	}
	
	/**
	 * fileName is set before the thread starts, so the thread's wait for a name ends at once.
	 */
	public void play(String name) {
		try {
			synchronized(lock){
				// if loop and playing, stop it.
				stopLoop();
				// if not playing
				if(status != AssetsSound.PLAYING){
					loop = false;
					paused = false;
					status = PLAYING;
					fileName = name;
					soundThread = new Thread(this);
					soundThread.start();
					lock.notifyAll();
				}
			}
		} catch (Exception e) { }
	}
	
	/**
	 * Caller must hold lock; status is set before the player is released so the waiting thread
	 * leaves its loop, and the caller goes on only once that thread has ended, so it can't take
	 * the next player for its own.
	 */
	private void stopLoop() throws InterruptedException{
		if(loop && player != null){
			status = EXIT;
	    	player.stop();
			player.release();
	    	player = null;
			lock.notifyAll();
			while(soundThread.isAlive()){
				lock.wait(10);
			}
		}			
	}

	/**
	 * Each call switches between pause and resume. Without a player, nothing happens and paused
	 * keeps its value.
	 */
	public void pause() {
		synchronized(lock){
			if(player != null){
				if(paused){
					player.start();
				}
				else{
					player.pause();
				}
				paused = !paused;	
				lock.notifyAll();
			}		
		}
	}
	
	public void reset() {
		stop();
	}
	
	public void release() {
		synchronized(lock){
			if(player != null){
				loop = false;
				status = EXIT;
		    	player.release();
				player = null;
				lock.notifyAll();
			}		
		}
	}
	
	/**
	 * Only the flag changes here; the worker thread stops and releases its own player once it
	 * wakes.
	 */
	public void stop() {
		synchronized(lock){
			loop = false;
			status = EXIT;
			lock.notifyAll();
		}
	}

	public void setDataSource(String file){
		setDataSource(file, false);
	}
	
	/**
	 * Any failure in opening or preparing is swallowed, including a null player, so callers can't
	 * tell whether the source was set.
	 */
	public void setDataSource(String file, boolean looping){
		synchronized(lock){
			try (AssetFileDescriptor fd = context.getAssets().openFd(file)) {
				player.setDataSource(
						fd.getFileDescriptor(), 
						fd.getStartOffset(), 
						fd.getLength());
				player.prepare();
				player.setLooping(looping);
			} catch (Exception e) { }
			lock.notifyAll();
		}
	}
	
	/**
	 * Blocks until the worker thread has finished its cleanup.
	 */
	private void exit(){
		synchronized(lock){
			loop = false;
			status = EXIT;
			lock.notifyAll();
		}
		
		try {
			soundThread.join();
		} catch (InterruptedException e) { }
	}
	
	/**
	 * This has an effect only while the worker is in its polling loop; otherwise the call is
	 * ignored.
	 */
	public void setLooping(boolean looping){
		synchronized(lock){
			if(player != null && started){
				loop = looping;
				player.setLooping(looping);
				lock.notifyAll();
			}
		}
	}
	
	public boolean isLooping(){
    	boolean ret = false;
    	
    	synchronized(lock){
    		if(player != null && started){
    			ret = player.isLooping();
    		}
    	}
    	
    	return ret;
	}
	
	public boolean isPlaying(){
    	boolean ret = false;
    	
    	synchronized(lock){
    		if(player != null && started){
    			ret = player.isPlaying();
    		}
    	}
	
		return ret;
	}
	
	/**
	 * Returns the last volume applied through setVolume, which is 1.0 until then.
	 */
	public float getVolue(){
		return vol;
	}
	
	public void setVolume(float _vol){
		synchronized(lock){
			if(player != null && started){
		    	player.setVolume(_vol, _vol);
		    	vol = _vol;
		    	lock.notifyAll();
			}
		}
	}
	
	public int getPosition(){
    	int ret = 0;
    	synchronized(lock){
	    	if(player != null && started){
	    		ret = player.getCurrentPosition();
	    	}
    	}
    	return ret;
	}
	
	public int getDuration(){
    	int ret = 0;
    	synchronized(lock){
	    	if(player != null && started){
	    		ret = player.getDuration();
	    	}
    	}
    	return ret;
	};
	
	@Override
	protected void finalize() throws Throwable {
		exit();
		super.finalize();
	}

	public int getBuffer(){
		synchronized(lock){
			return buffer;
		}
	}

	public String getName(){
		return fileName;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		synchronized(lock){
			status = EXIT;
			lock.notifyAll();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
    	synchronized(lock){
			status = EXIT;
			lock.notifyAll();
    	}
    	return false;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		synchronized(lock){
			buffer = percent;
		}
	}
}
