/*
 * Typed MonkeyStackBase of c_AnimaticPanelNode whose numbered Push methods forward to the base and
 * which walks with c_Enumerator19.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of animatic panel nodes.
 */
class c_Stack79 extends MonkeyStackBase<c_AnimaticPanelNode>{
	public c_Stack79(){
		super(c_AnimaticPanelNode.class);
	}
	public final c_Stack79 m_Stack_new(){
		return this;
	}
	public final c_Stack79 m_Stack_new2(c_AnimaticPanelNode[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Forwards to the base's p_Push.
	 */
	public final void p_Push580(c_AnimaticPanelNode t_value){
		p_Push(t_value);
	}
	public final void p_Push581(c_AnimaticPanelNode[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * Pushes from t_offset to the end: 3 nodes with offset 0 pushes all three.
	 */
	public final void p_Push582(c_AnimaticPanelNode[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	/**
	 * Each call builds a new c_Enumerator19 bound to this stack.
	 */
	public final c_Enumerator19 p_ObjectEnumerator(){
		return new c_Enumerator19().m_Enumerator_new(this);
	}
}
