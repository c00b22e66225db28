package com.solvelix.wordflowers;

/**
 * Stack of meta data.
 */
class c_EnStack152 extends EnStackBase<c_MetaData>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack152(){
		super(c_MetaData.class);
	}
	public final c_EnStack152 m_EnStack_new(){
		return this;
	}
	public final c_EnStack152 m_EnStack_new2(c_EnStack152 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack152 m_EnStack_new3(c_MetaData[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final c_EnStackEnumerator27 p_ObjectEnumerator(){
		c_EnStackEnumerator27 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator27.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator27.m_Create(this);
		}
		m_forwards=1;
		return t_enumerator;
	}
}
