/*
 * Holds c_NodeGameWordsFlyer objects in an EnStackBase, where pushes and p_RemoveEach12 forward to
 * base operations. p_ObjectEnumerator reads the class-wide m_forwards flag to pick a forward or
 * reverse enumerator. It then sets the flag back to 1, so a backwards walk must be asked for again
 * before every enumeration.
 */
package com.solvelix.wordflowers;

/**
 * Stack of word flyers.
 */
class c_EnStack140 extends EnStackBase<c_NodeGameWordsFlyer>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack140(){
		super(c_NodeGameWordsFlyer.class);
	}
	public final c_EnStack140 m_EnStack_new(){
		return this;
	}
	public final c_EnStack140 m_EnStack_new2(c_EnStack140 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack140 m_EnStack_new3(c_NodeGameWordsFlyer[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push1111(c_NodeGameWordsFlyer t_value){
		p_Push(t_value);
	}
	public final void p_Push1112(c_NodeGameWordsFlyer[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push1113(c_NodeGameWordsFlyer[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push1114(c_NodeGameWordsFlyer[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push1115(c_EnStack140 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push1116(c_EnStack140 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push1117(c_EnStack140 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_RemoveEach12(c_NodeGameWordsFlyer t_value){
		p_RemoveEach(t_value);
	}
	public final c_EnStackEnumerator24 p_ObjectEnumerator(){
		c_EnStackEnumerator24 t_enumerator=null;
		// Any nonzero value, including the default 1, selects the forward enumerator.
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator24.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator24.m_Create(this);
		}
		// The reset runs on both branches, so a 0 written by any caller reverses only this one
		// enumeration. Because the field is static, that applies to whichever instance enumerates
		// next.
		m_forwards=1;
		return t_enumerator;
	}
}
