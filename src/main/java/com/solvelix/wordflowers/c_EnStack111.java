/*
 * Typed stack of c_NodeGameWord with the usual push forms, a removal call and a forward
 * enumerator, all of them thin wrappers around EnStackBase.
 */
package com.solvelix.wordflowers;

/**
 * Stack of word nodes.
 */
class c_EnStack111 extends EnStackBase<c_NodeGameWord>{
	public c_EnStack111(){
		// The class object is passed up so the generic base still knows its element type after
		// erasure.
		super(c_NodeGameWord.class);
	}
	public final c_EnStack111 m_EnStack_new(){
		return this;
	}
	public final c_EnStack111 m_EnStack_new2(c_EnStack111 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack111 m_EnStack_new3(c_NodeGameWord[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push910(c_NodeGameWord t_value){
		p_Push(t_value);
	}
	public final void p_Push911(c_NodeGameWord[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * Pushes the array's tail; 4 words with offset 1 pushes 3, indices 1 to 3.
	 */
	public final void p_Push912(c_NodeGameWord[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push913(c_NodeGameWord[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push914(c_EnStack111 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push915(c_EnStack111 t_stack,int t_offset){
		// Sizes the tail from the source's p_Length(), so unused slots in its m_data are never
		// read.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push916(c_EnStack111 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_RemoveEach10(c_NodeGameWord t_value){
		p_RemoveEach(t_value);
	}
	/**
	 * Each call builds its own c_EnStackEnumerator16, so loops do not share a position.
	 */
	public final c_EnStackEnumerator16 p_ObjectEnumerator(){
		return c_EnStackEnumerator16.m_Create(this);
	}
}
