package com.solvelix.wordflowers;

/**
 * Receiver of c_Timer callbacks.
 */
interface c_TimerHandler{
	public int p_OnTimer(int t_id);
}
