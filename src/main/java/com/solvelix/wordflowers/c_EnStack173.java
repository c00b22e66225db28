package com.solvelix.wordflowers;

class c_EnStack173 {
	c_AblyMessage[] m_data;
	int m_length;
	public c_EnStack173() {
		m_data = new c_AblyMessage[0];
		m_length = 0;
	}
	public final c_EnStack173 m_EnStack_new() {
		return this;
	}
	public final c_EnStack173 m_EnStack_new2(c_EnStack173 t_other) {
		m_data = (c_AblyMessage[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	static c_AblyMessage m_NIL;
	public final c_EnStack173 m_EnStack_new3(c_AblyMessage[] t_data) {
		m_data = (c_AblyMessage[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Resets every live slot to m_NIL before zeroing the count. The capacity stays as it was, so
	 * later pushes reuse the same array.
	 */
	public final void p_Clear() {
		for (int t_i = 0;t_i < m_length;t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}
	/**
	 * Returns null for any index outside 0 to length-1, including indices within capacity but past
	 * the live count.
	 */
	public final c_AblyMessage p_Get8(int t_index) {
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
	}
	public final int p_Length() {
		return m_length;
	}
	/**
	 * Truncating resets the dropped slots. Growing beyond capacity resizes to max(length*2+10, new
	 * length), e.g. length 5 set to 40 gives max(20, 40) = 40.
	 */
	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_AblyMessage[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_AblyMessage.class);
			}
		}
		m_length = t_newlength;
	}
	/**
	 * The array is resized only when full. With 30 live messages in 30 slots, the capacity becomes
	 * 70.
	 */
	public final void p_Push1345(c_AblyMessage t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_AblyMessage[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_AblyMessage.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	/**
	 * A start below 0 becomes 0 and the end stops at the array length. Offset 0 with count 3 on a
	 * 2-element array pushes both elements.
	 */
	public final void p_Push1346(c_AblyMessage[] t_values, int t_offset, int t_count) {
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
			p_Push1345(t_values[t_index]);
			t_index += 1;
		}
	}
	public final void p_Push1347(c_AblyMessage[] t_values, int t_offset) {
		p_Push1346(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push1348(c_AblyMessage[] t_values) {
		p_Push1346(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push1349(c_EnStack173 t_stack, int t_offset, int t_count) {
		p_Push1346(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push1350(c_EnStack173 t_stack, int t_offset) {
		p_Push1346(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final void p_Push1351(c_EnStack173 t_stack) {
		p_Push1346(t_stack.m_data, 0, t_stack.p_Length());
	}
}
