package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * Watches a set of event ids for one owner; the owner's p_HandleEvent gets each event.
 */
class c_EventWatcher{
	c_EventParser m_owner=null;
	ArrayList<Integer> m_events=new ArrayList<Integer>();
	public final c_EventWatcher m_EventWatcher_new(c_EventParser t_owner){
		m_owner=t_owner;
		return this;
	}
	/**
	 * The owner must implement c_EventParser.
	 */
	public static c_EventWatcher m_Create(Object t_owner){
		return new c_EventWatcher().m_EventWatcher_new((c_EventParser)t_owner);
	}
	public final int p_WatchEvent(int t_event){
		if(!m_events.contains(t_event)){
			m_events.add(t_event);
			c_EventManager.m_AddWatcher(t_event,this);
		}
		return 0;
	}
	public final int p_WatchEventStop(int t_event){
		if(m_events.remove((Integer)t_event)){
			c_EventManager.m_RemoveWatcher(t_event,this);
		}
		return 0;
	}
	public final int p_WatchEventStopAll(){
		for(Integer t_event : m_events){
			c_EventManager.m_RemoveWatcher(t_event,this);
		}
		m_events.clear();
		return 0;
	}
	public final boolean p_IsWatching(int t_event){
		return m_events.contains(t_event);
	}
	public final int p_Deliver(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		if(m_owner!=null){
			m_owner.p_HandleEvent(t_event,t_data,t_data2,t_data3);
		}
		return 0;
	}
}
