/*
 * Moves a node from its current position to a target along a sideways arc, blending a straight
 * line with a sine-shaped offset perpendicular to the path. The create methods take an instance
 * from pool 117 and set it up through p_OnNewAction6. p_OnStart then fixes the travel and curve
 * vectors, and p_OnUpdate2 repositions the node every frame until the time runs out or, with flag
 * 65536, loops forever.
 */
package com.solvelix.wordflowers;

class c_CurvedMoveAction extends c_NodeAction{
	float m_time;
	float m_x;
	float m_y;
	float m_curveVal;
	float m_timeRemaining;
	float m_vx;
	float m_vy;
	float m_cx;
	float m_cy;
	public final c_CurvedMoveAction m_CurvedMoveAction_new(int t_pType) {
		super.m_NodeAction_new(t_pType);
		m_time = 0.0f;
		m_x = 0.0f;
		m_y = 0.0f;
		m_curveVal = 0.0f;
		m_timeRemaining = 0.0f;
		m_vx = 0.0f;
		m_vy = 0.0f;
		m_cx = 0.0f;
		m_cy = 0.0f;
		return this;
	}
	/**
	 * 180 * progress degrees is scaled by D2R, so the result is 0 at progress 0 and 1 and peaks at
	 * 1 at progress 0.5, where the full curve offset applies.
	 */
	public final float p_CalcCurve(float t_progress) {
		return (float)(Math.sin(((double)(180.0f * t_progress)) * bb_std_lang.D2R));
	}
	public final int p_CleanUp() {
		// An action that has already finished must not run its cleanup or snap the node a second
		// time.
		if (p_Done()) {
			return 0;
		}
		super.p_CleanUp();
		if (p_HasFlagSet(1)) {
			p_Node().p_SetPosition(m_x, m_y);
		}
		return 0;
	}
	public final int p_OnDestroy() {
		m_time = 0.0f;
		m_timeRemaining = 0.0f;
		m_x = 0.0f;
		m_y = 0.0f;
		m_vx = 0.0f;
		m_vy = 0.0f;
		m_cx = 0.0f;
		m_cy = 0.0f;
		return 0;
	}
	public final int p_OnNewAction6(c_NodeAction t_rhs, float t_x, float t_y, float t_curve, float t_time, int t_flags) {
		p_Init4(t_rhs, 512, t_flags, 0);
		// If p_Init4 leaves the action marked done, the move is left unconfigured.
		if (p_Done()) {
			return 0;
		}
		m_time = t_time;
		m_x = t_x;
		m_y = t_y;
		m_curveVal = t_curve;
		return 0;
	}
	public final int p_OnStart() {
		// A zero or negative time jumps straight to the target, which also avoids dividing by
		// m_time later.
		if (m_time <= 0.0f) {
			p_Node().p_SetPosition(m_x, m_y);
			p_Done2(true);
		} else {
			if (p_HasFlagSet(131072)) {
				m_x = p_Node().p_X() + m_x;
				m_y = p_Node().p_Y() + m_y;
			}
			// The vector points from the target back to the start, so m_x + m_vx * p gives the
			// start at p = 1 and the target at p = 0.
			m_vx = p_Node().p_X() - m_x;
			m_vy = p_Node().p_Y() - m_y;
			// curve offset runs perpendicular to the travel vector
			if (m_curveVal != 0.0f && (m_vx != 0.0f || m_vy != 0.0f)) {
				// The offset has length |v| * curve: for v = (100, 0) and curve 0.5 it is (0, 50).
				m_cx = -m_vy * m_curveVal;
				m_cy = m_vx * m_curveVal;
			}
			m_timeRemaining = m_time;
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_elapsed) {
		// m_timeRemaining / m_time falls from 1 towards 0, and this ratio is passed through
		// p_CalcProgress.
		m_timeRemaining -= t_elapsed;
		if (m_timeRemaining <= 0.0f) {
			if (!p_HasFlagSet(65536)) {
				p_Node().p_SetPosition(m_x, m_y);
				c_EventManager.m_CallEvent(bb_uiid.g_UIId(200, p_Node().p_UniqueId()), null, null, null);
				p_Done2(true);
			} else {
				// With 262144, flipping v and then subtracting it makes the old start the new
				// target, so the node moves back and forth; without 262144 or 524288, the target
				// moves one more step along the same direction.
				if (p_HasFlagSet(262144)) {
					m_vx = -m_vx;
					m_vy = -m_vy;
				}
				if (p_HasFlagSet(524288) && !p_HasFlagSet(262144)) {
				} else {
					m_x -= m_vx;
					m_y -= m_vy;
				}
				// Adding m_time instead of resetting keeps the overshoot from the last frame, so
				// the loop timing does not drift.
				m_timeRemaining += m_time;
				float t_va = p_CalcProgress(m_timeRemaining / m_time);
				float t_cv2 = p_CalcCurve(t_va);
				p_Node().p_SetPosition((m_x + m_vx * t_va) + m_cx * t_cv2, (m_y + m_vy * t_va) + m_cy * t_cv2);
			}
		} else {
			float t_pc = p_CalcProgress(m_timeRemaining / m_time);
			float t_cv3 = p_CalcCurve(t_pc);
			p_Node().p_SetPosition((m_x + m_vx * t_pc) + m_cx * t_cv3, (m_y + m_vy * t_pc) + m_cy * t_cv3);
		}
		return 0;
	}
	public static Object m_GetFromPool() {
		c_Stack8 t_pool = c_ObjectPool.m_GetPool(117);
		if (t_pool.p_Length() > 0) {
			return t_pool.p_Pop();
		}
		return new c_CurvedMoveAction().m_CurvedMoveAction_new(117);
	}
	public static c_CurvedMoveAction m_CreateCurvedMoveAction(c_NodeAction t_rhs, float t_x, float t_y, float t_curve, float t_time, int t_flags) {
		if (t_rhs == null) {
			return null;
		}
		c_CurvedMoveAction t_action = bb_std_lang.as(c_CurvedMoveAction.class, m_GetFromPool());
		t_action.p_OnNewAction6(t_rhs, t_x, t_y, t_curve, t_time, t_flags);
		return t_action;
	}
	public static c_CurvedMoveAction m_CreateCurvedMoveAction2(c_BaseNode t_node, float t_x, float t_y, float t_curve, float t_time, int t_flags) {
		if (t_node == null || t_node.p_Destroyed()) {
			return null;
		}
		c_CurvedMoveAction t_action = bb_std_lang.as(c_CurvedMoveAction.class, m_GetFromPool());
		t_action.p_OnNewAction6(t_node.p_Actions(), t_x, t_y, t_curve, t_time, t_flags);
		return t_action;
	}
}
