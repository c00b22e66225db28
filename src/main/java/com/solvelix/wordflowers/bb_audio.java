package com.solvelix.wordflowers;

/**
 * Mojo's audio module: sounds on 32 channels and one music stream, over the current device.
 */
class bb_audio {
	static gxtkAudio g__device;

	public static int g_SetAudioDevice(gxtkAudio t_dev){
		g__device=t_dev;
		return 0;
	}
	public static gxtkAudio g_GetAudioDevice(){
		return g__device;
	}
	/**
	 * Null when the file can't be loaded.
	 */
	public static c_Sound g_LoadSound(String t_path){
		gxtkSample t_sample=g__device.LoadSample(bb_data.g_FixDataPath(t_path));
		if(t_sample!=null){
			return (new c_Sound()).m_Sound_new(t_sample);
		}
		return null;
	}
	/**
	 * Flags bit 1 loops the sound. A null sound, or one whose sample is gone, plays nothing.
	 */
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(t_sound!=null && t_sound.m_sample!=null){
			g__device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g__device.StopChannel(t_channel);
		return 0;
	}
	public static int g_PauseChannel(int t_channel){
		g__device.PauseChannel(t_channel);
		return 0;
	}
	public static int g_ResumeChannel(int t_channel){
		g__device.ResumeChannel(t_channel);
		return 0;
	}
	/**
	 * 0 stopped (or finished), 1 playing, 2 paused.
	 */
	public static int g_ChannelState(int t_channel){
		return g__device.ChannelState(t_channel);
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g__device.SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g__device.SetPan(t_channel,t_pan);
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g__device.SetRate(t_channel,t_rate);
		return 0;
	}
	/**
	 * Flags bit 1 loops the music. Returns -1 when the file can't be played.
	 */
	public static int g_PlayMusic(String t_path,int t_flags){
		return g__device.PlayMusic(bb_data.g_FixDataPath(t_path),t_flags);
	}
	public static int g_StopMusic(){
		g__device.StopMusic();
		return 0;
	}
	public static int g_PauseMusic(){
		g__device.PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic(){
		g__device.ResumeMusic();
		return 0;
	}
	/**
	 * 0 stopped, 1 playing, 2 paused.
	 */
	public static int g_MusicState(){
		return g__device.MusicState();
	}
	public static int g_SetMusicVolume(float t_volume){
		g__device.SetMusicVolume(t_volume);
		return 0;
	}
}
