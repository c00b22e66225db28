/*
 * Holds one shader uniform's name, location, element count and type, set in a single constructor
 * call.
 */
package com.solvelix.wordflowers;

class c_GLUniform {
	String m_name = "";
	int m_location = 0;
	int m_size = 0;
	int m_type = 0;
	public final c_GLUniform m_GLUniform_new(String t_name,int t_location,int t_size,int t_type){
		m_name = t_name;
		m_location = t_location;
		m_size = t_size;
		m_type = t_type;
		return this;
	}
	public final c_GLUniform m_GLUniform_new2(){
		return this;
	}
}
