/*
 * Typed wrapper over EnStackBase for c_LabelNode items. It adds p_Push forwarding and p_Contains5,
 * which delegates to the base. Iteration direction comes from the static m_forwards flag: setting
 * it to 0 before a loop gives a top-to-bottom walk, and p_ObjectEnumerator restores 1 after each
 * call.
 */
package com.solvelix.wordflowers;

/**
 * Stack of label nodes.
 */
class c_EnStack97 extends EnStackBase<c_LabelNode>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack97(){
		super(c_LabelNode.class);
	}
	public final c_EnStack97 m_EnStack_new(){
		return this;
	}
	public final c_EnStack97 m_EnStack_new2(c_EnStack97 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack97 m_EnStack_new3(c_LabelNode[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push813(c_LabelNode t_value){
		p_Push(t_value);
	}
	public final void p_Push814(c_LabelNode[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push815(c_LabelNode[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push816(c_LabelNode[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push817(c_EnStack97 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push818(c_EnStack97 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push819(c_EnStack97 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final boolean p_Contains5(c_LabelNode t_value){
		// Membership is decided by the base's p_Contains; no p_Equals override is declared here.
		return p_Contains(t_value);
	}
	public final c_EnStackEnumerator20 p_ObjectEnumerator(){
		c_EnStackEnumerator20 t_enumerator=null;
		// Any nonzero value picks the bottom-to-top enumerator.
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator20.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator20.m_Create(this);
		}
		// Reset on both branches, so each reverse walk must be requested again; the static flag is
		// shared by every c_EnStack97.
		m_forwards=1;
		return t_enumerator;
	}
}
