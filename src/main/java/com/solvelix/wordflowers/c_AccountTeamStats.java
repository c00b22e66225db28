/*
 * Aggregate figures for a team: member count, brilliance, levels, helps and help time, either set
 * directly or generated at random.
 */
package com.solvelix.wordflowers;

class c_AccountTeamStats
{
	c_AccountTeam m_Team;
	int m_memberCount;
	int m_Brilliance;
	int m_Levels;
	int m_helps;
	int m_HelpTime;
	c_AccountTeamStats(){
		this.m_Team=null;
		this.m_memberCount=0;
		this.m_Brilliance=0;
		this.m_Levels=0;
		this.m_helps=0;
		this.m_HelpTime=0;
	}
	public final c_AccountTeamStats m_AccountTeamStats_new(c_AccountTeam t_team){
		this.m_Team=t_team;
		return this;
	}
	public final c_AccountTeamStats m_AccountTeamStats_new2(c_AccountTeam t_team,int t_count,int t_brilliance,int t_levels,int t_helps,int t_helpTime){
		this.m_Team=t_team;
		this.m_memberCount=t_count;
		this.m_Brilliance=t_brilliance;
		this.m_Levels=t_levels;
		this.m_helps=t_helps;
		this.m_HelpTime=t_helpTime;
		return this;
	}
	/**
	 * Levels fall between the member count and 500 per member, brilliance is levels times 50, and
	 * helps range up to three per member. For example, 4 members give levels between 4 and 2000
	 * and helps up to 12, and 100 levels give 5000 brilliance. The help time is stamped only when
	 * helps are nonzero.
	 */
	public final c_AccountTeamStats m_AccountTeamStats_new3(c_AccountTeam t_team,boolean t_random){
		this.m_Team=t_team;
		if(t_random){
			this.m_memberCount=(int)bb_random.g_Rnd2(1.0f,20.0f);
			this.m_Levels=(int)bb_random.g_Rnd2((float)(this.m_memberCount),(float)(this.m_memberCount*500));
			this.m_Brilliance=this.m_Levels*50;
			this.m_helps=(int)bb_random.g_Rnd2(0.0f,(float)(this.m_memberCount*3));
			if(this.m_helps!=0){
				this.m_HelpTime=c_Account.m_GetServerTime();
			}
		}
		return this;
	}
	public final c_AccountTeamStats m_AccountTeamStats_new4(){
		return this;
	}
}
