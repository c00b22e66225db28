/*
 * A chainable builder for one event: each p_Parameter overload stores a typed value under its key
 * and returns this, so for example m_Event("x",0).p_Parameter("level",5).p_Track() sends one event
 * with one parameter.
 */
package com.solvelix.wordflowers;

/**
 * One analytics event: a name and its parameters, sent by p_Track.
 */
class c_AnalyticsEvent{
	String m_name="";
	/**
	 * Stored here but not read by this class or by c_Analytics.m_Track.
	 */
	int m_flags=0;
	c_EnJsonObject m_parameters=(new c_EnJsonObject()).m_EnJsonObject_new();
	public final c_AnalyticsEvent m_AnalyticsEvent_new(String t_name,int t_flags){
		this.m_name=t_name;
		this.m_flags=t_flags;
		return this;
	}
	public final c_AnalyticsEvent p_Parameter(String t_key,int t_value){
		this.m_parameters.p_Set5(t_key,t_value);
		return this;
	}
	public final c_AnalyticsEvent p_Parameter2(String t_key,boolean t_value){
		this.m_parameters.p_Set6(t_key,t_value);
		return this;
	}
	public final c_AnalyticsEvent p_Parameter3(String t_key,String t_value){
		this.m_parameters.p_Set2(t_key,t_value);
		return this;
	}
	public final c_AnalyticsEvent p_Parameter6(String t_key,float t_value){
		this.m_parameters.p_Set3(t_key,t_value);
		return this;
	}
	/**
	 * Returns the live object, so keys added through it also go out with the event.
	 */
	public final c_EnJsonObject p_Parameters(){
		return this.m_parameters;
	}
	public final int p_Track(){
		c_Analytics.m_Track(this);
		return 0;
	}
}
