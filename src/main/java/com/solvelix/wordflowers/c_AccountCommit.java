/*
 * A single account commit: an integer stamp plus an ordered list of integer deltas, converted to
 * and from JSON under the keys "sp" and "de".
 */
package com.solvelix.wordflowers;

class c_AccountCommit {

	c_IntStack m_Deltas = new c_IntStack().m_IntStack_new2();
	 int m_Stamp = 0;
	public final c_AccountCommit m_AccountCommit_new(c_EnJsonObject r_json) {
		// A missing stamp reads as 0, and each array element falls back to 0; the deltas keep the
		// array's order.
		m_Stamp = r_json.p_Get5("sp", 0);
		c_EnJsonArray t_array = r_json.p_GetArray("de");
		int t_count = t_array.p_Length();
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			m_Deltas.p_Push11(t_array.p_GetInt2(t_i, 0));
		}
		return this;
	}

	/**
	 * The reverse of the JSON constructor, so a commit written here reads back with the same stamp
	 * and deltas.
	 */
	public final c_EnJsonObject p_CreateJson() {
		c_EnJsonObject t_json = new c_EnJsonObject().m_EnJsonObject_new();
		t_json.p_Set5("sp", m_Stamp);
		c_EnJsonArray t_array = new c_EnJsonArray().m_EnJsonArray_new();
		int t_count = m_Deltas.p_Length();
		for (int t_i = 0; t_i < t_count; t_i = t_i + 1) {
			t_array.p_Add3(m_Deltas.p_Get8(t_i));
		}
		t_json.p_Set("de", t_array);
		return t_json;
	}

	public final c_AccountCommit m_AccountCommit_new2() {
		return this;
	}

}
