/*
 * Holds c_GameLevelGroup objects in an EnStackBase, where constructors and pushes forward to base
 * operations. p_ObjectEnumerator always returns a forward c_EnStackEnumerator39 and offers no
 * reverse option.
 */
package com.solvelix.wordflowers;

/**
 * Stack of level groups.
 */
class c_EnStack156 extends EnStackBase<c_GameLevelGroup>{
	public c_EnStack156(){
		super(c_GameLevelGroup.class);
	}
	/**
	 * Does no setup of its own because the constructor already ran, and returns this so the call
	 * chains after new.
	 */
	public final c_EnStack156 m_EnStack_new(){
		return this;
	}
	public final c_EnStack156 m_EnStack_new2(c_EnStack156 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack156 m_EnStack_new3(c_GameLevelGroup[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1226(c_GameLevelGroup t_value){
		p_Push(t_value);
	}
	public final void p_Push1227(c_GameLevelGroup[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1228(c_GameLevelGroup[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1229(c_GameLevelGroup[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1230(c_EnStack156 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1231(c_EnStack156 t_stack,int t_offset){
		// Pushes t_stack's items from t_offset to its end, so 8 items with offset 5 pushes 3.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1232(c_EnStack156 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final c_EnStackEnumerator39 p_ObjectEnumerator(){
		return c_EnStackEnumerator39.m_Create(this);
	}
}
