/*
 * Typed MonkeyStackBase of c_AppStoreProduct whose Push, Insert and enumerator methods forward to
 * the base class or to c_Enumerator7.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of store products.
 */
class c_Stack40 extends MonkeyStackBase<c_AppStoreProduct>{
	public c_Stack40(){
		super(c_AppStoreProduct.class);
	}
	public final c_Stack40 m_Stack_new(){
		return this;
	}
	public final c_Stack40 m_Stack_new2(c_AppStoreProduct[] t_data){
		p__New2(t_data);
		return this;
	}
	public final void p_Push367(c_AppStoreProduct t_value){
		p_Push(t_value);
	}
	/**
	 * Pushes t_count items starting at t_offset in t_values.
	 */
	public final void p_Push368(c_AppStoreProduct[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push369(c_AppStoreProduct[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	/**
	 * Places t_value at t_index through the base's p_Insert.
	 */
	public final void p_Insert8(int t_index,c_AppStoreProduct t_value){
		p_Insert(t_index,t_value);
	}
	/**
	 * Each call builds a new c_Enumerator7 bound to this stack.
	 */
	public final c_Enumerator7 p_ObjectEnumerator(){
		return new c_Enumerator7().m_Enumerator_new(this);
	}
}
