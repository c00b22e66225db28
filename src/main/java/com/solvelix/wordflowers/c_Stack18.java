/*
 * Stack of sound data entries; each p_ObjectEnumerator call makes a fresh enumerator over it for
 * looping through them.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of sound data.
 */
class c_Stack18 extends MonkeyStackBase<c_SoundData>{
	public c_Stack18(){
		super(c_SoundData.class);
	}
	public final c_Stack18 m_Stack_new(){
		return this;
	}
	public final c_Stack18 m_Stack_new2(c_SoundData[] t_data){
		p__New2(t_data);
		return this;
	}
	public final c_Enumerator4 p_ObjectEnumerator(){
		return new c_Enumerator4().m_Enumerator_new(this);
	}
}
