package com.nordelor.android.framework.media;

import java.util.ArrayList;
import java.util.HashMap;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Sound effects through a SoundPool: each asset path is loaded once, and playEffect returns the
 * SoundPool stream id. Called from both the GL and UI threads, hence synchronized.
 */
public class MySound
{
	private static final int MAX_STREAMS = 8;
	// One-shot streams end by themselves, so only the last few are kept.
	private static final int KEPT = 16;
	
	private Context context;
	private SoundPool pool;
	// path -> SoundPool sound id
	private HashMap<String, Integer> sounds = new HashMap<String, Integer>();
	// the last one-shot streams started, oldest first
	private ArrayList<Integer> streams = new ArrayList<Integer>();
	// looping streams, kept until stopped
	private ArrayList<Integer> loops = new ArrayList<Integer>();
	private float volume = 1.0f;
	
	public MySound(Context context)
	{
		this.context = context;
		// At most MAX_STREAMS play at once; when more start, SoundPool stops streams by priority.
		pool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
	}
	
	/**
	 * Returns the sound id, or -1 if the path can't be opened.
	 */
	public synchronized int preloadEffect(String path)
	{
		// A path is loaded only once; an open that failed is not cached, so it is tried again on
		// the next call.
		Integer id = sounds.get(path);
		if(id == null)
		{
			try(AssetFileDescriptor fd = context.getAssets().openFd(path))
			{
				// SoundPool.load is asynchronous, so a play right after the first load can return
				// 0, and this method then returns -1.
				id = pool.load(fd, 1);
			}
			catch(Exception e)
			{
				return -1;
			}
			sounds.put(path, id);
		}
		return id;
	}
	
	/**
	 * Returns the stream id for stopEffect, or -1 if nothing was started.
	 */
	public synchronized int playEffect(String path, boolean loop)
	{
		int id = preloadEffect(path);
		if(id == -1)
			return -1;
		// Loops get the higher priority so the pool steals one-shot streams first.
		int stream = pool.play(id, volume, volume, loop ? 2 : 1, loop ? -1 : 0, 1.0f);
		// Stream id 0 means SoundPool started nothing.
		if(stream == 0)
			return -1;
		if(loop)
			loops.add(stream);
		else
		{
			streams.add(stream);
			// Streams dropped here are no longer paused, resumed or stopped by the all-effects
			// methods.
			if(streams.size() > KEPT)
				streams.remove(0);
		}
		return stream;
	}
	
	public synchronized void stopEffect(int stream)
	{
		pool.stop(stream);
		// Integer.valueOf makes this a removal by value; a plain int would remove by index.
		streams.remove(Integer.valueOf(stream));
		loops.remove(Integer.valueOf(stream));
	}
	
	public synchronized void unloadEffect(String path)
	{
		Integer id = sounds.remove(path);
		// The path can be loaded again later under a new sound id.
		if(id != null)
			pool.unload(id);
	}
	
	public synchronized void pauseAllEffects()
	{
		for(int stream : started())
			pool.pause(stream);
	}
	
	public synchronized void resumeAllEffects()
	{
		for(int stream : started())
			pool.resume(stream);
	}
	
	public synchronized void stopAllEffects()
	{
		// Only tracked streams are stopped; older one-shots trimmed from the list play on until
		// they end.
		for(int stream : started())
			pool.stop(stream);
		streams.clear();
		loops.clear();
	}
	
	/**
	 * Applies to the running streams and to later ones.
	 */
	public synchronized void setEffectsVolume(float vol)
	{
		volume = vol;
		for(int stream : started())
			pool.setVolume(stream, vol, vol);
	}
	
	public synchronized void end()
	{
		// The pool is not recreated, so this object plays nothing after end.
		pool.release();
		sounds.clear();
		streams.clear();
		loops.clear();
	}
	
	private ArrayList<Integer> started()
	{
		// A fresh list, so callers can loop over it while the tracked lists change.
		ArrayList<Integer> all = new ArrayList<Integer>(streams);
		all.addAll(loops);
		return all;
	}
}
