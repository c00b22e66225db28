/*
 * Holds c_EditGameData objects in an EnStackBase, where each method forwards to the matching base
 * operation and returns that operation's result unchanged. This covers insertion, the search
 * methods and p_RemoveEach13. p_ObjectEnumerator always walks forward through a
 * c_EnStackEnumerator35.
 */
package com.solvelix.wordflowers;

/**
 * Stack of edit-game data.
 */
class c_EnStack155 extends EnStackBase<c_EditGameData>{
	public c_EnStack155(){
		super(c_EditGameData.class);
	}
	/**
	 * Does no setup of its own because the constructor already ran, and returns this so the call
	 * chains after new.
	 */
	public final c_EnStack155 m_EnStack_new(){
		return this;
	}
	public final c_EnStack155 m_EnStack_new2(c_EnStack155 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack155 m_EnStack_new3(c_EditGameData[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1219(c_EditGameData t_value){
		p_Push(t_value);
	}
	public final void p_Push1220(c_EditGameData[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1221(c_EditGameData[] t_values,int t_offset){
		// Count is the array length minus the offset, so an array of 5 with offset 3 pushes its
		// last 2 elements.
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push1222(c_EditGameData[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1223(c_EnStack155 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1224(c_EnStack155 t_stack,int t_offset){
		// Length minus offset gives the remaining items, so 7 items with offset 2 pushes 5.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1225(c_EnStack155 t_stack){
		// Takes p_Length() items from the source's m_data, beginning at index 0.
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_Insert16(int t_index,c_EditGameData t_value){
		p_Insert(t_index,t_value);
	}
	public final boolean p_Contains8(c_EditGameData t_value){
		return p_Contains(t_value);
	}
	public final int p_Find8(c_EditGameData t_value,int t_start){
		return p_Find(t_value,t_start);
	}
	public final void p_RemoveEach13(c_EditGameData t_value){
		p_RemoveEach(t_value);
	}
	public final c_EnStackEnumerator35 p_ObjectEnumerator(){
		return c_EnStackEnumerator35.m_Create(this);
	}
}
