package com.solvelix.wordflowers;

/**
 * Stack of bounty nodes.
 */
class c_EnStack119 extends EnStackBase<c_NodeGameBounty>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack119(){
		super(c_NodeGameBounty.class);
	}
	public final c_EnStack119 m_EnStack_new(){
		return this;
	}
	public final c_EnStack119 m_EnStack_new2(c_EnStack119 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack119 m_EnStack_new3(c_NodeGameBounty[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final c_EnStackEnumerator23 p_ObjectEnumerator(){
		c_EnStackEnumerator23 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator23.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator23.m_Create(this);
		}
		m_forwards=1;
		return t_enumerator;
	}
}
