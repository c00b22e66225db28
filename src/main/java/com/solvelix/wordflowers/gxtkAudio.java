/*
 * Each channel keeps a state code (0 stopped, 1 playing, 2 paused by the game), and music keeps
 * the same codes in musicState. Because the pool never reports a finished stream, ChannelState
 * works out the end of a one-shot play from its start time, its rate and the sample length read at
 * load time. Suspend and Resume pause and restart only what was playing, and shift start times by
 * the time spent paused so these estimates stay right. gxtkSample.Discard calls UnloadSample,
 * which stops every channel still holding the sample before the pool frees it.
 */
package com.solvelix.wordflowers;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.SystemClock;

/**
 * Mojo's audio device on Android: samples play on 32 channels through a SoundPool, music streams
 * through a MediaPlayer. Files come from the assets ("monkey://data/...") or from storage.
 */
class gxtkAudio {
	/**
	 * Also the pool's stream limit, so valid channel numbers run from 0 to 31.
	 */
	static final int CHANNELS=32;

	/**
	 * SoundPool cannot report whether a stream still plays, so a channel remembers when its
	 * one-shot sample started and how long it lasts.
	 */
	static final class Channel {
		int stream;
		float volume=1.0f;
		float pan=0.0f;
		float rate=1.0f;
		/**
		 * 0 stopped, 1 playing, 2 paused by PauseChannel; a suspended channel keeps state 1.
		 */
		int state;
		boolean looping;
		/**
		 * Shifted on resume so that uptime minus startMs is the time actually played.
		 */
		long startMs;
		/**
		 * Played time saved at a pause: started at 1000 and paused at 1500 gives 500; a resume at
		 * 4000 then sets startMs to 3500.
		 */
		long pausedElapsed;
		/**
		 * Milliseconds; 0 when unknown, which makes a one-shot count as stopped at its first
		 * ChannelState check.
		 */
		long duration;
		gxtkSample sample;
		/**
		 * Marks channels paused by Suspend, so Resume leaves channels the game paused itself
		 * (state 2) paused.
		 */
		boolean suspended;
	}

	SoundPool pool;
	Channel[] channels;
	MediaPlayer music;
	int musicState;
	/**
	 * Kept so that each new MediaPlayer in PlayMusic starts at the last volume set.
	 */
	float musicVolume;

