package com.solvelix.wordflowers;

/**
 * What the PT auth states read from the auth module.
 */
interface c_PTAuthBaseStateDataSource{
	boolean p_HasIdentifiers();
	boolean p_HasUserId();
	String p_Token();
	boolean p_ShouldLogin();
	boolean p_IsLoggingIn();
}
