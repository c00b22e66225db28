/*
 * Builds and tracks a resourceTransaction analytics event that records how five resource balances
 * changed. The constructor reads the current balances as already including the change and derives
 * the balances before it by subtraction. Positive changes are listed as sources and negative ones
 * as sinks. Optional extra parameters are copied, some under new names, into a metadata object
 * serialised with p_ToJson. The static helpers fill one change, or all of them, and call p_Track
 * at once.
 */
package com.solvelix.wordflowers;

class c_ResourceTransactionPTAnalyticEvent extends c_PTAnalyticEvent
{
	public c_ResourceTransactionPTAnalyticEvent m_ResourceTransactionPTAnalyticEvent_new(String t_context, int t_coinChange, int t_basicHintChange, int t_directedHintChange, int t_multiHintChange, int t_beeChange, c_EnJsonObject t_addtionalInfo) {
		super.m_PTAnalyticEvent_new("resourceTransaction");
		m_additionalParams = t_addtionalInfo;
		m_data.p_Set2("context", t_context);
		// With 120 coins now and a change of +20, balances gets 100, finalBalances 120 and sources
		// coins 20. A change of -30 with 70 now gives 100, 70 and sinks coins -30.
		int t_currCoins = c_AppData.m_GetItem(0);
		int t_currHints = c_AppData.m_GetItem(92);
		int t_currDirHints = c_AppData.m_GetItem(94);
		int t_currMulti = c_AppData.m_GetItem(93);
		int t_currBees = c_AppData.m_GetItem(100);
		c_EnJsonArray t_balances = new c_EnJsonArray().m_EnJsonArray_new();
		t_balances.p_Add(p_KeyValuePair("coins", t_currCoins - t_coinChange));
		t_balances.p_Add(p_KeyValuePair("hints", t_currHints - t_basicHintChange));
		t_balances.p_Add(p_KeyValuePair("directedHints", t_currDirHints - t_directedHintChange));
		t_balances.p_Add(p_KeyValuePair("multiHints", t_currMulti - t_multiHintChange));
		t_balances.p_Add(p_KeyValuePair("bees", t_currBees - t_beeChange));
		m_data.p_Set("balances", t_balances);
		c_EnJsonArray t_finalBalances = new c_EnJsonArray().m_EnJsonArray_new();
		t_finalBalances.p_Add(p_KeyValuePair("coins", t_currCoins));
		t_finalBalances.p_Add(p_KeyValuePair("hints", t_currHints));
		t_finalBalances.p_Add(p_KeyValuePair("directedHints", t_currDirHints));
		t_finalBalances.p_Add(p_KeyValuePair("multiHints", t_currMulti));
		t_finalBalances.p_Add(p_KeyValuePair("bees", t_currBees));
		m_data.p_Set("finalBalances", t_finalBalances);
		c_EnJsonArray t_sources = new c_EnJsonArray().m_EnJsonArray_new();
		// A zero change appears in neither sources nor sinks, and sink entries keep the negative
		// value as passed.
		if(t_coinChange > 0) {
			t_sources.p_Add(p_KeyValuePair("coins", t_coinChange));
		}
		if(t_basicHintChange > 0) {
			t_sources.p_Add(p_KeyValuePair("hints", t_basicHintChange));
		}
		if(t_directedHintChange > 0) {
			t_sources.p_Add(p_KeyValuePair("directedHints", t_directedHintChange));
		}
		if(t_multiHintChange > 0) {
			t_sources.p_Add(p_KeyValuePair("multiHints", t_multiHintChange));
		}
		if(t_beeChange > 0) {
			t_sources.p_Add(p_KeyValuePair("bees", t_beeChange));
		}
		m_data.p_Set("sources", t_sources);
		c_EnJsonArray t_sinks = new c_EnJsonArray().m_EnJsonArray_new();
		if(t_coinChange < 0) {
			t_sinks.p_Add(p_KeyValuePair("coins", t_coinChange));
		}
		if(t_basicHintChange < 0) {
			t_sinks.p_Add(p_KeyValuePair("hints", t_basicHintChange));
		}
		if(t_directedHintChange < 0) {
			t_sinks.p_Add(p_KeyValuePair("directedHints", t_directedHintChange));
		}
		if(t_multiHintChange < 0) {
			t_sinks.p_Add(p_KeyValuePair("multiHints", t_multiHintChange));
		}
		if(t_beeChange < 0) {
			t_sinks.p_Add(p_KeyValuePair("bees", t_beeChange));
		}
		m_data.p_Set("sinks", t_sinks);
		// Metadata is built only when extra parameters were given, which p_AddIfPresent needs
		// because it reads m_additionalParams directly.
		if(m_additionalParams != null) {
			m_data.p_Set2("metadata", p_BuildMetaData().p_ToJson());
		}
		return this;
	}
	public c_ResourceTransactionPTAnalyticEvent m_ResourceTransactionPTAnalyticEvent_new2() {
		super.m_PTAnalyticEvent_new2();
		return this;
	}
	/**
	 * These helpers report a single resource change with no metadata.
	 */
	public static void m_Coins(String t_context, int t_coinChange) {
		new c_ResourceTransactionPTAnalyticEvent().m_ResourceTransactionPTAnalyticEvent_new(t_context, t_coinChange, 0, 0, 0, 0, null).p_Track();
	}
	public static void m_Hints(String t_context, int t_hintChange) {
		new c_ResourceTransactionPTAnalyticEvent().m_ResourceTransactionPTAnalyticEvent_new(t_context, 0, t_hintChange, 0, 0, 0, null).p_Track();
	}
	public static void m_DirectedHints(String t_context, int t_hintChange) {
		new c_ResourceTransactionPTAnalyticEvent().m_ResourceTransactionPTAnalyticEvent_new(t_context, 0, 0, t_hintChange, 0, 0, null).p_Track();
	}
	public static void m_MultiHints(String t_context, int t_hintChange) {
		new c_ResourceTransactionPTAnalyticEvent().m_ResourceTransactionPTAnalyticEvent_new(t_context, 0, 0, 0, t_hintChange, 0, null).p_Track();
	}
	public static void m_Multiple(String t_context, int t_coinChange, int t_basicHintChange, int t_directedHintChange, int t_multiHintChange, int t_beeChange, c_EnJsonObject t_additionalParams) {
		new c_ResourceTransactionPTAnalyticEvent().m_ResourceTransactionPTAnalyticEvent_new(t_context, t_coinChange, t_basicHintChange, t_directedHintChange, t_multiHintChange, t_beeChange, t_additionalParams).p_Track();
	}
	/**
	 * Copies a value under t_metaDataName only when t_jsonName is present, so absent keys leave no
	 * entry; m_additionalParams must be non-null.
	 */
	final public void p_AddIfPresent(String t_jsonName, String t_metaDataName, c_EnJsonObject t_metaData)
	{
		if(m_additionalParams.p_Contains(t_jsonName)) {
			t_metaData.p_Set(t_metaDataName, m_additionalParams.p_Get(t_jsonName, null));
		}
	}
	public c_EnJsonObject p_BuildMetaData()
	{
		// Starts from the base class metadata and adds the known purchase fields; productID is
		// renamed to sku, and the others keep their names.
		c_EnJsonObject t_data = super.p_BuildMetaData();
		p_AddIfPresent("productID", "sku", t_data);
		p_AddIfPresent("priceUsd", "priceUsd", t_data);
		p_AddIfPresent("coinBalance", "coinBalance", t_data);
		p_AddIfPresent("transactionID", "transactionID", t_data);
		p_AddIfPresent("transactionServer", "transactionServer", t_data);
		p_AddIfPresent("amazonUserID", "amazonUserID", t_data);
		p_AddIfPresent("amazonPurchaseToken", "amazonPurchaseToken", t_data);
		p_AddIfPresent("transactionReceiptSignature", "transactionReceiptSignature", t_data);
		return t_data;
	}
	/**
	 * Same key/value wrapper as the snapshot event uses.
	 */
	final public c_EnJsonObject p_KeyValuePair(String t_key, int t_value)
	{
		c_EnJsonObject t_obj = new c_EnJsonObject().m_EnJsonObject_new();
		t_obj.p_Set2("key", t_key);
		t_obj.p_Set5("value", t_value);
		return t_obj;
	}
	c_EnJsonObject m_additionalParams = null;
}
