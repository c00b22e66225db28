/*
 * A pooled node action that turns a node's rotation to a target over a duration, then fires a UI
 * event and finishes, or keeps cycling when flag 65536 is set. p_OnStart fixes the target and span
 * that p_OnUpdate2 interpolates on each update. p_OnDestroy zeroes the fields so pooled instances
 * start clean.
 */
package com.solvelix.wordflowers;

class c_RotationAction extends c_NodeAction
{
	public c_RotationAction m_RotationAction_new(int t_memoryPoolId) {
		super.m_NodeAction_new(t_memoryPoolId);
		return this;
	}
	final public int p_OnNewAction2(c_NodeAction t_parent, float t_rotation, float t_time, int t_flags)
	{
		p_Init4(t_parent, 64, t_flags, 0);
		if(p_Done()) {
			return 0;
		}
		m_rotation = t_rotation;
		m_time = t_time;
		return 0;
	}
	public int p_OnDestroy()
	{
		m_time = 0.0f;
		m_timeRemaining = 0.0f;
		m_rotation = 0.0f;
		m_vRotation = 0.0f;
		return 0;
	}
	public int p_OnStart()
	{
		// Without flag 131072 the given rotation is added to the node's current one.
		if(!p_HasFlagSet(131072)) {
			m_rotation += p_Node().p_Rotation2();
		}
		if(m_time <= 0.0f) {
			p_Node().p_Rotation(m_rotation);
			p_Done2(true);
		} else {
			// The span runs from the target back to the start, so a node at 30 turning to 90 gets
			// -60. Each update shows the target plus the span times the progress of the
			// remaining-time fraction.
			m_vRotation = p_Node().p_Rotation2() - m_rotation;
			m_timeRemaining = m_time;
		}
		return 0;
	}
	public int p_CleanUp()
	{
		if(p_Done()) {
			return 0;
		}
		super.p_CleanUp();
		if(p_HasFlagSet(1)) {
			p_Node().p_Rotation(m_rotation);
		}
		return 0;
	}
	public int p_OnUpdate2(float t_delta)
	{
		m_timeRemaining -= t_delta;
		float t_p = 0.0f;
		if(m_timeRemaining <= 0.0f) {
			if(!p_HasFlagSet(65536)) {
				p_Node().p_Rotation(m_rotation);
				c_EventManager.m_CallEvent(bb_uiid.g_UIId(201, p_Node().p_UniqueId()), null, null, null);
				p_Done2(true);
				return 0;
			}
			// On repeat the target shifts by the span. With 262144 the span flips first, so target
			// 90 and span -60 become span 60 and target 30, swinging back; without it the target
			// moves on to 150.
			if(p_HasFlagSet(262144)) {
				m_vRotation = -m_vRotation;
			}
			m_rotation -= m_vRotation;
			m_timeRemaining += m_time;
			t_p = p_CalcProgress(m_timeRemaining / m_time);
		} else {
			t_p = p_CalcProgress(m_timeRemaining / m_time);
		}
		float t_newR = m_rotation + (m_vRotation * t_p);
		p_Node().p_Rotation(t_newR);
		return 0;
	}
	float m_rotation = 0.0f;
	float m_time = 0.0f;
	float m_timeRemaining = 0.0f;
	float m_vRotation = 0.0f;
	static c_RotationAction m_CreateRotationAction(c_NodeAction t_parent, float t_rotation, float t_time, int t_flags) {
		if(t_parent == null) {
			return null;
		}
		c_RotationAction t_out = bb_std_lang.as(c_RotationAction.class, c_RotationAction.m_GetFromPool());
		t_out.p_OnNewAction2(t_parent, t_rotation, t_time, t_flags);
		return t_out;
	}
	static c_RotationAction m_CreateRotationAction2(c_BaseNode t_parent, float t_rotation, float t_time, int t_flags) {
		if(t_parent == null || t_parent.p_Destroyed()) {
			return null;
		}
		c_RotationAction t_out = bb_std_lang.as(c_RotationAction.class, c_RotationAction.m_GetFromPool());
		t_out.p_OnNewAction2(t_parent.p_Actions(), t_rotation, t_time, t_flags);
		return t_out;
	}
	static Object m_GetFromPool() {
		c_Stack8 t_pool = c_ObjectPool.m_GetPool(107);
		if(t_pool.p_Length() > 0) {
			return t_pool.p_Pop();
		}
		return new c_RotationAction().m_RotationAction_new(107);
	}
}
