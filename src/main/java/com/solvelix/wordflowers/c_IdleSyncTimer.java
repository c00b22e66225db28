package com.solvelix.wordflowers;

/**
 * A running angle (degrees, 0 to 360) shared by every effect with the same rate, so they stay in
 * step. It advances once per engine frame however many users update it.
 */
class c_IdleSyncTimer{
	static c_Stack302 m_syncTimers=new c_Stack302().m_Stack_new();
	float m_rate=.0f;
	float m_timer=.0f;
	int m_lastUpdate=-1;
	public final c_IdleSyncTimer m_IdleSyncTimer_new(float t_rate){
		m_rate=t_rate;
		m_syncTimers.p_Push(this);
		return this;
	}
	public static c_IdleSyncTimer m_GetTimer(float t_rate){
		for(int t_i=0;t_i<m_syncTimers.p_Length();t_i=t_i+1){
			c_IdleSyncTimer t_timer=m_syncTimers.p_Get8(t_i);
			if(t_timer.m_rate==t_rate){
				return t_timer;
			}
		}
		return null;
	}
	/**
	 * Adds t_elapsed * rate degrees, only on the first call of a frame.
	 */
	public final int p_Update(float t_elapsed){
		int t_frame=c_EngineApp.m_GetUpdateNumber();
		if(t_frame==m_lastUpdate){
			return 0;
		}
		m_lastUpdate=t_frame;
		m_timer=(m_timer+t_elapsed*m_rate)%360.0f;
		return 0;
	}
}
