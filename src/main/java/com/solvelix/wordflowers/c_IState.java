package com.solvelix.wordflowers;

/**
 * A state run by a c_IStateMachine: entered, updated every frame, then exited.
 */
interface c_IState{
	public void p_EnterState();
	public void p_ExitState();
	public void p_UpdateState2(float t_dt);
}
