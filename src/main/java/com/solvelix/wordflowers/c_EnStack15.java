/*
 * Holds c_BaseNode objects in an EnStackBase, where pushes and p_RemoveEach4 forward to base
 * operations. Calling p_Backwards sets the class-wide m_forwards to 0, so the next
 * p_ObjectEnumerator on any c_EnStack15 returns the reverse enumerator and then restores the flag
 * to 1. Because p_Backwards returns this, it can be written inline just before enumerating.
 */
package com.solvelix.wordflowers;

/**
 * Stack of nodes.
 */
class c_EnStack15 extends EnStackBase<c_BaseNode>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack15(){
		super(c_BaseNode.class);
	}
	public final c_EnStack15 m_EnStack_new(){
		return this;
	}
	public final c_EnStack15 m_EnStack_new2(c_EnStack15 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack15 m_EnStack_new3(c_BaseNode[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push124(c_BaseNode t_value){
		p_Push(t_value);
	}
	public final void p_Push125(c_BaseNode[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push126(c_BaseNode[] t_values,int t_offset){
		// Count is the array length minus the offset, so a 6-element array with offset 4 pushes
		// elements 4 and 5 and nothing past the end.
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Push127(c_BaseNode[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push128(c_EnStack15 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push129(c_EnStack15 t_stack,int t_offset){
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push130(c_EnStack15 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_RemoveEach4(c_BaseNode t_value){
		p_RemoveEach(t_value);
	}
	public final c_EnStackEnumerator3 p_ObjectEnumerator(){
		c_EnStackEnumerator3 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator3.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator3.m_Create(this);
		}
		// The reset runs on both paths, so one p_Backwards call reverses exactly one enumeration
		// and the next one goes forward again.
		m_forwards=1;
		return t_enumerator;
	}
	/**
	 * Makes the next p_ObjectEnumerator walk from top to bottom.
	 */
	public final c_EnStack15 p_Backwards(){
		m_forwards=0;
		return this;
	}
}
