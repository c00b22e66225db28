/*
 * Holds one deferred render-list command with its node, optional reference node, flag and z
 * values; p_Setup2 refills an instance so pooled objects can be reused.
 */
package com.solvelix.wordflowers;

class c_RenderNodeListAction
{
	public c_RenderNodeListAction m_RenderNodeListAction_new(int t_command, c_RenderNode t_node, c_RenderNode t_other, boolean t_ahead, int t_newZ, int t_oldZ) {
		p_Setup2(t_command, t_node, t_other, t_ahead, t_newZ, t_oldZ);
		return this;
	}
	public c_RenderNodeListAction m_RenderNodeListAction_new2() {
		return this;
	}
	final public int p_Setup2(int t_command, c_RenderNode t_node, c_RenderNode t_other, boolean t_ahead, int t_newZ, int t_oldZ)
	{
		m_command = t_command;
		m_node = t_node;
		m_other = t_other;
		m_ahead = t_ahead;
		m_newZ = t_newZ;
		m_oldZ = t_oldZ;
		return 0;
	}
	/**
	 * Drops the command and node references but leaves the flag and z values, which the next
	 * p_Setup2 overwrites.
	 */
	final public int p_Clear()
	{
		m_command = 0;
		m_node = null;
		m_other = null;
		return 0;
	}
	int m_command = 0;
	c_RenderNode m_node = null;
	c_RenderNode m_other = null;
	boolean m_ahead = false;
	int m_newZ = 0;
	int m_oldZ = 0;
}
