package com.solvelix.wordflowers;

/**
 * Sounds and music by name. A name is a file in sounds/ (".ogg" unless it has an extension);
 * a numbered variant N of a name is the file name_NN. Sounds play on the mojo channels, the
 * lowest-priority oldest one giving way when all are busy.
 */
class c_SoundManager{
	static final int m_CHANNELS=32;
	static boolean m_asyncPreLoad=true;
	static c_StringMap9 m_sounds=new c_StringMap9().m_StringMap_new();
	static c_ChannelInfo[] m_channels=null;
	static String m_music="";
	public static String m_SoundPath(String t_key){
		if(t_key.indexOf('.')==-1){
			t_key=t_key+".ogg";
		}
		return "sounds/"+t_key;
	}
	public static String m_MusicPath(String t_name){
		if(t_name.indexOf('.')==-1){
			t_name=t_name+".ogg";
		}
		return "music/"+t_name;
	}
	public static String m_SoundKey(String t_name,int t_number){
		if(t_number<10){
			return t_name+"_0"+String.valueOf(t_number);
		}
		return t_name+"_"+String.valueOf(t_number);
	}
	public static c_ChannelInfo m_ChannelInfo(int t_channel){
		if(m_channels==null){
			m_channels=new c_ChannelInfo[m_CHANNELS];
			for(int t_i=0;t_i<m_CHANNELS;t_i=t_i+1){
				m_channels[t_i]=new c_ChannelInfo().m_ChannelInfo_new();
			}
		}
		return m_channels[t_channel];
	}
	/**
	 * With t_numbered the number picks that one variant (name_NN); otherwise the plain name. The
	 * file is loaded the first time it is asked for, on a worker thread when t_async.
	 */
	public static c_SoundData m_GetSound(String t_name,int t_number,boolean t_numbered,boolean t_async,c_BankData t_bank){
		String t_key=t_name;
		if(t_numbered){
			t_key=m_SoundKey(t_name,t_number);
		}
		c_SoundData t_data=m_sounds.p_Get(t_key);
		if(t_data==null){
			t_data=new c_SoundData().m_SoundData_new(t_key,m_SoundPath(t_key),t_async,t_bank);
			m_sounds.p_Set34(t_key,t_data);
		}
		return t_data;
	}
	/**
	 * A count above 0 loads the variants 1..count of the name.
	 */
	public static int m_PreloadSound(String t_name,int t_count,boolean t_nonDiscardable){
		if(t_count>0){
			for(int t_n=1;t_n<=t_count;t_n=t_n+1){
				c_SoundData t_data=m_GetSound(t_name,t_n,true,m_asyncPreLoad,null);
				if(t_nonDiscardable){
					t_data.p_NonDiscardable(true);
				}
			}
		}else{
			c_SoundData t_data2=m_GetSound(t_name,0,false,m_asyncPreLoad,null);
			if(t_nonDiscardable){
				t_data2.p_NonDiscardable(true);
			}
		}
		return 0;
	}
	public static int m_FilesPreLoading(){
		int t_count=0;
		MapEntryNode<String,c_SoundData> t_node=m_sounds.p_FirstNode();
		while(t_node!=null){
			if(t_node.m_value.p_Loading()){
				t_count+=1;
			}
			t_node=t_node.p_NextNode();
		}
		return t_count;
	}
	/**
	 * Sound is on while the player's setting (item 7) is 1.
	 */
	public static boolean m_IsSoundOff(){
		return c_AppData.m_GetItem(7)!=1;
	}
	/**
	 * Plays a sound now. A count above 0 picks one of the variants 1..count at random. The handle
	 * comes back only when asked for (t_returnId); it must then be destroyed by the caller.
	 */
	public static c_SoundId m_PlaySound2(String t_name,int t_count,float t_volume,int t_priority,boolean t_returnId,boolean t_looping){
		c_SoundId t_id=null;
		if(t_returnId){
			t_id=c_SoundId.m_Create();
		}
		m_PlaySound3(t_name,t_count,t_volume,t_priority,t_looping,t_id);
		return t_id;
	}
	public static int m_PlaySound3(String t_name,int t_count,float t_volume,int t_priority,boolean t_looping,c_SoundId t_id){
		if(t_id!=null){
			t_id.m_stopped=false;
		}
		if(m_IsSoundOff() || t_name.length()==0){
			return 0;
		}
		c_SoundData t_data=null;
		if(t_count>0){
			int t_n=1+(int)bb_random.g_Rnd3((float)t_count);
			if(t_n>t_count){
				t_n=t_count;
			}
			t_data=m_GetSound(t_name,t_n,true,false,null);
		}else{
			t_data=m_GetSound(t_name,0,false,false,null);
		}
		if(t_data.p_Loading()){
			t_data.p_AddPlayOnLoad(t_id,t_priority,t_volume,t_looping);
			return 0;
		}
		m_PlayData(t_data,t_volume,t_priority,t_looping,t_id);
		return 0;
	}
	/**
	 * The same sound is started at most once per update, so a burst of equal calls sounds once.
	 */
	public static int m_PlayData(c_SoundData t_data,float t_volume,int t_priority,boolean t_looping,c_SoundId t_id){
		if(!t_data.p_Loaded()){
			return 0;
		}
		int t_update=c_EngineApp.m_GetUpdateNumber();
		if(t_data.m_updateNumber==t_update && !t_looping){
			return 0;
		}
		int t_channel=m_FindChannel(t_priority);
		if(t_channel<0){
			return 0;
		}
		int t_flags=0;
		if(t_looping){
			t_flags=1;
		}
		bb_soundmojo.g_EnStopChannel(t_channel);
		// bb_soundmojo doubles the volume, so full volume here is half of it.
		bb_soundmojo.g_EnSetChannelVolume(t_channel,t_volume*0.5f);
		bb_soundmojo.g_EnSetChannelPan(t_channel,0.0f);
		bb_soundmojo.g_EnPlaySound(t_data.m_sound,t_channel,t_flags);
		c_ChannelInfo t_info=m_ChannelInfo(t_channel);
		t_info.p_Set36(t_data,t_priority);
		if(t_id!=null){
			t_id.m_soundData=t_data;
			t_id.m_channel=t_channel;
			t_id.m_updateNumber=t_info.m_updateNumber;
			t_id.m_volume=t_volume;
		}
		return 0;
	}
	/**
	 * A free channel first; else the busy channel of lowest priority (not above t_priority) that
	 * started longest ago; -1 when every channel plays something more important.
	 */
	public static int m_FindChannel(int t_priority){
		int t_best=-1;
		for(int t_c=0;t_c<m_CHANNELS;t_c=t_c+1){
			c_ChannelInfo t_info=m_ChannelInfo(t_c);
			if(bb_soundmojo.g_EnChannelState(t_c)==0){
				return t_c;
			}
			if(t_info.m_priority<=t_priority){
				if(t_best==-1){
					t_best=t_c;
				}else{
					c_ChannelInfo t_bestInfo=m_ChannelInfo(t_best);
					if(t_info.m_priority<t_bestInfo.m_priority || t_info.m_priority==t_bestInfo.m_priority && t_info.m_updateNumber<t_bestInfo.m_updateNumber){
						t_best=t_c;
					}
				}
			}
		}
		return t_best;
	}
	/**
	 * Plays after t_delay seconds (the 6th argument holds play flags: 1 loops). With a scene or
	 * node given, the play is dropped if that is gone by then. The handle is returned when asked
	 * for, and stopping it before the delay ends cancels the play.
	 */
	public static c_SoundId m_DelaySound(String t_name,float t_delay,int t_count,int t_priority,boolean t_returnId,int t_flags,c_AppScene t_scene,c_BaseNode t_node){
		c_SoundId t_id=c_SoundId.m_Create();
		t_id.m_name=t_name;
		t_id.m_number=t_count;
		t_id.m_volume=1.0f;
		t_id.m_priority=t_priority;
		t_id.m_looping=(t_flags&1)!=0;
		t_id.m_keep=t_returnId;
		t_id.m_scene=t_scene;
		t_id.m_node=t_node;
		if(t_delay<=0.0f){
			t_id.p_OnTimer(0);
		}else{
			t_id.m_timerPending=true;
			c_Timer.m_Create(t_id,0,t_delay).p_AutoDestroy();
		}
		if(t_returnId){
			return t_id;
		}
		return null;
	}
	public static int m_StopSound(c_SoundId t_id){
		if(t_id!=null){
			t_id.p_Stop();
		}
		return 0;
	}
	/**
	 * False when the handle's sound no longer plays, so the volume could not be set.
	 */
	public static boolean m_SetSoundlVolume(c_SoundId t_id,float t_volume){
		if(t_id==null || !t_id.p_IsPlaying()){
			return false;
		}
		t_id.m_volume=t_volume;
		bb_soundmojo.g_EnSetChannelVolume(t_id.m_channel,t_volume*0.5f);
		return true;
	}
	/**
	 * Music loops from music/NAME; asking for the music already playing changes nothing.
	 */
	public static int m_PlayMusic(String t_name,boolean t_loop){
		if(t_name.compareTo(m_music)==0 && bb_audio.g_MusicState()!=0){
			return 0;
		}
		m_music=t_name;
		int t_flags=0;
		if(t_loop){
			t_flags=1;
		}
		bb_audio.g_PlayMusic(m_MusicPath(t_name),t_flags);
		return 0;
	}
	public static int m_StopMusic(){
		m_music="";
		bb_audio.g_StopMusic();
		return 0;
	}
}
