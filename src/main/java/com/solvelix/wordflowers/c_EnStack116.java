package com.solvelix.wordflowers;

/**
 * Stack of font draw parameters.
 */
class c_EnStack116 extends EnStackBase<c_FontDrawParameters>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack116(){
		super(c_FontDrawParameters.class);
	}
	public final c_EnStack116 m_EnStack_new(){
		return this;
	}
	public final c_EnStack116 m_EnStack_new2(c_EnStack116 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack116 m_EnStack_new3(c_FontDrawParameters[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final c_EnStackEnumerator18 p_ObjectEnumerator(){
		c_EnStackEnumerator18 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator18.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator18.m_Create(this);
		}
		m_forwards=1;
		return t_enumerator;
	}
}
