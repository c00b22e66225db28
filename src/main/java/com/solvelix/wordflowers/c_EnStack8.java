package com.solvelix.wordflowers;

/**
 * Stack of node actions.
 */
class c_EnStack8 extends EnStackBase<c_NodeAction>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack8(){
		super(c_NodeAction.class);
	}
	public final c_EnStack8 m_EnStack_new(){
		return this;
	}
	public final c_EnStack8 m_EnStack_new2(c_EnStack8 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack8 m_EnStack_new3(c_NodeAction[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final c_EnStackEnumerator2 p_ObjectEnumerator(){
		c_EnStackEnumerator2 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator2.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator2.m_Create(this);
		}
		m_forwards=1;
		return t_enumerator;
	}
}
