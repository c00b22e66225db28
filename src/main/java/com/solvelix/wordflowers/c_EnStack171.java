package com.solvelix.wordflowers;

class c_EnStack171 {
	c_EnStackEnumerator32[] m_data;
	int m_length;
	public c_EnStack171() {
		m_data = new c_EnStackEnumerator32[0];
		m_length = 0;
	}
	public final c_EnStack171 m_EnStack_new() {
		return this;
	}
	public final c_EnStack171 m_EnStack_new2(c_EnStack171 t_other) {
		m_data = (c_EnStackEnumerator32[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	static c_EnStackEnumerator32 m_NIL;
	/**
	 * The length is taken from the passed array itself, so every one of its slots counts as live.
	 */
	public final c_EnStack171 m_EnStack_new3(c_EnStackEnumerator32[] t_data) {
		m_data = (c_EnStackEnumerator32[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_IsEmpty() {
		return m_length == 0;
	}
	public final int p_Length() {
		return m_length;
	}
	/**
	 * Truncating clears the slots from the new length up to the old one. Extending past capacity
	 * grows to max(length*2+10, new length), e.g. length 10 extended to 12 gives max(30, 12) = 30.
	 */
	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_EnStackEnumerator32[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackEnumerator32.class);
			}
		}
		m_length = t_newlength;
	}
	/**
	 * Returns null when the stack is empty rather than failing.
	 */
	public final c_EnStackEnumerator32 p_Pop() {
		if (m_length > 0) {
			m_length -= 1;
			c_EnStackEnumerator32 t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}
	/**
	 * Resizes only when length equals capacity: 10 live entries in 10 slots grow to 30.
	 */
	public final void p_Push1331(c_EnStackEnumerator32 t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnStackEnumerator32[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator32.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	/**
	 * The end is offset plus count, capped at the array length, and a negative start becomes 0.
	 * Offset 3 and count 4 on a 5-entry array push entries 3 and 4.
	 */
	public final void p_Push1332(c_EnStackEnumerator32[] t_values, int t_offset, int t_count) {
		int t_end;
		int t_index;
		t_end = t_offset + t_count;
		t_index = t_offset;
		if (t_index < 0) {
			t_index = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		while (t_index < t_end) {
			p_Push1331(t_values[t_index]);
			t_index += 1;
		}
	}
	public final void p_Push1333(c_EnStackEnumerator32[] t_values, int t_offset) {
		p_Push1332(t_values, t_offset, bb_std_lang.length(t_values));
	}
	/**
	 * The whole array is pushed because the count equals the array length.
	 */
	public final void p_Push1334(c_EnStackEnumerator32[] t_values) {
		p_Push1332(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push1335(c_EnStack171 t_stack, int t_offset, int t_count) {
		p_Push1332(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push1336(c_EnStack171 t_stack, int t_offset) {
		p_Push1332(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final void p_Push1337(c_EnStack171 t_stack) {
		p_Push1332(t_stack.m_data, 0, t_stack.p_Length());
	}
}