	public gxtkAudio(){
		AudioAttributes t_attrs=new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_GAME)
			.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
			.build();
		pool=new SoundPool.Builder().setMaxStreams(CHANNELS).setAudioAttributes(t_attrs).build();
		channels=new Channel[CHANNELS];
		for(int t_i=0;t_i<CHANNELS;t_i++){
			channels[t_i]=new Channel();
		}
		music=null;
		musicState=0;
		musicVolume=1.0f;
	}

	public final int Suspend(){
		// musicState stays 1, so Resume knows to restart it; music in state 2 stays paused.
		if(musicState==1){
			music.pause();
		}
		for(int t_i=0;t_i<CHANNELS;t_i++){
			Channel t_chan=channels[t_i];
			// ChannelState first retires ended one-shots, so they are not paused and later
			// resumed.
			if(ChannelState(t_i)==1){
				pool.pause(t_chan.stream);
				t_chan.pausedElapsed=SystemClock.uptimeMillis()-t_chan.startMs;
				t_chan.suspended=true;
			}
		}
		return 0;
	}

	public final int Resume(){
		if(musicState==1){
			music.start();
		}
		for(int t_i=0;t_i<CHANNELS;t_i++){
			Channel t_chan=channels[t_i];
			if(t_chan.suspended){
				pool.resume(t_chan.stream);
				t_chan.startMs=SystemClock.uptimeMillis()-t_chan.pausedElapsed;
				t_chan.suspended=false;
			}
		}
		return 0;
	}

	public final gxtkSample LoadSample(String t_path){
		gxtkSample t_sample=new gxtkSample();
		// A failed load gives null instead of an empty sample.
		if(!LoadSample__UNSAFE__(t_sample,t_path)){
			return null;
		}
		return t_sample;
	}

	/**
	 * Safe on a worker thread: it only touches the sample and the thread-safe pool.
	 */
	public final boolean LoadSample__UNSAFE__(gxtkSample t_sample,String t_path){
		// The platform throws unchecked exceptions as well as IOException for unreadable media.
		try{
			// A non-null result means the path names a packaged asset.
			String t_asset=BBAndroidGame.AssetPath(t_path);
			if(t_asset!=null){
				AssetFileDescriptor t_fd=BBAndroidGame.Activity().getAssets().openFd(t_asset);
				try{
					// The pool answers 0 when it cannot take the sound.
					int t_sound=pool.load(t_fd,1);
					if(t_sound==0){
						return false;
					}
					// The length is read here, inside the try, because the finally closes the
					// descriptor.
					t_sample.SetSound(this,t_sound,p_Duration(t_fd));
				}finally{
					t_fd.close();
				}
				return true;
			}
			String t_file=BBAndroidGame.AndroidGame().PathToFilePath(t_path);
			// Refuses an empty path or a path that is not a regular file before the pool sees it.
			if(t_file.length()==0 || !new java.io.File(t_file).isFile()){
				return false;
			}
			int t_sound=pool.load(t_file,1);
			if(t_sound==0){
				return false;
			}
			MediaMetadataRetriever t_mmr=new MediaMetadataRetriever();
			long t_duration=0;
			try{
				t_mmr.setDataSource(t_file);
				t_duration=p_ParseDuration(t_mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			}catch(RuntimeException t_ex){
				// Frees the pool's sound so nothing keeps it once the load fails; the outer catch
				// prints the error and returns false.
				pool.unload(t_sound);
				throw t_ex;
			}finally{
				t_mmr.release();
			}
			t_sample.SetSound(this,t_sound,t_duration);
			return true;
		}catch(Exception t_ex){
			bb_std_lang.print("Unable to load sample "+t_path+": "+t_ex);
			return false;
		}
	}

	/**
	 * A length that can't be read gives 0 rather than failing the load.
	 */
	private static long p_Duration(AssetFileDescriptor t_fd){
		MediaMetadataRetriever t_mmr=new MediaMetadataRetriever();
		try{
			t_mmr.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
			return p_ParseDuration(t_mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		}catch(RuntimeException t_ex){
			return 0;
		}finally{
			try{
				t_mmr.release();
			}catch(Exception t_ex){
			}
		}
	}

	/**
	 * Null or non-numeric text gives 0; " 1250 " gives 1250.
	 */
	private static long p_ParseDuration(String t_ms){
		if(t_ms==null){
			return 0;
		}
		try{
			return Long.parseLong(t_ms.trim());
		}catch(NumberFormatException t_ex){
			return 0;
		}
	}

	/**
	 * Channels still playing the sample stop with it.
	 */
	final void UnloadSample(gxtkSample t_sample){
		for(int t_i=0;t_i<CHANNELS;t_i++){
			if(channels[t_i].sample==t_sample){
				StopChannel(t_i);
				channels[t_i].sample=null;
			}
		}
		pool.unload(t_sample.sound);
	}

	/**
	 * Flags bit 1 loops. Left and right gains split the channel volume by pan, so a centred
	 * sound plays at half the volume on each side.
	 */
	public final int PlaySample(gxtkSample t_sample,int t_channel,int t_flags){
		// Any stream already on the channel is stopped and replaced.
		Channel t_chan=channels[t_channel];
		if(t_chan.state!=0){
			pool.stop(t_chan.stream);
		}
		t_chan.suspended=false;
		// Pan -1 to 1 maps right gain from 0 to volume: volume 1 at pan 1 gives 1 right and 0
		// left; at pan 0, 0.5 each.
		float t_rv=(t_chan.pan*0.5f+0.5f)*t_chan.volume;
		float t_lv=t_chan.volume-t_rv;
		// SoundPool takes -1 as loop forever.
		int t_loops=(t_flags&1)!=0 ? -1 : 0;
		int t_stream=0;
		// A sample that is still loading can't play yet: SoundPool answers 0, so wait a little.
		for(int t_try=0;t_try<10;t_try++){
			t_stream=pool.play(t_sample.sound,t_lv,t_rv,0,t_loops,t_chan.rate);
			if(t_stream!=0){
				break;
			}
			try{
				Thread.sleep(10);
			}catch(InterruptedException t_ex){
				// Restores the interrupt flag for the caller and stops retrying.
				Thread.currentThread().interrupt();
				break;
			}
		}
		t_chan.stream=t_stream;
		// If every try fails the channel stays stopped, though it still records the sample.
		t_chan.state=t_stream!=0 ? 1 : 0;
		t_chan.looping=t_loops!=0;
		t_chan.startMs=SystemClock.uptimeMillis();
		t_chan.pausedElapsed=0;
		t_chan.duration=t_sample.duration;
		t_chan.sample=t_sample;
		return 0;
	}

	public final int StopChannel(int t_channel){
		Channel t_chan=channels[t_channel];
		if(t_chan.state!=0){
			pool.stop(t_chan.stream);
			t_chan.state=0;
			t_chan.suspended=false;
		}
		return 0;
	}

	public final int PauseChannel(int t_channel){
		Channel t_chan=channels[t_channel];
		// Going through ChannelState leaves an already ended one-shot stopped instead of paused.
		if(ChannelState(t_channel)==1){
			pool.pause(t_chan.stream);
			t_chan.pausedElapsed=SystemClock.uptimeMillis()-t_chan.startMs;
			t_chan.state=2;
		}
		return 0;
	}

	public final int ResumeChannel(int t_channel){
		Channel t_chan=channels[t_channel];
		if(t_chan.state==2){
			pool.resume(t_chan.stream);
			t_chan.startMs=SystemClock.uptimeMillis()-t_chan.pausedElapsed;
			t_chan.state=1;
		}
		return 0;
	}

	/**
	 * A one-shot sample counts as stopped once its length (scaled by the rate) has passed.
	 */
	public final int ChannelState(int t_channel){
		Channel t_chan=channels[t_channel];
		// Looping channels never end by themselves, and a suspended channel's clock is frozen.
		if(t_chan.state==1 && !t_chan.looping && !t_chan.suspended){
			long t_elapsed=SystemClock.uptimeMillis()-t_chan.startMs;
			// Duration 1000 at rate 2 ends after 500 ms; rate 0 gives an infinite float, which
			// casts to Long.MAX_VALUE, so the play never ends.
			if(t_elapsed>=(long)(t_chan.duration/t_chan.rate)){
				t_chan.state=0;
			}
		}
		return t_chan.state;
	}

	public final int SetVolume(int t_channel,float t_volume){
		Channel t_chan=channels[t_channel];
		t_chan.volume=t_volume;
		p_ApplyGains(t_chan);
		return 0;
	}

	public final int SetPan(int t_channel,float t_pan){
		Channel t_chan=channels[t_channel];
		t_chan.pan=t_pan;
		p_ApplyGains(t_chan);
		return 0;
	}

	public final int SetRate(int t_channel,float t_rate){
		Channel t_chan=channels[t_channel];
		t_chan.rate=t_rate;
		// The stored rate also applies to the next PlaySample and to the end estimate in
		// ChannelState.
		if(t_chan.state!=0){
			pool.setRate(t_chan.stream,t_rate);
		}
		return 0;
	}

	private void p_ApplyGains(Channel t_chan){
		// A stopped channel just keeps the values, and PlaySample uses them next time.
		if(t_chan.state!=0){
			float t_rv=(t_chan.pan*0.5f+0.5f)*t_chan.volume;
			float t_lv=t_chan.volume-t_rv;
			pool.setVolume(t_chan.stream,t_lv,t_rv);
		}
	}

	/**
	 * Flags bit 1 loops. Returns -1, with no music playing, when the file can't be played.
	 */
	public final int PlayMusic(String t_path,int t_flags){
		// Releases any previous player first, so only one MediaPlayer exists at a time.
		StopMusic();
		MediaPlayer t_music=new MediaPlayer();
		try{
			String t_asset=BBAndroidGame.AssetPath(t_path);
			if(t_asset!=null){
				AssetFileDescriptor t_fd=BBAndroidGame.Activity().getAssets().openFd(t_asset);
				try{
					t_music.setDataSource(t_fd.getFileDescriptor(),t_fd.getStartOffset(),t_fd.getLength());
				}finally{
					t_fd.close();
				}
			}else{
				t_music.setDataSource(BBAndroidGame.AndroidGame().PathToFilePath(t_path));
			}
			t_music.setLooping((t_flags&1)!=0);
			t_music.setVolume(musicVolume,musicVolume);
			// The identity check ignores a late callback from a replaced player; a looping track
			// never sets state 0.
			t_music.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
				public void onCompletion(MediaPlayer t_mp){
					if(t_mp==music && !t_mp.isLooping()){
						musicState=0;
					}
				}
			});
			// prepare blocks until the file is ready, so start can follow at once.
			t_music.prepare();
			t_music.start();
		}catch(Exception t_ex){
			// The platform throws unchecked exceptions as well as IOException for unreadable media.
			bb_std_lang.print("Unable to play music "+t_path+": "+t_ex);
			// music is already null from StopMusic, so a failure leaves no music at all.
			t_music.release();
			return -1;
		}
		// Set only after start succeeds, so music is never a half-built player.
		music=t_music;
		musicState=1;
		return 0;
	}

	public final int StopMusic(){
		if(music!=null){
			// After the completion callback has set state 0, stop is skipped and the player is
			// only released.
			if(musicState!=0){
				music.stop();
			}
			music.release();
			music=null;
		}
		musicState=0;
		return 0;
	}

	public final int PauseMusic(){
		if(musicState==1){
			music.pause();
			musicState=2;
		}
		return 0;
	}

	public final int ResumeMusic(){
		if(musicState==2){
			music.start();
			musicState=1;
		}
		return 0;
	}

	public final int MusicState(){
		return musicState;
	}

	public final int SetMusicVolume(float t_volume){
		musicVolume=t_volume;
		// The volume is kept even when nothing plays, for the next PlayMusic.
		if(music!=null){
			music.setVolume(t_volume,t_volume);
		}
		return 0;
	}
}
