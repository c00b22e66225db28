/*
 * Collects string pieces in an array that grows as needed and joins them in one pass when the text
 * is requested.
 */
package com.solvelix.wordflowers;

class c_StringBuilder{
	String[] m_retStrings;
	int m_index;
	public c_StringBuilder() {
		m_retStrings = bb_std_lang.emptyStringArray;
		m_index = 0;
	}
	public final c_StringBuilder m_StringBuilder_new(int t_initialCapacity) {
		// At least 1 slot so that doubling in AddString always grows the array.
		if (t_initialCapacity < 1){
			t_initialCapacity = 1;
		}
		m_retStrings = bb_std_lang.stringArray(t_initialCapacity);
		return this;
	}
	public final void p_AddString(String t_val) {
		// Doubling when full keeps appends amortised constant time.
		if (m_index == bb_std_lang.length(m_retStrings)) {
			m_retStrings = bb_std_lang.resize(m_retStrings, bb_std_lang.length(m_retStrings) * 2);
		}
		m_retStrings[m_index] = t_val;
		m_index += 1;
	}
	public final String p_ToString() {
		// With one piece that piece is returned as is, skipping the join.
		if (m_index < 2) {
			return m_retStrings[0];
		}
		return bb_std_lang.join("", (String[]) bb_std_lang.sliceArray(m_retStrings, 0, m_index));
	}
}
