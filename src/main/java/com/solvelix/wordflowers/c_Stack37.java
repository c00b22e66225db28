/*
 * Typed MonkeyStackBase of c_IAccountProvider whose numbered Push methods forward to the base's
 * p_Push and p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of account providers.
 */
class c_Stack37 extends MonkeyStackBase<c_IAccountProvider>{
	public c_Stack37(){
		super(c_IAccountProvider.class);
	}
	/**
	 * Monkey-style constructor: returns the same object so creation can be chained after new.
	 */
	public final c_Stack37 m_Stack_new(){
		return this;
	}
	public final c_Stack37 m_Stack_new2(c_IAccountProvider[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push347(c_IAccountProvider t_value){
		p_Push(t_value);
	}
	public final void p_Push348(c_IAccountProvider[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * The count is the array length minus t_offset: 4 providers with offset 1 pushes three.
	 */
	public final void p_Push349(c_IAccountProvider[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
