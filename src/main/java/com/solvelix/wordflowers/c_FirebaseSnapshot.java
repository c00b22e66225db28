package com.solvelix.wordflowers;

import org.json.JSONObject;

import java.util.Map;

/**
 * The value at a database path when a query fired.
 */
class c_FirebaseSnapshot{
	Object m_value=null;
	public final c_FirebaseSnapshot m_FirebaseSnapshot_new(Object t_value){
		this.m_value=t_value;
		return this;
	}
	public final boolean p_ValNull(){
		return this.m_value==null;
	}
	/**
	 * The value as a JSON object, or null when it is not an object.
	 */
	public final c_EnJsonObject p_ValObject(){
		if(!(this.m_value instanceof Map)){
			return null;
		}
		return (new c_EnJsonObject()).m_EnJsonObject_new4(new JSONObject((Map<?,?>)this.m_value).toString());
	}
}
