package com.solvelix.wordflowers;

/**
 * A named event at a time in one spine animation, with its optional values.
 */
class c_SpineEvent{
	String m_name;
	float m_time;
	int m_intValue;
	float m_floatValue;
	String m_stringValue;
	public c_SpineEvent(){
		m_name="";
		m_time=.0f;
		m_intValue=0;
		m_floatValue=.0f;
		m_stringValue="";
	}
	public final c_SpineEvent m_SpineEvent_new(c_EnJsonObject t_obj){
		m_name=t_obj.p_Get2("name","");
		m_time=t_obj.p_Get3("time",0.0f);
		m_intValue=t_obj.p_Get5("int",0);
		m_floatValue=t_obj.p_Get3("float",0.0f);
		m_stringValue=t_obj.p_Get2("string","");
		return this;
	}
	public final c_SpineEvent m_SpineEvent_new2(){
		return this;
	}
}
