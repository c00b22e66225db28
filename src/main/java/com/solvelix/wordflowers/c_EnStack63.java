/*
 * Typed wrapper over EnStackBase for c_GameLevel items. Constructor helpers return this. The
 * p_Push overloads forward single items, array ranges or another stack's filled part to the base.
 * p_Insert14 forwards to the base's insert. p_ObjectEnumerator hands back a pooled
 * c_EnStackEnumerator40 on this stack.
 */
package com.solvelix.wordflowers;

/**
 * Stack of levels.
 */
class c_EnStack63 extends EnStackBase<c_GameLevel>{
	public c_EnStack63(){
		super(c_GameLevel.class);
	}
	public final c_EnStack63 m_EnStack_new(){
		return this;
	}
	public final c_EnStack63 m_EnStack_new2(c_EnStack63 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack63 m_EnStack_new3(c_GameLevel[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push593(c_GameLevel t_value){
		p_Push(t_value);
	}
	public final void p_Push594(c_GameLevel[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push595(c_GameLevel[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push596(c_GameLevel[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push597(c_EnStack63 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push598(c_EnStack63 t_stack,int t_offset){
		// The count is the other stack's length minus the offset: offset 2 on a 5-item stack asks
		// for items 2 to 4.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push599(c_EnStack63 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_Insert14(int t_index,c_GameLevel t_value){
		// Whatever the base's p_Insert does with out-of-range indexes applies here unchanged.
		p_Insert(t_index,t_value);
	}
	public final c_EnStackEnumerator40 p_ObjectEnumerator(){
		return c_EnStackEnumerator40.m_Create(this);
	}
}
