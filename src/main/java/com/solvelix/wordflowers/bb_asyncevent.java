package com.solvelix.wordflowers;

/**
 * The active async event sources. BBGame polls them on the game thread before every update, so
 * completion callbacks run there and never on a worker thread.
 */
class bb_asyncevent {
	static c_Stack355 g__sources=(new c_Stack355()).m_Stack_new();
	static c_StringStack g__names=(new c_StringStack()).m_StringStack_new2();
	static c_IAsyncEventSource g__current;

	public static int g_AddAsyncEventSource(c_IAsyncEventSource t_source,String t_name){
		if(g__sources.p_Contains(t_source)){
			bb_std_lang.error("Async event source is already active: "+t_name);
		}
		g__sources.p_Push(t_source);
		g__names.p_Push(t_name);
		return 0;
	}

	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource t_source,String t_name){
		if(t_source==g__current){
			g__current=null;
		}
		int t_i=g__sources.p_Find(t_source,0);
		while(t_i!=-1){
			g__sources.p_Remove(t_i);
			g__names.p_Remove(t_i);
			t_i=g__sources.p_Find(t_source,0);
		}
		return 0;
	}

	/**
	 * A source that removes itself while being polled clears g__current, so the index stays
	 * on the next source. A callback that starts another poll is ignored (g__current is set).
	 */
	public static int g_UpdateAsyncEvents(){
		if(g__current!=null){
			return 0;
		}
		int t_i=0;
		while(t_i<g__sources.p_Length()){
			g__current=g__sources.p_Get8(t_i);
			g__current.p_UpdateAsyncEvents();
			if(g__current!=null){
				t_i+=1;
			}
		}
		g__current=null;
		return 0;
	}
}
