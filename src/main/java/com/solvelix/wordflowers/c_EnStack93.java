/*
 * Typed wrapper over EnStackBase for c_MultiplayerRecording items. The m_EnStack_new variants
 * return this, so a stack can be built and filled in one expression. The p_Push overloads pass a
 * single recording, part of an array, or the filled part of another stack to the base's p_Push or
 * p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Stack of multiplayer recordings.
 */
class c_EnStack93 extends EnStackBase<c_MultiplayerRecording>{
	public c_EnStack93(){
		super(c_MultiplayerRecording.class);
	}
	public final c_EnStack93 m_EnStack_new(){
		return this;
	}
	public final c_EnStack93 m_EnStack_new2(c_EnStack93 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack93 m_EnStack_new3(c_MultiplayerRecording[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push799(c_MultiplayerRecording t_value){
		p_Push(t_value);
	}
	public final void p_Push800(c_MultiplayerRecording[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push801(c_MultiplayerRecording[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push802(c_MultiplayerRecording[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push803(c_EnStack93 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push804(c_EnStack93 t_stack,int t_offset){
		// The count is the other stack's length minus the offset: offset 1 on a 3-item stack asks
		// for 2 items.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push805(c_EnStack93 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
}
