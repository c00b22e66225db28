package com.solvelix.wordflowers;

/**
 * A sign-in service attached to the account (Facebook "fb", Apple "ap"): its id and auth go with
 * every server post, and its state is saved with the account.
 */
interface c_IAccountProvider{
	String p_Tag();
	String p_Id();
	String p_Auth();
	c_EnJsonObject p_Save();
	int p_Load2(c_EnJsonObject t_json);
	int p_Update2();
	boolean p_ReadyForPlay();
	boolean p_ReadyForStateLoad();
	boolean p_ReadyForClientUpdate();
	boolean p_RequestingFriends();
}
