package com.solvelix.wordflowers;

/**
 * A bank of sounds: "<path>.json" lists the sound names, each loaded on a worker thread from the
 * sound folder. The bank reports once, when the last of them has finished (loaded or failed).
 */
class c_EnBank implements c_IOnEnLoadSoundComplete{
	String m_path;
	c_IOnEnLoadBankComplete m_onComplete;
	c_StringMap300 m_sounds;
	int m_pending;
	public c_EnBank(){
		m_path="";
		m_onComplete=null;
		m_sounds=new c_StringMap300().m_StringMap_new();
		m_pending=0;
	}
	public final c_EnBank m_EnBank_new2(String t_path,c_IOnEnLoadBankComplete t_onComplete){
		this.m_path=t_path;
		this.m_onComplete=t_onComplete;
		c_EnJsonArray t_names=new c_EnJsonArray().m_EnJsonArray_new2(bb_app.g_LoadString(t_path+".json"));
		int t_count=t_names.p_Length();
		m_pending=t_count;
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			String t_name=t_names.p_GetString2(t_i,"");
			m_sounds.p_Set(t_name,new c_EnSound().m_EnSound_new2(c_SoundManager.m_SoundPath(t_name),this));
		}
		if(t_count==0 && m_onComplete!=null){
			m_onComplete.p_OnEnLoadBankComplete(this,m_path);
		}
		return this;
	}
	public final c_EnBank m_EnBank_new(){
		return this;
	}
	public final void p_OnEnLoadSoundComplete(c_EnSound t_sound,String t_path){
		m_pending-=1;
		if(m_pending==0 && m_onComplete!=null){
			m_onComplete.p_OnEnLoadBankComplete(this,m_path);
		}
	}
	public final c_EnSound p_GetSound(String t_name){
		return m_sounds.p_Get(t_name);
	}
	public final boolean p_Loaded(){
		return m_pending<=0;
	}
}
