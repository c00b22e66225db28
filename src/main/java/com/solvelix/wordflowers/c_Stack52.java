/*
 * Typed MonkeyStackBase of c_StoreProduct, the type c_Store keeps its products in and lists owned
 * products with.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of store products.
 */
class c_Stack52 extends MonkeyStackBase<c_StoreProduct>{
	public c_Stack52(){
		super(c_StoreProduct.class);
	}
	public final c_Stack52 m_Stack_new(){
		return this;
	}
	public final c_Stack52 m_Stack_new2(c_StoreProduct[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Each call builds a new c_Enumerator23 bound to this stack.
	 */
	public final c_Enumerator23 p_ObjectEnumerator(){
		return new c_Enumerator23().m_Enumerator_new(this);
	}
}
