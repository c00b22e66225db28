/*
 * A purchase record (SKU, cost, time and group) that can be built from a store product, stamped
 * with the current UTC time, or read back from and written to JSON under short keys.
 */
package com.solvelix.wordflowers;

class c_Purchase{
	String m_Sku;
	int m_Cost;
	int m_Epoch;
	int m_Group;
	c_Purchase() {
		m_Sku = "";
		m_Cost = 0;
		m_Epoch = 0;
		m_Group = 0;
	}
	public final c_Purchase m_Purchase_new(c_EnJsonObject t_jobj) {
		// If a key is missing, the SKU becomes the text "null" and each number becomes 0.
		m_Sku = t_jobj.p_GetString("sk","null");
		m_Cost = t_jobj.p_GetInt("co",0);
		m_Epoch = t_jobj.p_GetInt("ep",0);
		m_Group = t_jobj.p_GetInt("gr",0);
		return this;
	}
	public final c_Purchase m_Purchase_new2(c_AppStoreProduct t_store) {
		// A null product leaves every field at its constructor default.
		if(t_store!=null) {
			m_Sku = t_store.m_Sku;
			m_Cost = t_store.m_Cost;
			m_Epoch = c_Util.m_UTCTime();
			m_Group = t_store.m_Group;
		}
		return this;
	}
	public final c_EnJsonObject p_CreateJson() {
		c_EnJsonObject t_jobj = new c_EnJsonObject().m_EnJsonObject_new();
		t_jobj.p_Set2("sk",m_Sku);
		t_jobj.p_Set5("co",m_Cost);
		t_jobj.p_Set5("ep",m_Epoch);
		t_jobj.p_Set5("gr",m_Group);
		return t_jobj;
	}
	public final c_Purchase m_Purchase_new3() {
		return this;
	}
}
