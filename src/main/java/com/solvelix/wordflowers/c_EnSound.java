package com.solvelix.wordflowers;

/**
 * Engine sound: a mojo sound loaded now (m_EnSound_new) or on a worker thread (m_EnSound_new2),
 * played on a given channel.
 */
class c_EnSound implements c_IOnLoadSoundComplete{
	String m_path;
	c_Sound m_sound;
	boolean m_loading;
	boolean m_failed;
	c_IOnEnLoadSoundComplete m_onComplete;
	public c_EnSound(){
		m_path="";
		m_sound=null;
		m_loading=false;
		m_failed=false;
		m_onComplete=null;
	}
	public final c_EnSound m_EnSound_new(String t_path){
		this.m_path=t_path;
		this.m_sound=bb_audio.g_LoadSound(t_path);
		this.m_failed=m_sound==null;
		return this;
	}
	public final c_EnSound m_EnSound_new2(String t_path,c_IOnEnLoadSoundComplete t_onComplete){
		this.m_path=t_path;
		this.m_onComplete=t_onComplete;
		this.m_loading=true;
		(new c_AsyncSoundLoader().m_AsyncSoundLoader_new(t_path,this)).Start();
		return this;
	}
	public final void p_OnLoadSoundComplete(c_Sound t_sound,String t_path,c_AsyncSoundLoader t_source){
		this.m_sound=t_sound;
		this.m_loading=false;
		this.m_failed=t_sound==null;
		if(m_onComplete!=null){
			m_onComplete.p_OnEnLoadSoundComplete(this,m_path);
		}
	}
	public final boolean p_Loaded(){
		return m_sound!=null;
	}
	public final boolean p_Loading(){
		return m_loading;
	}
	public final boolean p_Failed(){
		return m_failed;
	}
	/**
	 * Returns 1 when the sound went to the channel, 0 when it is not loaded (yet).
	 */
	public final int p_Play(int t_channel,int t_flags){
		if(m_sound==null){
			return 0;
		}
		bb_audio.g_PlaySound(m_sound,t_channel,t_flags);
		return 1;
	}
}
