package com.solvelix.wordflowers;

class c_EnStack170 {
	c_EnKeyEnumerator5[] m_data;
	int m_length;
	public c_EnStack170() {
		m_data = new c_EnKeyEnumerator5[0];
		m_length = 0;
	}
	public final c_EnStack170 m_EnStack_new() {
		return this;
	}
	/**
	 * Takes the other stack's live count together with the slice of its array from index 0.
	 */
	public final c_EnStack170 m_EnStack_new2(c_EnStack170 t_other) {
		m_data = (c_EnKeyEnumerator5[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	static c_EnKeyEnumerator5 m_NIL;
	public final c_EnStack170 m_EnStack_new3(c_EnKeyEnumerator5[] t_data) {
		m_data = (c_EnKeyEnumerator5[])bb_std_lang.sliceArray(t_data, 0);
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
	 * When growing beyond capacity, the new capacity is whichever is larger, length*2+10 or the
	 * requested length. For example, length 2 with a request of 8 gives max(14, 8) = 14.
	 * Shortening only resets the cut entries to m_NIL.
	 */
	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_EnKeyEnumerator5[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnKeyEnumerator5.class);
			}
		}
		m_length = t_newlength;
	}
	/**
	 * Returns null when the stack is empty. Otherwise it decrements the count first, so m_length
	 * indexes the top entry that is returned.
	 */
	public final c_EnKeyEnumerator5 p_Pop() {
		if (m_length > 0) {
			m_length -= 1;
			c_EnKeyEnumerator5 t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}
	public final void p_Push1324(c_EnKeyEnumerator5 t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnKeyEnumerator5[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnKeyEnumerator5.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	/**
	 * A negative offset is clamped to 0 but still shortens the end. Offset -2 with count 5 gives
	 * an end of 3, so entries 0 to 2 are pushed.
	 */
	public final void p_Push1325(c_EnKeyEnumerator5[] t_values, int t_offset, int t_count) {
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
			p_Push1324(t_values[t_index]);
			t_index += 1;
		}
	}
	public final void p_Push1326(c_EnKeyEnumerator5[] t_values, int t_offset) {
		p_Push1325(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push1327(c_EnKeyEnumerator5[] t_values) {
		p_Push1325(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push1328(c_EnStack170 t_stack, int t_offset, int t_count) {
		p_Push1325(t_stack.m_data, t_offset, t_count);
	}
	/**
	 * The count is the source length minus the offset. A source of length 6 with offset 2 gives
	 * count 4, so entries 2 to 5 are pushed.
	 */
	public final void p_Push1329(c_EnStack170 t_stack, int t_offset) {
		p_Push1325(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final void p_Push1330(c_EnStack170 t_stack) {
		p_Push1325(t_stack.m_data, 0, t_stack.p_Length());
	}
}
