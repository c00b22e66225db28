/*
 * String stack over EnStackBase whose equality is by content, not identity: the p_Equals override
 * sends every comparison the base makes through p_Equals10. p_Find5 and p_RemoveEach7 forward to
 * base methods. p_ObjectEnumerator hands back a pooled c_EnStackEnumerator9.
 */
package com.solvelix.wordflowers;

/**
 * Stack of strings.
 */
class c_EnStack45 extends EnStackBase<String>{
	public c_EnStack45(){
		// Besides the element class, the base constructor receives an empty string.
		super(String.class, "");
	}
	public final c_EnStack45 m_EnStack_new(){
		return this;
	}
	public final c_EnStack45 m_EnStack_new2(c_EnStack45 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack45 m_EnStack_new3(String[] t_arr){
		p__New3(t_arr);
		return this;
	}
	public final void p_Push380(c_EnStack45 t_stack){
		p_PushArray(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_Set12(int t_index,String t_value){
		p_Set(t_index,t_value);
	}
	public final int p_Find5(String t_value,int t_start){
		return p_Find(t_value,t_start);
	}
	public final void p_RemoveEach7(String t_value){
		p_RemoveEach(t_value);
	}
	/**
	 * Strings compare by content.
	 */
	public boolean p_Equals10(String t_lhs,String t_rhs){
		// compareTo returns 0 only for identical character sequences, and a null t_lhs throws
		// NullPointerException.
		return t_lhs.compareTo(t_rhs)==0;
	}
	@Override
	public final boolean p_Equals(String t_lhs,String t_rhs){
		return p_Equals10(t_lhs,t_rhs);
	}
	public final c_EnStackEnumerator9 p_ObjectEnumerator(){
		return c_EnStackEnumerator9.m_Create(this);
	}
}
