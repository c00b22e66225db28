/*
 * Typed MonkeyStackBase of c_AccountProtoItem whose numbered Push methods forward to the base's
 * p_Push and p_PushArray.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of account proto items.
 */
class c_Stack36 extends MonkeyStackBase<c_AccountProtoItem>{
	public c_Stack36(){
		super(c_AccountProtoItem.class);
	}
	/**
	 * Monkey-style constructor: returns the same object so creation can be chained after new.
	 */
	public final c_Stack36 m_Stack_new(){
		return this;
	}
	public final c_Stack36 m_Stack_new2(c_AccountProtoItem[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push344(c_AccountProtoItem t_value){
		p_Push(t_value);
	}
	public final void p_Push345(c_AccountProtoItem[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	/**
	 * Pushes from t_offset to the array's end, e.g. 5 items with offset 2 pushes items 2, 3 and 4.
	 */
	public final void p_Push346(c_AccountProtoItem[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
}
