package com.solvelix.wordflowers;

/**
 * An account item's id and type; see c_Account.m_SetItem for what each type means.
 */
class c_AccountProtoItem {
	int m_Id=0;
	int m_Type=0;
	public final c_AccountProtoItem m_AccountProtoItem_new(){
		return this;
	}
}
