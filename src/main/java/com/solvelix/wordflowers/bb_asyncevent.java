package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * The active async event sources. BBGame polls them on the game thread before every update, so
 * completion callbacks run there and never on a worker thread.
 */
class bb_asyncevent {
	static ArrayList<c_IAsyncEventSource> g__sources=new ArrayList<c_IAsyncEventSource>();
	static ArrayList<String> g__names=new ArrayList<String>();
	static c_IAsyncEventSource g__current;

	public static int g_AddAsyncEventSource(c_IAsyncEventSource t_source,String t_name){
		if(g__sources.contains(t_source)){
			bb_std_lang.error("Async event source is already active: "+t_name);
		}
		g__sources.add(t_source);
		g__names.add(t_name);
		return 0;
	}

	public static int g_RemoveAsyncEventSource(c_IAsyncEventSource t_source,String t_name){
		if(t_source==g__current){
			g__current=null;
		}
		int t_i=g__sources.indexOf(t_source);
		while(t_i!=-1){
			g__sources.remove(t_i);
			g__names.remove(t_i);
			t_i=g__sources.indexOf(t_source);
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
		while(t_i<g__sources.size()){
			g__current=g__sources.get(t_i);
			g__current.p_UpdateAsyncEvents();
			if(g__current!=null){
				t_i+=1;
			}
		}
		g__current=null;
		return 0;
	}
}
