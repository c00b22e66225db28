/*
 * Keeps c_GameSplashScreen references in a growable array with m_length live slots at the front;
 * pushes append at that position and reallocate by length*2+10 when the array is full.
 */
package com.solvelix.wordflowers;

class c_EnStack51 {
	static c_GameSplashScreen m_NIL = null;

	c_GameSplashScreen[] m_data = new c_GameSplashScreen[0];
	int m_length = 0;

	public final c_EnStack51 m_EnStack_new()
	{
		return this;
	}

	public final c_EnStack51 m_EnStack_new2(c_EnStack51 t_other) {
		m_data = (c_GameSplashScreen[])bb_std_lang.sliceArray(t_other.m_data, 0);
		// Only the other stack's first m_length slots count as live here, because the length comes
		// from its length field and not from its array's size.
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack51 m_EnStack_new3(c_GameSplashScreen[] t_arr) {
		m_data = (c_GameSplashScreen[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		// Here the length is the full array length, so every slot of t_arr counts as live.
		return this;
	}

	public final void p_Clear() {
		// Nulls every live slot and resets the length while keeping the array's capacity.
		for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking drops references beyond the new length, and growing reallocates only past
		// capacity, to the larger of length*2+10 and the new length.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_GameSplashScreen[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), (c_GameSplashScreen.class));
			}
		}
		m_length = t_newlength;
	}

	public final void p_Push437(c_GameSplashScreen t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_GameSplashScreen[])bb_std_lang.resize(m_data, m_length * 2 + 10, (c_GameSplashScreen.class));
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push438(c_GameSplashScreen[] t_values, int t_offset, int t_count) {
		// The end is fixed from the raw offset, then capped at the array length, and a negative
		// offset just starts at 0.
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			p_Push437(t_values[t_i]);
		}
	}

	public final void p_Push439(c_GameSplashScreen[] t_values, int t_offset) {
		p_Push438(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push440(c_GameSplashScreen[] t_values) {
		p_Push438(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push441(c_EnStack51 t_stack, int t_offset, int t_count) {
		p_Push438(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push442(c_EnStack51 t_stack, int t_offset) {
		p_Push438(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push443(c_EnStack51 t_stack) {
		p_Push438(t_stack.m_data, 0, t_stack.p_Length());
	}
}
