package com.solvelix.wordflowers;

/**
 * One named value of a meta-data field: an enum choice or a flag bit. The value is kept in the
 * field's own kind (int, float, bool or string).
 */
class c_MetaValue{
	String m_name="";
	int m_intVal=0;
	float m_floatVal=0.0f;
	boolean m_boolVal=false;
	String m_stringVal="";
	public c_MetaValue(){
	}
	/**
	 * Reads {"name":..,"value":..}; the value is stored under every kind, so the field's type
	 * picks the one it compares.
	 */
	public final c_MetaValue m_MetaValue_new(c_EnJsonObject t_json){
		m_name=t_json.p_Get2("name","");
		m_intVal=t_json.p_Get5("value",0);
		m_floatVal=t_json.p_Get3("value",0.0f);
		m_boolVal=t_json.p_Get6("value",false);
		m_stringVal=t_json.p_Get2("value","");
		if(m_name.length()==0){
			m_name=m_stringVal;
		}
		return this;
	}
	public final String p_Name(){
		return m_name;
	}
}
