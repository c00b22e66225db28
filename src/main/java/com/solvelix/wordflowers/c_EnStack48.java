/*
 * Holds a growable, ordered list of c_TournamentPlayer references backed by m_data, with m_length
 * live slots and spare capacity after them. Besides appending, it can write or insert at any
 * non-negative index, which may extend the list, and it can replace its contents from another
 * stack. Capacity grows by length*2+10 when full, or enough to fit an index being set.
 */
package com.solvelix.wordflowers;

class c_EnStack48 {
	static c_TournamentPlayer m_NIL = null;

	c_TournamentPlayer[] m_data = new c_TournamentPlayer[0];
	int m_length = 0;
	/**
	 * When true, p_Insert9 skips shifting and moves the displaced element to the end instead, so
	 * insertion takes constant time but the order after the index is not kept.
	 */
	boolean m_fast = false;

	public final c_EnStack48 m_EnStack_new2(c_EnStack48 t_other) {
		m_data = (c_TournamentPlayer[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack48 m_EnStack_new3(c_TournamentPlayer[] t_arr) {
		m_data = (c_TournamentPlayer[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		// Nulls every live slot before resetting the length, and the array keeps its capacity.
		for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}

	public final c_TournamentPlayer p_Get8(int t_index) {
		if (t_index >= 0 && t_index < m_length) {
			return m_data[t_index];
		}
		return null;
	}

	public final void p_Insert9(int t_index, c_TournamentPlayer t_value) {
		// Negative indexes are ignored, and an index at or past the end is handed to p_Set49,
		// which extends the list to index+1.
		if (t_index < 0) {
			return;
		}
		if (t_index < m_length) {
			if (m_length == bb_std_lang.length(m_data)) {
				m_data = (c_TournamentPlayer[])bb_std_lang.resize(m_data, m_length * 2 + 10, (c_TournamentPlayer.class));
			}
			if (m_fast) {
				// Inserting X at 0 into [A, B, C] gives [X, B, C, A] in fast mode and [X, A, B, C]
				// in normal mode.
				m_data[m_length] = m_data[t_index];
			} else {
				for (int t_i = m_length; t_i > t_index; t_i += -1) {
					m_data[t_i] = m_data[t_i - 1];
				}
			}
			m_data[t_index] = t_value;
			m_length += 1;
		} else {
			p_Set49(t_index, t_value);
		}
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_TournamentPlayer[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), (c_TournamentPlayer.class));
			}
		}
		m_length = t_newlength;
	}

	public final void p_Push401(c_TournamentPlayer t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_TournamentPlayer[])bb_std_lang.resize(m_data, m_length * 2 + 10, (c_TournamentPlayer.class));
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push402(c_TournamentPlayer[] t_values, int t_offset, int t_count) {
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			p_Push401(t_values[t_i]);
		}
	}

	public final void p_Push403(c_TournamentPlayer[] t_values, int t_offset) {
		p_Push402(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push404(c_TournamentPlayer[] t_values) {
		p_Push402(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push405(c_EnStack48 t_stack, int t_offset, int t_count) {
		p_Push402(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push406(c_EnStack48 t_stack, int t_offset) {
		p_Push402(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push407(c_EnStack48 t_stack) {
		p_Push402(t_stack.m_data, 0, t_stack.p_Length());
	}

	public final void p_Set48(c_EnStack48 t_stack) {
		// Copying an equal or longer stack reallocates to exactly its length; otherwise this
		// stack's surplus slots past the other's length are nulled before the copy.
		if (t_stack.m_length >= bb_std_lang.length(m_data)) {
			m_data = (c_TournamentPlayer[])bb_std_lang.resize(m_data, t_stack.m_length, (c_TournamentPlayer.class));
		} else {
			if (m_length > t_stack.m_length) {
				for (int t_i = t_stack.m_length; t_i < m_length; t_i = t_i + 1) {
					m_data[t_i] = m_NIL;
				}
			}
		}
		m_length = t_stack.p_Length();
		for (int t_i2 = 0; t_i2 < m_length; t_i2 = t_i2 + 1) {
			m_data[t_i2] = t_stack.m_data[t_i2];
		}
	}

	public final void p_Set49(int t_index, c_TournamentPlayer t_value) {
		if (t_index < 0) {
			return;
		}
		if (t_index >= bb_std_lang.length(m_data)) {
			// Reallocation sizes to index*2+10, so index 12 with capacity 10 gives 34; slots
			// between the old length and the index are not written.
			m_data = (c_TournamentPlayer[])bb_std_lang.resize(m_data, t_index * 2 + 10, (c_TournamentPlayer.class));
		}
		if (t_index >= m_length) {
			m_length = t_index + 1;
		}
		m_data[t_index] = t_value;
	}

	public final c_EnStack48 m_EnStack_new()
	{
		return this;
	}
}
