package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * A running angle (degrees, 0 to 360) shared by every effect with the same rate, so they stay in
 * step. It advances once per engine frame however many users update it.
 */
class c_IdleSyncTimer{
	static ArrayList<c_IdleSyncTimer> m_syncTimers=new ArrayList<c_IdleSyncTimer>();
	float m_rate=.0f;
	float m_timer=.0f;
	int m_lastUpdate=-1;
	public final c_IdleSyncTimer m_IdleSyncTimer_new(float t_rate){
		m_rate=t_rate;
		m_syncTimers.add(this);
		return this;
	}
	public static c_IdleSyncTimer m_GetTimer(float t_rate){
		for(c_IdleSyncTimer t_timer : m_syncTimers){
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
