package com.solvelix.wordflowers;

/**
 * What c_Account needs from the app: the local save, and the whole app state as text for the
 * server's save and load.
 */
interface c_IAccountApp {
	public int p_Save();
	public String p_SaveToState(boolean t_pretty);
	public int p_LoadFromState(String t_state,boolean t_fromCloud);
	public boolean p_IsClientUpdateOkay();
}
