/*
 * Stack of team members whose comparator orders them by brilliance, highest first.
 */
package com.solvelix.wordflowers;

class c_AccountTeamMemberStack extends c_EnStack144
{
	c_AccountTeamMemberStack(){
	}
	public final c_AccountTeamMemberStack m_AccountTeamMemberStack_new(){
		super.m_EnStack_new();
		return this;
	}
	@Override
	public final int p_Compare8(c_AccountTeamMember t_member1,c_AccountTeamMember t_member2){
		int t_v1=t_member1.p_Brilliance();
		int t_v2=t_member2.p_Brilliance();
		if(t_v1>t_v2){
			return -1;
		}
		if(t_v2>t_v1){
			return 1;
		}
		if(t_member1.p_Me()){
			return -1;
		}
		if(t_member2.p_Me()){
			return 1;
		}
		return 0;
	}
}
