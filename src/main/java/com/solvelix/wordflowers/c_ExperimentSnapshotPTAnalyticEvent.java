package com.solvelix.wordflowers;

/**
 * An "experimentSnapshot" event: the experiments the remote config put this player in.
 */
class c_ExperimentSnapshotPTAnalyticEvent extends c_PTAnalyticEvent{
	public static void m_PTRemoteConfigReceived(c_EnJsonObject t_experiments){
		// A config without experiments has nothing to report.
		if(t_experiments==null){
			return;
		}
		(new c_ExperimentSnapshotPTAnalyticEvent()).m_ExperimentSnapshotPTAnalyticEvent_new(t_experiments,"ptRemoteConfigReceived").p_Track();
	}
	public final c_ExperimentSnapshotPTAnalyticEvent m_ExperimentSnapshotPTAnalyticEvent_new(c_EnJsonObject t_experiments,String t_trigger){
		super.m_PTAnalyticEvent_new("experimentSnapshot");
		this.m_data.p_Set2("trigger",t_trigger);
		this.m_data.p_Set("experiments",t_experiments);
		return this;
	}
}
