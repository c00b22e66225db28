/*
 * Stack of strings that compares entries by exact String.compareTo equality and converts to and
 * from JSON arrays.
 */
package com.solvelix.wordflowers;

class c_StringEnStack extends c_EnStack45{
	public final c_StringEnStack m_StringEnStack_new(String[] t_data) {
		super.m_EnStack_new3(t_data);
		return this;
	}
	public final c_StringEnStack m_StringEnStack_new2(c_EnStack45 t_stack) {
		super.m_EnStack_new2(t_stack);
		return this;
	}
	public final c_StringEnStack m_StringEnStack_new3() {
		super.m_EnStack_new();
		return this;
	}
	public final boolean p_Equals10(String t_lhs,String t_rhs) {
		return (t_lhs.compareTo(t_rhs)==0);
	}
	public final void p_PushJsonArray(c_EnJsonArray t_array) {
		// A null array pushes nothing.
		if(t_array==null){
			return;
		}
		int t_arrayLength=t_array.p_Length();
		for(int t_i=0;t_i<t_arrayLength;t_i=t_i+1){
			// Pushes elements in array order, passing "" as the default to each read.
			String t_value=t_array.p_Get9(t_i,"");
			p_Push(t_value);
		}
	}
	public final c_EnJsonArray p_ToJsonArray() {
		c_EnJsonArray t_array=new c_EnJsonArray().m_EnJsonArray_new();
		// Copies only the first m_length slots, bottom of the stack first, so unused capacity is
		// left out.
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			t_array.p_Add6(this.m_data[t_i]);
		}
		return t_array;
	}
}
