package com.solvelix.wordflowers;

/**
 * A sound loaded into the audio device's SoundPool: its pool id (0 = none) and its length,
 * which lets the device tell when a one-shot play has ended.
 */
class gxtkSample {
	gxtkAudio audio;
	int sound;
	long duration;
	public gxtkSample(){
		audio=null;
		sound=0;
		duration=0;
	}
	final void SetSound(gxtkAudio t_audio,int t_sound,long t_duration){
		audio=t_audio;
		sound=t_sound;
		duration=t_duration;
	}
	public final int Discard(){
		if(sound!=0){
			audio.UnloadSample(this);
			sound=0;
		}
		return 0;
	}
}
