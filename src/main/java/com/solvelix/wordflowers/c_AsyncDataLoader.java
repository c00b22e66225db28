package com.solvelix.wordflowers;

/**
 * Reads a file into a c_DataBuffer on a worker thread and reports it on the next async update
 * after the thread ends.
 */
class c_AsyncDataLoader extends c_Thread implements c_IAsyncEventSource {
	String m__path;
	c_DataBuffer m__buffer;
	boolean m__result;
	c_IOnLoadDataComplete m__onComplete;
	public c_AsyncDataLoader(){
		m__path="";
		m__buffer=null;
		m__result=false;
		m__onComplete=null;
	}
	public final c_AsyncDataLoader m_AsyncDataLoader_new(String t_path,c_IOnLoadDataComplete t_onComplete){
		super.m_Thread_new();
		m__path=t_path;
		m__buffer=new c_DataBuffer();
		m__onComplete=t_onComplete;
		return this;
	}
	public final void Start(){
		// Registered before the thread starts so the thread cannot finish unobserved.
		bb_asyncevent.g_AddAsyncEventSource(this,"AsyncDataLoader");
		super.Start();
	}
	public final void Run__UNSAFE__(){
		m__result=m__buffer.p__Load(c_Thread.m_Strdup(m__path));
	}
	public final void p_UpdateAsyncEvents(){
		if(IsRunning()){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this,"AsyncDataLoader");
		if(m__result){
			m__onComplete.p_OnLoadDataComplete(m__buffer,m__path);
		}else{
			m__onComplete.p_OnLoadDataComplete(null,m__path);
		}
	}
}
