/*
 * Supplies a user ID, which here is always an empty string.
 */
package com.solvelix.wordflowers;

class c_SafeDK{
	public static String m_GetUserID(){
		return "";
	}
}
