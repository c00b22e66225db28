/*
 * Keeps one static table from event id to watcher list, shared by the whole program. Watchers join
 * through m_AddWatcher and leave through m_RemoveWatcher. m_CallEvent walks the list for an id and
 * hands the event data to each watcher still watching it. The typed m_CallEvent wrappers wrap a
 * single value and pass null for the second and third data.
 */
package com.solvelix.wordflowers;

/**
 * Delivers events by id to the watchers registered for that id, in registration order.
 */
class c_EventManager{
	static c_IntMap352 m_watchers=(new c_IntMap352()).m_IntMap_new();
	public static int m_AddWatcher(int t_event,c_EventWatcher t_watcher){
		c_Stack351 t_list=m_watchers.p_Get(t_event);
		if(t_list==null){
			t_list=(new c_Stack351()).m_Stack_new();
			m_watchers.p_Set(t_event,t_list);
		}
		// A watcher appears at most once per id, so it gets each event once.
		if(!t_list.p_Contains(t_watcher)){
			t_list.p_Push(t_watcher);
		}
		return 0;
	}
	public static int m_RemoveWatcher(int t_event,c_EventWatcher t_watcher){
		c_Stack351 t_list=m_watchers.p_Get(t_event);
		if(t_list!=null){
			t_list.p_RemoveFirst(t_watcher);
			if(t_list.p_IsEmpty()){
				m_watchers.p_Remove(t_event);
			}
		}
		return 0;
	}
	public static int m_CallEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		c_Stack351 t_list=m_watchers.p_Get(t_event);
		if(t_list==null || t_list.p_IsEmpty()){
			return 0;
		}
		// Handlers may watch or stop watching while the event is delivered, so a copy is walked.
		c_EventWatcher[] t_copy=t_list.p_ToArray();
		for(int t_i=0;t_i<t_copy.length;t_i=t_i+1){
			c_EventWatcher t_watcher=t_copy[t_i];
			// A watcher removed by an earlier handler is still in the copy, so this check skips
			// it; a watcher added during delivery misses this event.
			if(t_watcher.p_IsWatching(t_event)){
				t_watcher.p_Deliver(t_event,t_data,t_data2,t_data3);
			}
		}
		return 0;
	}
	public static int m_CallEvent2(int t_event,boolean t_value){
		return m_CallEvent(t_event,c_EventData.m_Create(t_value),null,null);
	}
	public static int m_CallEvent3(int t_event,int t_value){
		return m_CallEvent(t_event,c_EventData.m_Create2(t_value),null,null);
	}
	public static int m_CallEvent4(int t_event,float t_value){
		return m_CallEvent(t_event,c_EventData.m_Create3(t_value),null,null);
	}
	public static int m_CallEvent5(int t_event,String t_value){
		return m_CallEvent(t_event,c_EventData.m_Create4(t_value),null,null);
	}
}
