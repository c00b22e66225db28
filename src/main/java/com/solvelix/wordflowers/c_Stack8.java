/*
 * Typed MonkeyStackBase of c_ObjectPool whose numbered Push methods forward to the base's p_Push
 * and p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of pooled objects, one per pool id (c_ObjectPool.m_pools).
 */
class c_Stack8 extends MonkeyStackBase<c_ObjectPool>{
	public c_Stack8(){
		super(c_ObjectPool.class);
	}
	/**
	 * Monkey-style constructor: returns the same object so creation can be chained after new.
	 */
	public final c_Stack8 m_Stack_new(){
		return this;
	}
	public final c_Stack8 m_Stack_new2(c_ObjectPool[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push71(c_ObjectPool t_value){
		p_Push(t_value);
	}
	public final void p_Push72(c_ObjectPool[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * Pushes from t_offset to the array's end: 5 pools with offset 2 pushes three.
	 */
	public final void p_Push73(c_ObjectPool[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
