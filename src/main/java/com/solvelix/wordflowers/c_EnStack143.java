/*
 * Holds c_AccountTeamChat objects in an EnStackBase and adds only chainable constructors, with
 * m_EnStack_new2 filling this stack from another one through p__New2.
 */
package com.solvelix.wordflowers;

/**
 * Stack of team chat entries (base of c_AccountTeamChatStack).
 */
class c_EnStack143 extends EnStackBase<c_AccountTeamChat>{
	public c_EnStack143(){
		super(c_AccountTeamChat.class);
	}
	public final c_EnStack143 m_EnStack_new(){
		return this;
	}
	public final c_EnStack143 m_EnStack_new2(c_EnStack143 t_stack){
		p__New2(t_stack);
		return this;
	}
	public final c_EnStack143 m_EnStack_new3(c_AccountTeamChat[] t_arr){
		p__New3(t_arr);
		return this;
	}
}
