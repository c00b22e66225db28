/*
 * Facebook request stack; pushes take one request, t_count requests from t_offset, or all requests
 * from t_offset to the array's end.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of Facebook requests.
 */
class c_Stack33 extends MonkeyStackBase<c_FacebookRequest>{
	public c_Stack33(){
		super(c_FacebookRequest.class);
	}
	public final c_Stack33 m_Stack_new(){
		return this;
	}
	public final c_Stack33 m_Stack_new2(c_FacebookRequest[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push335(c_FacebookRequest t_value){
		p_Push(t_value);
	}
	public final void p_Push336(c_FacebookRequest[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * With 4 requests and offset 1 the count is 4-1=3, so the last three go in.
	 */
	public final void p_Push337(c_FacebookRequest[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
