package com.solvelix.wordflowers;

/**
 * One timed step of an animatic panel: type 1 move to (x,y), 2 scale to (x,y), 3 rotate to val,
 * 4 fade to val, 5 show (val above 0.5) or hide, 6 enter from the side in the flags (1, 2, 4, 8).
 */
class c_AnimaticAction{
	int m_type;
	float m_time;
	float m_duration;
	float m_x;
	float m_y;
	float m_val;
	int m_flags;
	public c_AnimaticAction(){
		m_type=0;
		m_time=.0f;
		m_duration=.0f;
		m_x=.0f;
		m_y=.0f;
		m_val=.0f;
		m_flags=0;
	}
	public final c_AnimaticAction m_AnimaticAction_new(c_EnJsonObject t_obj){
		m_type=t_obj.p_Get5("type",0);
		m_time=t_obj.p_Get3("time",0.0f);
		m_duration=t_obj.p_Get3("duration",0.0f);
		m_x=t_obj.p_Get3("x",0.0f);
		m_y=t_obj.p_Get3("y",0.0f);
		m_val=t_obj.p_Get3("val",0.0f);
		m_flags=t_obj.p_Get5("flags",0);
		return this;
	}
	public final c_AnimaticAction m_AnimaticAction_new2(){
		return this;
	}
	public final boolean p_HasFlagSet(int t_flag){
		return (m_flags&t_flag)!=0;
	}
}
