/*
 * Holds one current state and forwards frame updates to it; switching calls ExitState on the old
 * state before EnterState on the new one, and null means no state.
 */
package com.solvelix.wordflowers;

class c_StateMachine implements c_IStateMachine{
	c_IState m_state;
	public c_StateMachine() {
		m_state = null;
	}
	public final c_StateMachine m_StateMachine_new() {
		return this;
	}
	public final c_IState p_GetState() {
		return m_state;
	}
	public final void p_SetState(c_IState t_gamestate) {
		if (m_state != null) {
			m_state.p_ExitState();
		}
		
		m_state = t_gamestate;
		
		if (m_state != null) {
			m_state.p_EnterState();
		}
	}
	public final void p_Update(float t_dt) {
		if (m_state != null) {
			m_state.p_UpdateState2(t_dt);
		}
	}
}
