/*
 * Loads a sound sample on a worker thread and reports the result through a callback from the
 * polling side. Start registers the loader for async polling before the thread begins.
 * p_UpdateAsyncEvents returns early until the thread stops. It then deregisters and passes the
 * callback a c_Sound wrapping the sample, or null if loading failed.
 */
package com.solvelix.wordflowers;

class c_AsyncSoundLoader extends c_AsyncSoundLoaderThread implements c_IAsyncEventSource{
	String m__mpath;
	c_IOnLoadSoundComplete m__onComplete;
	public c_AsyncSoundLoader(){
		m__mpath="";
		m__onComplete=null;
	}
	public final void Start(){
		bb_asyncevent.g_AddAsyncEventSource(((c_IAsyncEventSource)this),"AsyncSoundLoader");
		super.Start();
	}
	public final c_AsyncSoundLoader m_AsyncSoundLoader_new(String t_path,c_IOnLoadSoundComplete t_onComplete){
		super.m_AsyncSoundLoaderThread_new();
		this.m__device=bb_audio.g_GetAudioDevice();
		this.m__mpath=t_path;
		// The callback receives m__mpath, the caller's path; the thread loads from the fixed-up
		// path.
		this.m__path=bb_data.g_FixDataPath(t_path);
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncSoundLoader m_AsyncSoundLoader_new2(){
		super.m_AsyncSoundLoaderThread_new();
		return this;
	}
	public final void p_UpdateAsyncEvents(){
		if(IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(((c_IAsyncEventSource)this),"AsyncSoundLoader");
		if(m__result){
			c_Sound t_snd=(new c_Sound().m_Sound_new(this.m__sample));
			m__onComplete.p_OnLoadSoundComplete(t_snd,this.m__mpath,(c_AsyncSoundLoader)this);
		}else{
			m__onComplete.p_OnLoadSoundComplete(null,this.m__mpath,(c_AsyncSoundLoader)this);
		}
	}
}
