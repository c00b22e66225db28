/*
 * Typed MonkeyStackBase of c_EmitterControl whose numbered Push methods forward to the base and
 * which walks with c_Enumerator14.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of emitter controls.
 */
class c_Stack66 extends MonkeyStackBase<c_EmitterControl>{
	public c_Stack66(){
		super(c_EmitterControl.class);
	}
	public final c_Stack66 m_Stack_new(){
		return this;
	}
	public final c_Stack66 m_Stack_new2(c_EmitterControl[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Forwards to the base's p_Push.
	 */
	public final void p_Push516(c_EmitterControl t_value){
		p_Push(t_value);
	}
	public final void p_Push517(c_EmitterControl[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * Pushes from t_offset to the end: 6 controls with offset 4 pushes the last two.
	 */
	public final void p_Push518(c_EmitterControl[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	/**
	 * Each call builds a new c_Enumerator14 bound to this stack.
	 */
	public final c_Enumerator14 p_ObjectEnumerator(){
		return new c_Enumerator14().m_Enumerator_new(this);
	}
}
