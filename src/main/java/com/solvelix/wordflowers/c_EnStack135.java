/*
 * Typed stack of c_AppStoreProduct supporting the push forms, insertion at an index and
 * enumeration whose direction comes from the static m_forwards flag; storage work is done by
 * EnStackBase.
 */
package com.solvelix.wordflowers;

/**
 * Stack of store products.
 */
class c_EnStack135 extends EnStackBase<c_AppStoreProduct>{
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	public c_EnStack135(){
		// Erasure leaves the generic base no element type, so the class object supplies it.
		super(c_AppStoreProduct.class);
	}
	public final c_EnStack135 m_EnStack_new(){
		return this;
	}
	public final c_EnStack135 m_EnStack_new2(c_EnStack135 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack135 m_EnStack_new3(c_AppStoreProduct[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push367(c_AppStoreProduct t_value){
		p_Push(t_value);
	}
	public final void p_Push368(c_AppStoreProduct[] t_values,int t_offset,int t_count){
		p_PushArray(t_values,t_offset,t_count);
	}
	public final void p_Push369(c_AppStoreProduct[] t_values,int t_offset){
		p_PushArray(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push370(c_AppStoreProduct[] t_values){
		p_PushArray(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push371(c_EnStack135 t_stack,int t_offset,int t_count){
		p_PushArray(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push372(c_EnStack135 t_stack,int t_offset){
		// Tail of another stack; 5 products with offset 1 pushes 4.
		p_PushArray(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push373(c_EnStack135 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	/**
	 * Places the product at t_index through the base's p_Insert instead of on top.
	 */
	public final void p_Insert8(int t_index,c_AppStoreProduct t_value){
		p_Insert(t_index,t_value);
	}
	public final c_EnStackEnumerator22 p_ObjectEnumerator(){
		// Non-zero flag gives c_EnStackEnumerator22; zero gives c_EnStackReverseEnumerator22,
		// usable here only as a subtype. Being static, the flag affects the next enumeration of
		// any c_EnStack135.
		c_EnStackEnumerator22 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator22.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator22.m_Create(this);
		}
		// Reset to 1 unconditionally, so each reversed loop needs its own request.
		m_forwards=1;
		return t_enumerator;
	}
}
