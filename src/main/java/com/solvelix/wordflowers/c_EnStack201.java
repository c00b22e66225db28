/*
 * Typed stack of c_EnStackEnumerator38 objects over EnStackBase. Construction passes the element
 * class up, and the m_EnStack_new forms return this for chaining after optional seeding. Each
 * p_Push overload sends one item to p_Push, or an array range or another stack's data to
 * p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Pool of c_EnStackEnumerator38.
 */
class c_EnStack201 extends EnStackBase<c_EnStackEnumerator38>{
	public c_EnStack201(){
		super(c_EnStackEnumerator38.class);
	}
	public final c_EnStack201 m_EnStack_new(){
		return this;
	}
	public final c_EnStack201 m_EnStack_new2(c_EnStack201 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack201 m_EnStack_new3(c_EnStackEnumerator38[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1512(c_EnStackEnumerator38 t_value){
		p_Push(t_value);
	}
	public final void p_Push1513(c_EnStackEnumerator38[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1514(c_EnStackEnumerator38[] t_values,int t_offset){
		// Count spans t_offset to the array's end; e.g. length 6 from offset 2 gives 4.
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push1515(c_EnStackEnumerator38[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1516(c_EnStack201 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1517(c_EnStack201 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1518(c_EnStack201 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
