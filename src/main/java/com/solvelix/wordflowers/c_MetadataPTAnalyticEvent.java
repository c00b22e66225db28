package com.solvelix.wordflowers;

/**
 * A "metadata" event: a named entry with its data, grouped under a group name.
 */
class c_MetadataPTAnalyticEvent extends c_PTAnalyticEvent{
	public static void m_WithGroupName(String t_groupName,String t_name,c_EnJsonObject t_data){
		(new c_MetadataPTAnalyticEvent()).m_MetadataPTAnalyticEvent_new(t_groupName,t_name,t_data).p_Track();
	}
	public final c_MetadataPTAnalyticEvent m_MetadataPTAnalyticEvent_new(String t_groupName,String t_name,c_EnJsonObject t_data){
		super.m_PTAnalyticEvent_new("metadata");
		this.m_data.p_Set2("groupName",t_groupName);
		this.m_data.p_Set2("name",t_name);
		if(t_data!=null){
			this.m_data.p_Set("data",t_data);
		}
		return this;
	}
}
