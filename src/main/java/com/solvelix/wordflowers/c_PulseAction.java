/*
 * Animates a node pulsing out to a target scale, and optionally a tint, and back again, for a set
 * number of times or without end. It does this by adding child scale and tint actions and waiting
 * for them to finish. A factory takes an instance from the pool and calls p_OnNewAction7 to store
 * the settings. p_OnStart records the node's base scale and tint and starts the first outward
 * half. Each time no child action remains, p_OnUpdate2 starts the opposite half and counts each
 * finished return. p_CleanUp puts back the base values if the pulse is stopped early, and
 * p_OnDestroy resets every field.
 */
package com.solvelix.wordflowers;

class c_PulseAction extends c_NodeAction{
	/**
	 * True while the child actions head toward the pulse values, false while they return to base;
	 * p_OnUpdate2 flips it after each half.
	 */
	boolean m_pulsingUp;
	/**
	 * Set to -1 when flag 262144 is set; a value of zero ends the action at once, and a negative
	 * value never ends it by count.
	 */
	int m_pulseTotalCount;
	int m_pulseCount;
	float m_pulseScaleX;
	float m_pulseScaleY;
	/**
	 * Holds half of the requested time, so one outward half plus one return take the full time.
	 */
	float m_pulseTime;
	int m_pulseTint;
	float m_pulseBaseScaleX;
	float m_pulseBaseScaleY;
	int m_pulseBaseTint;
	c_PulseAction() {
		m_pulsingUp = false;
		m_pulseTotalCount = 0;
		m_pulseCount = 0;
		m_pulseScaleX = .0f;
		m_pulseScaleY = .0f;
		m_pulseTime = .0f;
		m_pulseTint = 0;
		m_pulseBaseScaleX = .0f;
		m_pulseBaseScaleY = .0f;
		m_pulseBaseTint = 0;
	}
	/**
	 * Uses t_scale on both axes, so the pulse is uniform.
	 */
	public static c_PulseAction m_CreatePulseAction(c_NodeAction t_parent, int t_count, float t_scale, float t_time, int t_tintColor, int t_flags) {
		if(t_parent == null) {
			return null;
		}
		c_PulseAction t_action = bb_std_lang.as(c_PulseAction.class,c_PulseAction.m_GetFromPool());
		t_action.p_OnNewAction7(t_parent,t_count,t_scale,t_scale,t_time,t_tintColor,t_flags);
		return t_action;
	}
	public static c_PulseAction m_CreatePulseAction2(c_BaseNode t_node, int t_count, float t_scale, float t_time, int t_tintColor, int t_flags) {
		// A destroyed node gets no action, and null is returned just as for a null node.
		if(t_node == null || t_node.p_Destroyed()) {
			return null;
		}
		c_PulseAction t_action = bb_std_lang.as(c_PulseAction.class,c_PulseAction.m_GetFromPool());
		t_action.p_OnNewAction7(t_node.p_Actions(),t_count,t_scale,t_scale,t_time,t_tintColor,t_flags);
		return t_action;
	}
	public static Object m_GetFromPool() {
		// Reuses a pooled instance of type 111 when there is one, otherwise builds a new one of
		// that type.
		c_Stack8 t_pool = c_ObjectPool.m_GetPool(111);
		if(t_pool.p_Length()>0) {
			return t_pool.p_Pop();
		}
		return new c_PulseAction().m_PulseAction_new(111);
	}
	public final c_PulseAction m_PulseAction_new(int t_type){
		super.m_NodeAction_new(t_type);
		return this;
	}
	public final int p_CleanUp() {
		// Once the action is done it returns at once, so base values are only written back when a
		// pulse is cut off part way.
		if(p_Done()) {
			return 0;
		}
		super.p_CleanUp();
		p_Node().p_ScaleX2(m_pulseBaseScaleX);
		p_Node().p_ScaleY2(m_pulseBaseScaleY);
		// Tint is only restored when a pulse tint other than 16777215 was set, the same test that
		// decides whether tint actions run.
		if(m_pulseTint!=16777215) {
			p_Node().p_Color2(m_pulseBaseTint);
		}
		return 0;
	}
	public final int p_OnDestroy() {
		m_pulsingUp = false;
		m_pulseTotalCount = 0;
		m_pulseCount = 0;
		m_pulseTime = .0f;
		m_pulseScaleX = .0f;
		m_pulseScaleY = .0f;
		m_pulseTint = 0;
		m_pulseBaseScaleX = .0f;
		m_pulseBaseScaleY = .0f;
		m_pulseBaseTint = 0;
		return 0;
	}
	public final int p_OnNewAction7(c_NodeAction t_parent, int t_count, float t_scaleX, float t_scaleY, float t_time, int t_tintColor, int t_flags) {
		p_Init4(t_parent,8,t_flags,0);
		// If p_Init4 has already marked the action done, no pulse settings are stored.
		if(p_Done()) {
			return 0;
		}
		m_pulsingUp = true;
		m_pulseTotalCount = t_count;
		m_pulseCount = 0;
		if(p_HasFlagSet(262144)) {
			m_pulseTotalCount = -1;
		}
		// A count of zero without flag 262144 finishes before any animation starts.
		if(m_pulseTotalCount==0) {
			p_Done2(true);
			return 0;
		}
		m_pulseScaleX = t_scaleX;
		m_pulseScaleY = t_scaleY;
		m_pulseTime = t_time/2.0f;
		m_pulseTint = t_tintColor;
		return 0;
	}
	public final int p_OnStart() {
		// The base values are read here, when the action starts, not when it is created, so they
		// match the node at that moment.
		m_pulseBaseScaleX = p_Node().p_ScaleX();
		m_pulseBaseScaleY = p_Node().p_ScaleY();
		m_pulseBaseTint = p_Node().p_Color();
		// With flag 65536 the outward half takes half of m_pulseTime and the return takes 1.5
		// times it; for a time of 1.0 that is 0.25 out and 0.75 back.
		if(p_HasFlagSet(65536)) {
			c_ScaleAction.m_CreateScaleAction(this,m_pulseScaleX,m_pulseScaleY,m_pulseTime*0.5f,16);
			if(m_pulseTint==16777215) {
				return 0;
			}
			c_TintAction.m_CreateTintAction(this,m_pulseTint,m_pulseTime*0.5f,65552);
			return 0;
		}
		if(p_HasFlagSet(131072)) {
			c_ScaleAction.m_CreateScaleAction(this,m_pulseScaleX,m_pulseScaleY,m_pulseTime,8);
			if(m_pulseTint==16777215) {
				return 0;
			}
			c_TintAction.m_CreateTintAction(this,m_pulseTint,m_pulseTime,65544);
			return 0;
		}
		c_ScaleAction.m_CreateScaleAction(this,m_pulseScaleX,m_pulseScaleY,m_pulseTime,2);
		if(m_pulseTint==16777215) {
			return 0;
		}
		c_TintAction.m_CreateTintAction(this,m_pulseTint,m_pulseTime,65538);
		return 0;
	}
	public final int p_OnUpdate2(float t_deltaTime) {
		// Only acts when every child action has finished, so each half runs to its end before the
		// next one begins.
		if(!p_HasActions(0,true)) {
			if(m_pulsingUp) {
				if(p_HasFlagSet(65536)) {
					c_ScaleAction.m_CreateScaleAction(this,m_pulseBaseScaleX,m_pulseBaseScaleY,m_pulseTime*1.5f,4);
					if(m_pulseTint!=16777215) {
						c_TintAction.m_CreateTintAction(this,m_pulseBaseTint,m_pulseTime*1.5f,65540);
					}
				}
				else if(p_HasFlagSet(131072)) {
					c_ScaleAction.m_CreateScaleAction(this,m_pulseBaseScaleX,m_pulseBaseScaleY,m_pulseTime,16);
					if(m_pulseTint!=16777215) {
						c_TintAction.m_CreateTintAction(this,m_pulseBaseTint,m_pulseTime,65552);
					}
				}
				else {
					c_ScaleAction.m_CreateScaleAction(this,m_pulseBaseScaleX,m_pulseBaseScaleY,m_pulseTime,2);
					if(m_pulseTint!=16777215) {
						c_TintAction.m_CreateTintAction(this,m_pulseBaseTint,m_pulseTime,65538);
					}
				}
				m_pulsingUp = false;
			}
			else {
				// With a count of 2 the order is: out (p_OnStart), back, count becomes 1, out,
				// back, count becomes 2 and the action ends. That makes two full pulses.
				if(m_pulseTotalCount>0) {
					m_pulseCount++;
					if(m_pulseCount>=m_pulseTotalCount) {
						p_Done2(true);
						return 0;
					}
				}
				if(p_HasFlagSet(65536)) {
					c_ScaleAction.m_CreateScaleAction(this,m_pulseScaleX,m_pulseScaleY,m_pulseTime*0.5f,16);
					if(m_pulseTint!=16777215) {
						c_TintAction.m_CreateTintAction(this,m_pulseTint,m_pulseTime*0.5f,65552);
					}
				}
				else if(p_HasFlagSet(131072)) {
					c_ScaleAction.m_CreateScaleAction(this,m_pulseScaleX,m_pulseScaleY,m_pulseTime,8);
					if(m_pulseTint!=16777215) {
						c_TintAction.m_CreateTintAction(this,m_pulseTint,m_pulseTime,65544);
					}
				}
				else {
					c_ScaleAction.m_CreateScaleAction(this,m_pulseScaleX,m_pulseScaleY,m_pulseTime,2);
					if(m_pulseTint!=16777215) {
						c_TintAction.m_CreateTintAction(this,m_pulseTint,m_pulseTime,65538);
					}
				}
				m_pulsingUp = true;
			}
		}
		return 0;
	}
}
