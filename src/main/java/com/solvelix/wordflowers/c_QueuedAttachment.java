/*
 * Holds the arguments passed to m_QueuedAttachment_new without changing them: a node, a name and
 * bone name, an offset, a scale, a rotation, and visibility and auto-kill flags. Nothing here uses
 * the values, so any meaning comes from the code that reads them.
 */
package com.solvelix.wordflowers;

class c_QueuedAttachment{
	c_BaseNode m_node;
	String m_name;
	String m_boneName;
	float m_offsetX;
	float m_offsetY;
	float m_scaleX;
	float m_scaleY;
	float m_rotation;
	boolean m_vis;
	boolean m_autoKill;
	c_QueuedAttachment() {
		m_node = null;
		m_name = "";
		m_boneName = "";
		m_offsetX = .0f;
		m_offsetY = .0f;
		m_scaleX = .0f;
		m_scaleY = .0f;
		m_rotation = .0f;
		m_vis = false;
		m_autoKill = false;
	}
	public final c_QueuedAttachment m_QueuedAttachment_new(c_BaseNode t_node,String t_name,String t_boneName,float t_offsetX,float t_offsetY,float t_scaleX,float t_scaleY,float t_rotation,boolean t_vis,boolean t_autoKill) {
		m_node = t_node;
		m_name = t_name;
		m_boneName = t_boneName;
		m_offsetX = t_offsetX;
		m_offsetY = t_offsetY;
		m_scaleX = t_scaleX;
		m_scaleY = t_scaleY;
		m_rotation = t_rotation;
		m_vis = t_vis;
		m_autoKill = t_autoKill;
		return this;
	}
	public final c_QueuedAttachment m_QueuedAttachment_new2() {
		return this;
	}
}
