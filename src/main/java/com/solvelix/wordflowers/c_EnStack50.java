/*
 * Keeps c_GameAcknowledgment references in a growable array where the first m_length slots are
 * live. Appends go one by one through p_Push430, and p_ObjectEnumerator returns a forward
 * enumerator, or a reverse one when m_forwards was set to 0 beforehand.
 */
package com.solvelix.wordflowers;

class c_EnStack50 {
	static c_GameAcknowledgment m_NIL = null;
	/**
	 * Shared by all instances. It starts at 1, and this class only sets it to 1.
	 */
	static int m_forwards = 1;

	c_GameAcknowledgment[] m_data = new c_GameAcknowledgment[0];
	int m_length = 0;

	public final c_EnStack50 m_EnStack_new()
	{
		return this;
	}

	public final c_EnStack50 m_EnStack_new2(c_EnStack50 t_other) {
		m_data = (c_GameAcknowledgment[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack50 m_EnStack_new3(c_GameAcknowledgment[] t_arr) {
		m_data = (c_GameAcknowledgment[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		// Clears each live slot before zeroing the length, and capacity stays as it is.
		for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking nulls the slots past the new length, and growing from length 5 with capacity
		// 10 to length 25 reallocates to max(20, 25) = 25.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_GameAcknowledgment[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), (c_GameAcknowledgment.class));
			}
		}
		m_length = t_newlength;
	}

	public final c_EnStackEnumerator25 p_ObjectEnumerator() {
		// Enumeration runs forwards while the flag stays nonzero, and in reverse if it is zero.
		c_EnStackEnumerator25 t_=m_forwards!=0 ? c_EnStackEnumerator25.m_Create(this) : c_EnStackReverseEnumerator25.m_Create(this);
		// The flag goes back to 1 after the choice, so a zero flag governs just this enumeration.
		c_EnStack50.m_forwards = 1;
		return t_;
	}

	public final void p_Push430(c_GameAcknowledgment t_value) {
		// Growth on a full array is length*2+10, so capacities run 0, 10, 30, 70.
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_GameAcknowledgment[])bb_std_lang.resize(m_data, m_length * 2 + 10, (c_GameAcknowledgment.class));
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push431(c_GameAcknowledgment[] t_values, int t_offset, int t_count) {
		// The offset is clamped to 0 only after the end is fixed, so a negative offset shortens
		// the range rather than shifting it.
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			p_Push430(t_values[t_i]);
		}
	}

	public final void p_Push432(c_GameAcknowledgment[] t_values, int t_offset) {
		p_Push431(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push433(c_GameAcknowledgment[] t_values) {
		p_Push431(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push434(c_EnStack50 t_stack, int t_offset, int t_count) {
		p_Push431(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push435(c_EnStack50 t_stack, int t_offset) {
		// Pushes the source stack's elements from the offset to its end, so offset 1 on 3 elements
		// pushes indices 1 and 2.
		p_Push431(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push436(c_EnStack50 t_stack) {
		p_Push431(t_stack.m_data, 0, t_stack.p_Length());
	}
}
