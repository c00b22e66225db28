/*
 * Font override stack with three push forms: one value, a counted array slice, or an array from an
 * offset on.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of font overrides.
 */
class c_Stack16 extends MonkeyStackBase<c_FontOverride>{
	public c_Stack16(){
		super(c_FontOverride.class);
	}
	public final c_Stack16 m_Stack_new(){
		return this;
	}
	public final c_Stack16 m_Stack_new2(c_FontOverride[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push203(c_FontOverride t_value){
		p_Push(t_value);
	}
	public final void p_Push204(c_FontOverride[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * The count is the array length minus the offset, so with 5 values and offset 2 the last 3 are
	 * pushed.
	 */
	public final void p_Push205(c_FontOverride[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_Enumerator9 p_ObjectEnumerator(){
		return new c_Enumerator9().m_Enumerator_new(this);
	}
}
