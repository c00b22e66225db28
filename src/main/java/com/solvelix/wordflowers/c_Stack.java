/*
 * Stack of strings that match by content: p_Equals hands each comparison to p_Equals10, which uses
 * compareTo.
 */
package com.solvelix.wordflowers;

/**
 * Monkey Stack of strings (base of c_StringStack).
 */
class c_Stack extends MonkeyStackBase<String>{
	public c_Stack(){
		super(String.class, "");
	}
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final c_Stack m_Stack_new2(String[] t_data){
		p__New2(t_data);
		return this;
	}
	/**
	 * Not final, so a subclass can change how two strings match.
	 */
	public boolean p_Equals10(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs)==0;
	}
	@Override
	public final boolean p_Equals(String t_lhs,String t_rhs){
		return p_Equals10(t_lhs,t_rhs);
	}
	public final c_Enumerator25 p_ObjectEnumerator(){
		return new c_Enumerator25().m_Enumerator_new(this);
	}
}
