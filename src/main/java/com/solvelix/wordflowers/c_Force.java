/*
 * Base for particle forces, with a type tag and an enabled flag; subclasses implement p_Apply, and
 * m_Load builds the matching subclass from a JSON object.
 */
package com.solvelix.wordflowers;

abstract class c_Force {
	int m_type = 0;
	boolean m_enabled = true;
	float m_partX = 0.0f;
	float m_partY = 0.0f;
	float m_partVX = 0.0f;
	float m_partVY = 0.0f;
	float m_x = 0.0f;
	float m_y = 0.0f;
	public abstract void p_Apply(float t_dt,float t_velMultX,float t_velMultY);
	public final int p_Type(){
		return this.m_type;
	}
	public final c_Force m_Force_new(){
		return this;
	}
	/**
	 * Returns null when "type" is missing, and so defaults to an empty string, or matches none of
	 * constant, point or angular exactly.
	 */
	public static c_Force m_Load(c_EnJsonObject t_jObj){
		String t_type=t_jObj.p_Get2("type","");
		c_Force t_force=null;
		if(t_type.compareTo("constant")==0){
			t_force=(new c_ConstantForce()).m_ConstantForce_new2(t_jObj);
		}else{
			if(t_type.compareTo("point")==0){
				t_force=(new c_PointForce()).m_PointForce_new2(t_jObj);
			}else{
				if(t_type.compareTo("angular")==0){
					t_force=(new c_AngularForce()).m_AngularForce_new2(t_jObj);
				}
			}
		}
		return t_force;
	}
}
