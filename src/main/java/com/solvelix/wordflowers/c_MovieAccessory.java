package com.solvelix.wordflowers;

/**
 * An accessory worn in a movie: which accessory, its current pose and the node that shows it.
 */
class c_MovieAccessory{
	c_AccessoryData m_data;
	c_AccessoryPose m_pose;
	c_BaseNode m_node;
	public c_MovieAccessory(){
		m_data=null;
		m_pose=null;
		m_node=null;
	}
	public final c_MovieAccessory m_MovieAccessory_new(c_AccessoryData t_data,c_BaseNode t_node){
		this.m_data=t_data;
		this.m_node=t_node;
		this.m_pose=t_data.p_GetPose2(0);
		return this;
	}
	public final c_MovieAccessory m_MovieAccessory_new2(){
		return this;
	}
	/**
	 * An unknown pose name keeps the current pose.
	 */
	public final int p_SetPose(String t_name){
		c_AccessoryPose t_pose=m_data.p_GetPoseByName(t_name);
		if(t_pose!=null){
			m_pose=t_pose;
		}
		return 0;
	}
}
