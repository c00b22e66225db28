package com.solvelix.wordflowers;

/**
 * One sound file known to the sound manager, under its key (the name, or name_NN for a numbered
 * variant). Plays asked for while it is still loading wait in m_playOnLoad and start when it
 * arrives.
 */
class c_SoundData implements c_IOnEnLoadSoundComplete{
	String m_key;
	String m_path;
	c_EnSound m_sound;
	int m_updateNumber;
	boolean m_nonDiscardable;
	c_BankData m_bank;
	c_Stack22 m_playOnLoad;
	public c_SoundData(){
		m_key="";
		m_path="";
		m_sound=null;
		m_updateNumber=-1;
		m_nonDiscardable=false;
		m_bank=null;
		m_playOnLoad=null;
	}
	public final c_SoundData m_SoundData_new(String t_key,String t_path,boolean t_async,c_BankData t_bank){
		this.m_key=t_key;
		this.m_path=t_path;
		this.m_bank=t_bank;
		if(t_async){
			m_sound=new c_EnSound().m_EnSound_new2(t_path,this);
		}else{
			m_sound=bb_soundmojo.g_EnLoadSound(t_path);
		}
		return this;
	}
	public final boolean p_NonDiscardable(){
		return m_nonDiscardable;
	}
	public final int p_NonDiscardable(boolean t_val){
		m_nonDiscardable=t_val;
		return 0;
	}
	public final boolean p_Loading(){
		return m_sound!=null && m_sound.p_Loading();
	}
	public final boolean p_Loaded(){
		return m_sound!=null && m_sound.p_Loaded();
	}
	public final int p_AddPlayOnLoad(c_SoundId t_soundId,int t_priority,float t_volume,boolean t_looping){
		if(m_playOnLoad==null){
			m_playOnLoad=c_PlaySoundOnLoadData.m_CreateStack();
		}
		m_playOnLoad.p_Push236(c_PlaySoundOnLoadData.m_Create(t_soundId,t_priority,t_volume,t_looping));
		return 0;
	}
	public final void p_OnEnLoadSoundComplete(c_EnSound t_sound,String t_path){
		if(m_playOnLoad==null){
			return;
		}
		c_Stack22 t_waiting=m_playOnLoad;
		m_playOnLoad=null;
		while(!t_waiting.p_IsEmpty()){
			c_PlaySoundOnLoadData t_play=t_waiting.p_Pop();
			// A handle stopped while it waited stays silent.
			if(t_play.m_soundId==null || !t_play.m_soundId.m_stopped){
				c_SoundManager.m_PlayData(this,t_play.m_volume,t_play.m_priority,t_play.m_looping,t_play.m_soundId);
			}
			t_play.p_Destroy();
		}
		c_PlaySoundOnLoadData.m_DestroyStack(t_waiting);
	}
}
