package com.solvelix.wordflowers;

/**
 * A scene built ahead and started once its assets have loaded (the loading and resume scenes
 * wait on p_Loaded, then call p_StartUp).
 */
interface c_DelayedLoadScene{
	public boolean p_Loaded();
	public int p_StartUp();
}
