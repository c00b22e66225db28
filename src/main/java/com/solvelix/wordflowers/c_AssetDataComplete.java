/*
 * Carries loaded text data and its file, so p_DoOnComplete can pass the data and the file's path
 * to the stored handler.
 */
package com.solvelix.wordflowers;

class c_AssetDataComplete
{
	String m_data;
	c_AssetFile2 m_file;
	c_IOnLoadDataComplete2 m_onComplete;
	public c_AssetDataComplete(){
		m_data="";
		m_file=null;
		m_onComplete=null;
	}
	public final int p_DoOnComplete(){
		m_onComplete.p_OnLoadDataComplete2(m_data,m_file.m_path);
		return 0;
	}
}
