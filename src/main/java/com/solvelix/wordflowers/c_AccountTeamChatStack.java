/*
 * Stack of team chat entries; its constructor method only runs the base stack setup.
 */
package com.solvelix.wordflowers;

class c_AccountTeamChatStack extends c_EnStack143
{
	c_AccountTeamChatStack(){
	}
	public final c_AccountTeamChatStack m_AccountTeamChatStack_new(){
		super.m_EnStack_new();
		return this;
	}
}
