package com.solvelix.wordflowers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Delivers events by id to the watchers registered for that id, in registration order.
 */
class c_EventManager{
	static HashMap<Integer,ArrayList<c_EventWatcher>> m_watchers=new HashMap<Integer,ArrayList<c_EventWatcher>>();
	public static int m_AddWatcher(int t_event,c_EventWatcher t_watcher){
		ArrayList<c_EventWatcher> t_list=m_watchers.get(t_event);
		if(t_list==null){
			t_list=new ArrayList<c_EventWatcher>();
			m_watchers.put(t_event,t_list);
		}
		if(!t_list.contains(t_watcher)){
			t_list.add(t_watcher);
		}
		return 0;
	}
	public static int m_RemoveWatcher(int t_event,c_EventWatcher t_watcher){
		ArrayList<c_EventWatcher> t_list=m_watchers.get(t_event);
		if(t_list!=null){
			t_list.remove(t_watcher);
			if(t_list.isEmpty()){
				m_watchers.remove(t_event);
			}
		}
		return 0;
	}
	public static int m_CallEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		ArrayList<c_EventWatcher> t_list=m_watchers.get(t_event);
		if(t_list==null || t_list.isEmpty()){
			return 0;
		}
		// Handlers may watch or stop watching while the event is delivered, so a copy is walked.
		c_EventWatcher[] t_copy=t_list.toArray(new c_EventWatcher[t_list.size()]);
		for(c_EventWatcher t_watcher : t_copy){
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
