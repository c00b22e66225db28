package com.solvelix.wordflowers;

/**
 * One value carried with an event: an int, float, bool, string or vector. The getters convert
 * between the kinds where that makes sense, so a handler can read an int event as a float.
 */
class c_EventData{
	int m_kind=0;
	int m_int=0;
	float m_float=.0f;
	boolean m_bool=false;
	String m_string="";
	c_Vector m_vector=null;
	public final c_EventData m_EventData_new(){
		return this;
	}
	public static c_EventData m_Create(boolean t_value){
		c_EventData t_data=new c_EventData().m_EventData_new();
		t_data.m_kind=3;
		t_data.m_bool=t_value;
		t_data.m_int=t_value?1:0;
		t_data.m_float=(float)t_data.m_int;
		return t_data;
	}
	public static c_EventData m_Create2(int t_value){
		c_EventData t_data=new c_EventData().m_EventData_new();
		t_data.m_kind=1;
		t_data.m_int=t_value;
		t_data.m_float=(float)t_value;
		t_data.m_bool=t_value!=0;
		return t_data;
	}
	public static c_EventData m_Create3(float t_value){
		c_EventData t_data=new c_EventData().m_EventData_new();
		t_data.m_kind=2;
		t_data.m_float=t_value;
		t_data.m_int=(int)t_value;
		t_data.m_bool=t_value!=.0f;
		return t_data;
	}
	public static c_EventData m_Create4(String t_value){
		c_EventData t_data=new c_EventData().m_EventData_new();
		t_data.m_kind=4;
		t_data.m_string=t_value;
		return t_data;
	}
	/**
	 * Carries all three kinds at once; each getter reads its own value (a button's user int and
	 * string both reach the scene).
	 */
	public static c_EventData m_Create9(int t_intValue,float t_floatValue,String t_stringValue){
		c_EventData t_data=m_Create2(t_intValue);
		t_data.m_kind=5;
		t_data.m_float=t_floatValue;
		t_data.m_string=t_stringValue;
		return t_data;
	}
	public final int p_GetInt3(){
		if(m_kind==4){
			return bb_std_lang.atoi(m_string);
		}
		return m_int;
	}
	public final float p_GetFloat2(){
		if(m_kind==4){
			return bb_std_lang.atof(m_string);
		}
		return m_float;
	}
	public final boolean p_GetBool2(){
		if(m_kind==4){
			return m_string.length()>0;
		}
		return m_bool;
	}
	public final String p_GetString3(){
		if(m_kind==1){
			return String.valueOf(m_int);
		}
		if(m_kind==2){
			return String.valueOf(m_float);
		}
		if(m_kind==3){
			return m_bool?"True":"False";
		}
		return m_string;
	}
	public final boolean p_IsString(){
		return m_kind==4;
	}
	public final int p_SetFloat(float t_value){
		m_float=t_value;
		return 0;
	}
	public final int p_SetVector2(c_Vector t_value){
		m_vector=t_value;
		return 0;
	}
	public final c_Vector p_GetVector(){
		return m_vector;
	}
}
