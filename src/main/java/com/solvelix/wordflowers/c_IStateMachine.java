package com.solvelix.wordflowers;

/**
 * Holds one current c_IState and switches between states.
 */
interface c_IStateMachine{
	public c_IState p_GetState();
	public void p_SetState(c_IState t_state);
	public void p_Update(float t_dt);
}
