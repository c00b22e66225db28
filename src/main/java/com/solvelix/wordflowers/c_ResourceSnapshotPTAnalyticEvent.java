/*
 * Builds and tracks a resourceSnapshot analytics event carrying a context string and a balances
 * array. That array holds the current value of five AppData items, each stored as a key/value
 * object. m_DeviceLogin creates one for the deviceLogin context and tracks it straight away.
 */
package com.solvelix.wordflowers;

class c_ResourceSnapshotPTAnalyticEvent extends c_PTAnalyticEvent
{
	public c_ResourceSnapshotPTAnalyticEvent m_ResourceSnapshotPTAnalyticEvent_new(String t_context, c_EnStringMap t_currentResourceCounts) {
		super.m_PTAnalyticEvent_new("resourceSnapshot");
		m_context = t_context;
		m_resources = t_currentResourceCounts;
		m_data.p_Set2("context", t_context);
		c_EnJsonArray t_balances = new c_EnJsonArray().m_EnJsonArray_new();
		t_balances.p_Add(p_KeyValuePair("coins", c_AppData.m_GetItem(0)));
		t_balances.p_Add(p_KeyValuePair("hints", c_AppData.m_GetItem(92)));
		t_balances.p_Add(p_KeyValuePair("directedHints", c_AppData.m_GetItem(94)));
		t_balances.p_Add(p_KeyValuePair("multiHints", c_AppData.m_GetItem(93)));
		t_balances.p_Add(p_KeyValuePair("bees", c_AppData.m_GetItem(100)));
		m_data.p_Set("balances", t_balances);
		return this;
	}
	public c_ResourceSnapshotPTAnalyticEvent m_ResourceSnapshotPTAnalyticEvent_new2() {
		super.m_PTAnalyticEvent_new2();
		return this;
	}
	public static void m_DeviceLogin(c_EnStringMap t_mapState) {
		new c_ResourceSnapshotPTAnalyticEvent().m_ResourceSnapshotPTAnalyticEvent_new("deviceLogin", t_mapState).p_Track();
	}
	/**
	 * Wraps one labelled count as an object with key and value fields, for example key coins with
	 * value 50.
	 */
	final public c_EnJsonObject p_KeyValuePair(String t_key, int t_value)
	{
		c_EnJsonObject t_obj = new c_EnJsonObject().m_EnJsonObject_new();
		t_obj.p_Set2("key", t_key);
		t_obj.p_Set5("value", t_value);
		return t_obj;
	}
	String m_context = "";
	c_EnStringMap m_resources = null;
}
