package com.solvelix.wordflowers;

class c_EnStack175 {
	c_AccountTeamRemove[] m_data;
	int m_length;
	public c_EnStack175() {
		m_data = new c_AccountTeamRemove[0];
		m_length = 0;
	}
	public final c_EnStack175 m_EnStack_new() {
		return this;
	}
	public final c_EnStack175 m_EnStack_new2(c_EnStack175 t_other) {
		m_data = (c_AccountTeamRemove[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	static c_AccountTeamRemove m_NIL;
	public final c_EnStack175 m_EnStack_new3(c_AccountTeamRemove[] t_data) {
		m_data = (c_AccountTeamRemove[])bb_std_lang.sliceArray(t_data, 0);
		m_length = bb_std_lang.length(t_data);
		return this;
	}
	/**
	 * Indices outside 0 to length-1 return null instead of reading spare capacity.
	 */
	public final c_AccountTeamRemove p_Get8(int t_index) {
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
	}
	public final int p_Length() {
		return m_length;
	}
	/**
	 * Shrinking clears the cut slots. Growing past capacity resizes to max(length*2+10, new
	 * length), e.g. length 3 set to 7 gives max(16, 7) = 16.
	 */
	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_AccountTeamRemove[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_AccountTeamRemove.class);
			}
		}
		m_length = t_newlength;
	}
	/**
	 * Resizes only at full capacity: 0 grows to 10 on the first push.
	 */
	public final void p_Push1355(c_AccountTeamRemove t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_AccountTeamRemove[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_AccountTeamRemove.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	/**
	 * The start is clamped to 0 and the end to the array length. Offset -1 with count 3 gives an
	 * end of 2, so entries 0 and 1 are pushed.
	 */
	public final void p_Push1356(c_AccountTeamRemove[] t_values, int t_offset, int t_count) {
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
			p_Push1355(t_values[t_index]);
			t_index += 1;
		}
	}
	public final void p_Push1357(c_AccountTeamRemove[] t_values, int t_offset) {
		p_Push1356(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push1358(c_AccountTeamRemove[] t_values) {
		p_Push1356(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push1359(c_EnStack175 t_stack, int t_offset, int t_count) {
		p_Push1356(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push1360(c_EnStack175 t_stack, int t_offset) {
		p_Push1356(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	/**
	 * Pushes the source's first p_Length() entries, read from its backing array.
	 */
	public final void p_Push1361(c_EnStack175 t_stack) {
		p_Push1356(t_stack.m_data, 0, t_stack.p_Length());
	}
}
