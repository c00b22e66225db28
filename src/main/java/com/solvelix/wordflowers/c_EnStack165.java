package com.solvelix.wordflowers;

/**
 * Stack of daily reward infos.
 */
class c_EnStack165 extends EnStackBase<c_DailyRewardInfo>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack165(){
		super(c_DailyRewardInfo.class);
	}
	public final c_EnStack165 m_EnStack_new(){
		return this;
	}
	public final c_EnStack165 m_EnStack_new2(c_EnStack165 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack165 m_EnStack_new3(c_DailyRewardInfo[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final c_EnStackEnumerator31 p_ObjectEnumerator(){
		c_EnStackEnumerator31 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator31.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator31.m_Create(this);
		}
		m_forwards=1;
		return t_enumerator;
	}
}
