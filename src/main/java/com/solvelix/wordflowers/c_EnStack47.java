/*
 * Keeps an ordered, growable list of c_TournamentMember references in m_data, where only the first
 * m_length slots are live and the rest is spare capacity. Every bulk push funnels through
 * p_Push394 one element at a time, and the array is reallocated only when it is full.
 */
package com.solvelix.wordflowers;

class c_EnStack47 {
	static c_TournamentMember m_NIL = null;

	c_TournamentMember[] m_data = new c_TournamentMember[0];
	int m_length = 0;

	public final c_EnStack47 m_EnStack_new2(c_EnStack47 t_other) {
		m_data = (c_TournamentMember[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack47 m_EnStack_new3(c_TournamentMember[] t_arr) {
		m_data = (c_TournamentMember[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final c_TournamentMember p_Get8(int t_index) {
		// Any index outside 0..m_length-1 returns null rather than throwing.
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking nulls the dropped slots, and growing reallocates only past capacity: length 5,
		// capacity 10 and new length 25 give max(20, 25) = 25.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_TournamentMember[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), (c_TournamentMember.class));
			}
		}
		m_length = t_newlength;
	}

	public final void p_Push394(c_TournamentMember t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			// Capacity grows as length*2+10, so 0 becomes 10, then 30, then 70.
			m_data = (c_TournamentMember[])bb_std_lang.resize(m_data, m_length * 2 + 10, (c_TournamentMember.class));
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push395(c_TournamentMember[] t_values, int t_offset, int t_count) {
		// The end is fixed before the offset is clamped, so offset -2 with count 5 pushes indices
		// 0 to 2; the end is also capped at the array length.
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			p_Push394(t_values[t_i]);
		}
	}

	public final void p_Push396(c_TournamentMember[] t_values, int t_offset) {
		p_Push395(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push397(c_TournamentMember[] t_values) {
		p_Push395(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push398(c_EnStack47 t_stack, int t_offset, int t_count) {
		p_Push395(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push399(c_EnStack47 t_stack, int t_offset) {
		p_Push395(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push400(c_EnStack47 t_stack) {
		p_Push395(t_stack.m_data, 0, t_stack.p_Length());
	}

	public final c_EnStack47 m_EnStack_new()
	{
		return this;
	}
}
