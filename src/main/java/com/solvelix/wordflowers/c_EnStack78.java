/*
 * Typed wrapper over EnStackBase for c_AppColorAction items, with constructor helpers that return
 * this, p_Push forwarding, and p_RemoveEach9 forwarding to the base. Iteration order is picked by
 * the class-wide m_forwards flag: a caller sets it to 0 just before a loop to walk from the top
 * down, and p_ObjectEnumerator resets it to 1 after every call.
 */
package com.solvelix.wordflowers;

/**
 * Stack of colour actions.
 */
class c_EnStack78 extends EnStackBase<c_AppColorAction>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack78(){
		super(c_AppColorAction.class);
	}
	public final c_EnStack78 m_EnStack_new(){
		return this;
	}
	public final c_EnStack78 m_EnStack_new2(c_EnStack78 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack78 m_EnStack_new3(c_AppColorAction[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push694(c_AppColorAction t_value){
		p_Push(t_value);
	}
	public final void p_Push695(c_AppColorAction[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push696(c_AppColorAction[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push697(c_AppColorAction[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push698(c_EnStack78 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push699(c_EnStack78 t_stack,int t_offset){
		// The count is the other stack's length minus the offset, so only its live items are asked
		// for.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push700(c_EnStack78 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_RemoveEach9(c_AppColorAction t_value){
		p_RemoveEach(t_value);
	}
	public final c_EnStackEnumerator29 p_ObjectEnumerator(){
		c_EnStackEnumerator29 t_enumerator=null;
		// Any nonzero value, not only 1, picks the forward enumerator.
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator29.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator29.m_Create(this);
		}
		// Reset on both branches, so a reverse request covers exactly one enumerator; being
		// static, it is used up by the next c_EnStack78 iterated, whichever instance that is.
		m_forwards=1;
		return t_enumerator;
	}
}
