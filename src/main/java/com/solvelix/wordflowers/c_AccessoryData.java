/*
 * Describes an accessory: its type, name, particle, ground and front flags, and an ordered list of
 * poses, which can be looked up by index or by name.
 */
package com.solvelix.wordflowers;

class c_AccessoryData {
	int m_type = -1;
	boolean m_ground = false;
	c_Stack62 m_poses = new c_Stack62().m_Stack_new();
	String m_particle = "";
	String m_name = "";
	boolean m_front = false;

	public final boolean p_GetFront() {
		return this.m_front;
	}

	public final boolean p_GetGround() {
		return this.m_ground;
	}

	public final String p_GetName() {
		return this.m_name;
	}

	public final String p_GetParticle() {
		return this.m_particle;
	}

	public final c_AccessoryPose p_GetPose2(int r_index) {
		// An out-of-range index gives null instead of an exception.
		if (r_index >= 0 && r_index < this.m_poses.p_Length()) {
			return this.m_poses.p_Get8(r_index);
		}
		return null;
	}

	public final c_AccessoryPose p_GetPoseByName(String r_name) {
		// Linear scan that returns the first pose whose name matches exactly, or null if none
		// does.
		int t_count = this.m_poses.p_Length();
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			c_AccessoryPose t_pose = this.m_poses.p_Get8(t_i);
			if (t_pose.p_GetName().compareTo(r_name) == 0) {
				return t_pose;
			}
		}
		return null;
	}

	public final int p_GetType() {
		return this.m_type;
	}
}
