/*
 * Typed stack of c_GameLevelSet objects on EnStackBase. The constructor supplies the element
 * class, the m_EnStack_new methods return this after p__New2 or p__New3 take a source, and the
 * p_Push overloads forward single sets, array ranges or another stack's m_data to the base.
 */
package com.solvelix.wordflowers;

/**
 * Stack of level sets.
 */
class c_EnStack205 extends EnStackBase<c_GameLevelSet>{
	public c_EnStack205(){
		super(c_GameLevelSet.class);
	}
	public final c_EnStack205 m_EnStack_new(){
		return this;
	}
	public final c_EnStack205 m_EnStack_new2(c_EnStack205 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack205 m_EnStack_new3(c_GameLevelSet[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1540(c_GameLevelSet t_value){
		p_Push(t_value);
	}
	public final void p_Push1541(c_GameLevelSet[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1542(c_GameLevelSet[] t_values,int t_offset){
		// Count is the array length less t_offset, so the range ends at the array's end; e.g. 10
		// from offset 7 gives 3.
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push1543(c_GameLevelSet[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1544(c_EnStack205 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1545(c_EnStack205 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1546(c_EnStack205 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
