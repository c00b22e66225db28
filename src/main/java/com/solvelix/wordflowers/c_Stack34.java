/*
 * Facebook friend stack, built empty or from an array via p__New2, with pushes of one friend or an
 * array slice.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of Facebook friends.
 */
class c_Stack34 extends MonkeyStackBase<c_FacebookFriend>{
	public c_Stack34(){
		super(c_FacebookFriend.class);
	}
	public final c_Stack34 m_Stack_new(){
		return this;
	}
	public final c_Stack34 m_Stack_new2(c_FacebookFriend[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push338(c_FacebookFriend t_value){
		p_Push(t_value);
	}
	public final void p_Push339(c_FacebookFriend[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * The slice runs to the array's end: 6 friends and offset 2 give a count of 4, friends 2 to 5.
	 */
	public final void p_Push340(c_FacebookFriend[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
