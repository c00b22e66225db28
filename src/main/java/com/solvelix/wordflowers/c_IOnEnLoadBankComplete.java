/*
 * Completion callback of a bank load, with the c_EnBank and its path.
 */
package com.solvelix.wordflowers;

interface c_IOnEnLoadBankComplete{
	void p_OnEnLoadBankComplete(c_EnBank t_bank,String t_path);
}
