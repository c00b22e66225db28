/*
 * Keeps the ids it watches in its own list and mirrors each change into c_EventManager, which
 * calls back p_IsWatching and p_Deliver when an event fires.
 */
package com.solvelix.wordflowers;

/**
 * Watches a set of event ids for one owner; the owner's p_HandleEvent gets each event.
 */
class c_EventWatcher{
	c_EventParser m_owner=null;
	c_EnStack2 m_events=(new c_EnStack2()).m_EnStack_new();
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
		if(!m_events.p_Contains2(t_event)){
			m_events.p_Push11(t_event);
			c_EventManager.m_AddWatcher(t_event,this);
		}
		return 0;
	}
	public final int p_WatchEventStop(int t_event){
		// The manager is told only when the id was found and removed from the local list, so
		// stopping an unwatched id does nothing.
		if(m_events.p_Remove(m_events.p_Find2(t_event,0))){
			c_EventManager.m_RemoveWatcher(t_event,this);
		}
		return 0;
	}
	public final int p_WatchEventStopAll(){
		for(int t_i=0;t_i<m_events.p_Length();t_i=t_i+1){
			c_EventManager.m_RemoveWatcher(m_events.p_Get8(t_i),this);
		}
		m_events.p_Clear();
		return 0;
	}
	public final boolean p_IsWatching(int t_event){
		return m_events.p_Contains2(t_event);
	}
	public final int p_Deliver(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		// Without an owner the event is dropped.
		if(m_owner!=null){
			m_owner.p_HandleEvent(t_event,t_data,t_data2,t_data3);
		}
		return 0;
	}
}
