package com.solvelix.wordflowers;

/**
 * Calls its handler's p_OnTimer(id) every t_time seconds, or once with p_AutoDestroy. The engine
 * advances all timers each frame.
 */
class c_Timer{
	static c_Stack301 m_timers=new c_Stack301().m_Stack_new();
	c_TimerHandler m_handler=null;
	int m_id=0;
	float m_time=.0f;
	float m_remaining=.0f;
	boolean m_autoDestroy=false;
	boolean m_destroyed=false;
	public final c_Timer m_Timer_new(c_TimerHandler t_handler,int t_id,float t_time){
		m_handler=t_handler;
		m_id=t_id;
		m_time=t_time;
		m_remaining=t_time;
		return this;
	}
	public static c_Timer m_Create(c_TimerHandler t_handler,int t_id,float t_time){
		c_Timer t_timer=new c_Timer().m_Timer_new(t_handler,t_id,t_time);
		m_timers.p_Push(t_timer);
		return t_timer;
	}
	/**
	 * The timer fires once and is then removed.
	 */
	public final c_Timer p_AutoDestroy(){
		m_autoDestroy=true;
		return this;
	}
	public final int p_Destroy(){
		m_destroyed=true;
		m_timers.p_RemoveFirst(this);
		return 0;
	}
	public final int p_Update(float t_elapsed){
		if(m_destroyed){
			return 0;
		}
		m_remaining-=t_elapsed;
		if(m_remaining>.0f){
			return 0;
		}
		if(m_autoDestroy || m_time<=.0f){
			p_Destroy();
		}else{
			m_remaining+=m_time;
		}
		if(m_handler!=null){
			m_handler.p_OnTimer(m_id);
		}
		return 0;
	}
	public static int m_UpdateAll(float t_elapsed){
		if(m_timers.p_IsEmpty()){
			return 0;
		}
		// a copy, as handlers create and destroy timers
		c_Timer[] t_timers=m_timers.p_ToArray();
		for(int t_i=0;t_i<t_timers.length;t_i=t_i+1){
			t_timers[t_i].p_Update(t_elapsed);
		}
		return 0;
	}
}
