/*
 * Carries a loaded bank and its file, so p_DoOnComplete can pass the bank and the file's path to
 * the stored handler.
 */
package com.solvelix.wordflowers;

class c_AssetBankComplete
{
	c_EnBank m_bank;
	c_AssetFile2 m_file;
	c_IOnEnLoadBankComplete m_onComplete;
	public c_AssetBankComplete(){
		m_bank=null;
		m_file=null;
		m_onComplete=null;
	}
	public final int p_DoOnComplete(){
		m_onComplete.p_OnEnLoadBankComplete(m_bank,m_file.m_path);
		return 0;
	}
}
