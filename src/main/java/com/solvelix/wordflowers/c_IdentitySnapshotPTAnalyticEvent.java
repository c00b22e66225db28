package com.solvelix.wordflowers;

/**
 * An "identitySnapshot" event: an outside id the player is known by.
 */
class c_IdentitySnapshotPTAnalyticEvent extends c_PTAnalyticEvent{
	public static void m_AdjustId(String t_adjustId){
		(new c_IdentitySnapshotPTAnalyticEvent()).m_IdentitySnapshotPTAnalyticEvent_new("adjustId",t_adjustId).p_Track();
	}
	public final c_IdentitySnapshotPTAnalyticEvent m_IdentitySnapshotPTAnalyticEvent_new(String t_idType,String t_id){
		super.m_PTAnalyticEvent_new("identitySnapshot");
		this.m_data.p_Set2(t_idType,t_id);
		return this;
	}
}
