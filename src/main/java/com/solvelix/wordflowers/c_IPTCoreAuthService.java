/*
 * Starts a login from a c_PTCoreAuthConfig and says whether one is running.
 */
package com.solvelix.wordflowers;

interface c_IPTCoreAuthService{
	boolean p_IsLoggingIn();
	void p_Login2(c_PTCoreAuthConfig t_config);
}
