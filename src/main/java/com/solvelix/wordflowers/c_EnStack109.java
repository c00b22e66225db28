/*
 * Typed stack of c_NodeGameLetter; beyond the push forms it offers indexed overwrite, a membership
 * test and a forward enumerator, each delegated to EnStackBase.
 */
package com.solvelix.wordflowers;

/**
 * Stack of letter nodes.
 */
class c_EnStack109 extends EnStackBase<c_NodeGameLetter>{
	public c_EnStack109(){
		// The element class is handed up because erasure leaves the generic base without it at run
		// time.
		super(c_NodeGameLetter.class);
	}
	public final c_EnStack109 m_EnStack_new(){
		return this;
	}
	public final c_EnStack109 m_EnStack_new2(c_EnStack109 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack109 m_EnStack_new3(c_NodeGameLetter[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push897(c_NodeGameLetter t_value){
		p_Push(t_value);
	}
	public final void p_Push898(c_NodeGameLetter[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push899(c_NodeGameLetter[] t_values,int t_offset){
		// Pushes from t_offset to the end of the array; 6 letters with offset 4 pushes the last 2.
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push900(c_NodeGameLetter[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push901(c_EnStack109 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push902(c_EnStack109 t_stack,int t_offset){
		// Uses the source's p_Length(), not its m_data capacity, to size the tail.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push903(c_EnStack109 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	/**
	 * Writes into an existing slot through the base's p_Set instead of adding one on top.
	 */
	public final void p_Set82(int t_index,c_NodeGameLetter t_value){
		p_Set(t_index,t_value);
	}
	/**
	 * What counts as a match is settled by EnStackBase's p_Contains.
	 */
	public final boolean p_Contains6(c_NodeGameLetter t_value){
		return p_Contains(t_value);
	}
	/**
	 * m_Create supplies a separate enumerator on each call, so nested loops over one stack keep
	 * separate positions.
	 */
	public final c_EnStackEnumerator17 p_ObjectEnumerator(){
		return c_EnStackEnumerator17.m_Create(this);
	}
}
