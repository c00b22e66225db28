/*
 * Implementers supply p_OnBack, which returns a boolean to its caller.
 */
package com.solvelix.wordflowers;

interface c_OnBackHandler{
	boolean p_OnBack();
}
