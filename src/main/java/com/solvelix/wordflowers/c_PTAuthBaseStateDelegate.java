package com.solvelix.wordflowers;

/**
 * What the PT auth states ask of the auth module.
 */
interface c_PTAuthBaseStateDelegate{
	void p_SetState(c_IState t_state);
	void p_Login();
	void p_CreateDeviceId();
	void p_CreateInstallId();
	void p_RestoreUserId();
}
