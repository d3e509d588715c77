package com.nordelor.android.framework.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.nordelor.android.framework.COpenGL2DActivity;

/**
 * Background music: one asset track at a time through a MediaPlayer. Called from both the GL
 * thread (Screen) and the UI thread (activity), hence synchronized.
 */
public class MyMusic
{
	private Context context;
	private MediaPlayer player;
	private boolean loop = true;
	private float volume = 1.0f;
	
	public MyMusic(Context context)
	{
		this.context = context;
	}
	
	/**
	 * Replaces the current track; a file that can't be played leaves no track.
	 */
	public synchronized void playBackgroundMusic(String path, boolean loop)
	{
		// The old player is released first, so a failed load leaves no track rather than the old
		// one.
		end();
		this.loop = loop;
		// The descriptor is closed after prepare; MediaPlayer allows closing it once setDataSource
		// has returned.
		try(AssetFileDescriptor fd = context.getAssets().openFd(path))
		{
			player = new MediaPlayer();
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.prepare();
			// Looping and volume are applied to every new player, from the saved fields.
			player.setLooping(loop);
			player.setVolume(volume, volume);
			player.start();
		}
		catch(Exception e)
		{
			// Releases a player that was created but failed to prepare or start.
			end();
		}
	}
	
	public synchronized boolean isBackgroundMusicPlaying()
	{
		return player != null && player.isPlaying();
	}
	
	/**
	 * Stops and drops the track; playing again starts it from the beginning.
	 */
	public synchronized void stopBackgroundMusic()
	{
		end();
	}
	
	public synchronized void pauseBackgroundMusic()
	{
		// Pausing only while playing, so a missing or stopped player is left alone.
		if(isBackgroundMusicPlaying())
		{
			player.pause();
		}
	}
	
	/**
	 * Starts from the beginning the track Screen.playMusic named last, which may never have been
	 * played if it was named while music was paused.
	 */
	public synchronized void rewindBackgroundMusic()
	{
		// The loop flag is the one from the last playBackgroundMusic call.
		playBackgroundMusic(COpenGL2DActivity.musicpath, loop);
	}
	
	/**
	 * Kept for later tracks too.
	 */
	public synchronized void setBackgroundVolume(float vol)
	{
		// The volume is stored before it is applied, so a later playBackgroundMusic uses it too.
		volume = vol;
		if(player != null)
		{
			player.setVolume(vol, vol);
		}
	}
	
	public synchronized void end()
	{
		if(player != null)
		{
			player.release();
			player = null;
		}
	}
}
