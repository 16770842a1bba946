/*
 * Plays short sound effects through one shared SoundPool keyed by integer ids. initSounds must run
 * first to create the pool and map. loadSounds then registers raw resources under keys 51 to 63.
 * playSound plays a key at the current music-stream volume unless effects are off, and records the
 * stream id so stopSound can stop it. cleanup releases the pool and clears the shared state.
 */
package com.vallafen.bubblecrushmania;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;

public class Sound {

    private static Sound _instance;
    private static SoundPool mSoundPool;
    private static HashMap<Integer, Integer> mSoundPoolMap;
    // The stream each key last played on: stop takes a stream id, not a sample id.
    private static SparseIntArray mStreamIds = new SparseIntArray();
    private static AudioManager mAudioManager;
    private static Context mContext;

    public static synchronized Sound getInstance() 
    {

    	if (_instance == null)
    		_instance = new Sound();

            return _instance;
    }
    
    @SuppressLint("UseSparseArrays")
	public static void initSounds(Context theContext) 
    {
            mContext = theContext;
            // Allows up to four simultaneous streams on the music stream.
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
            mSoundPoolMap = new HashMap<Integer, Integer>();
            mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void loadSounds() 
    {
            mSoundPoolMap.put(51,mSoundPool.load(mContext,R.raw.music,1));
            mSoundPoolMap.put(52,mSoundPool.load(mContext,R.raw.push,1));
            mSoundPoolMap.put(53,mSoundPool.load(mContext,R.raw.erase2,1));
            mSoundPoolMap.put(54,mSoundPool.load(mContext,R.raw.good,1));
            mSoundPoolMap.put(55,mSoundPool.load(mContext,R.raw.amazing,1));
            mSoundPoolMap.put(56,mSoundPool.load(mContext,R.raw.great,1));
            mSoundPoolMap.put(57,mSoundPool.load(mContext,R.raw.excelent,1));
            mSoundPoolMap.put(58,mSoundPool.load(mContext,R.raw.complete,1));   
            mSoundPoolMap.put(59,mSoundPool.load(mContext,R.raw.fruiteclick,1));   
            mSoundPoolMap.put(60,mSoundPool.load(mContext,R.raw.fail,1));
            mSoundPoolMap.put(61,mSoundPool.load(mContext,R.raw.bubble,1));
            mSoundPoolMap.put(62,mSoundPool.load(mContext,R.raw.bubble1,1));
            mSoundPoolMap.put(63,mSoundPool.load(mContext,R.raw.bubble2,1));
            
    }



    public static void playSound(int index) 
    {
            int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
           if(Game_play.soundoff==false){
            // index must be a key put by loadSounds; the sample plays once at normal rate and its
            // stream id replaces the key's previous one.
            mStreamIds.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f));
           }
    }
    public static void stopSound(int index)
   {
    	  // Only the key's latest stream is stopped; a key never played gives the SparseIntArray
    	  // default of 0.
    	  mSoundPool.stop(mStreamIds.get(index)); 
   }
    /**
     * After this, initSounds must run again before any sound is loaded or played.
     */
    public static void cleanup() 
    {
            mSoundPool.release();
            mSoundPool = null;
            mSoundPoolMap.clear();
            mStreamIds.clear();
            mAudioManager.unloadSoundEffects();
            _instance = null;
    }
}
