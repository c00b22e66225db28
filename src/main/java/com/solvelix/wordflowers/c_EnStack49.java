/*
 * Stores c_Purchase references in a growable array with m_length live slots, appending one at a
 * time through p_Push417, which every bulk push calls once per element. p_ObjectEnumerator hands
 * out a forward or a reverse enumerator depending on the class-wide m_forwards flag.
 */
package com.solvelix.wordflowers;

class c_EnStack49 {
	static c_Purchase m_NIL = null;
	/**
	 * To get a reverse enumerator, set this to 0 just before calling p_ObjectEnumerator, which
	 * puts it back to 1.
	 */
	static int m_forwards = 1;

	c_Purchase[] m_data = new c_Purchase[0];
	int m_length = 0;

	public final c_EnStack49 m_EnStack_new2(c_EnStack49 t_other) {
		m_data = (c_Purchase[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack49 m_EnStack_new3(c_Purchase[] t_arr) {
		m_data = (c_Purchase[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final void p_Clear() {
		// Nulls the live slots, then empties the list without shrinking the array.
		for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
			m_data[t_i] = m_NIL;
		}
		m_length = 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking clears the cut-off slots, and growing reallocates to max(length*2+10, new
		// length) only when capacity falls short.
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_Purchase[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), (c_Purchase.class));
			}
		}
		m_length = t_newlength;
	}

	public final c_EnStackEnumerator13 p_ObjectEnumerator() {
		// Enumeration runs forwards while the flag stays nonzero, and in reverse if it is zero.
		c_EnStackEnumerator13 t_=m_forwards!=0 ? c_EnStackEnumerator13.m_Create(this) : c_EnStackReverseEnumerator13.m_Create(this);
		// Resetting here makes a zero flag apply to one enumeration only, so the next one runs
		// forwards unless the flag is set again.
		c_EnStack49.m_forwards = 1;
		return t_;
	}

	public final void p_Push417(c_Purchase t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_Purchase[])bb_std_lang.resize(m_data, m_length * 2 + 10, (c_Purchase.class));
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push418(c_Purchase[] t_values, int t_offset, int t_count) {
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			p_Push417(t_values[t_i]);
		}
	}

	public final void p_Push419(c_Purchase[] t_values, int t_offset) {
		p_Push418(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push420(c_Purchase[] t_values) {
		p_Push418(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push421(c_EnStack49 t_stack, int t_offset, int t_count) {
		p_Push418(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push422(c_EnStack49 t_stack, int t_offset) {
		// The count is the source stack's length minus the offset, so offset 2 on a 5-element
		// stack pushes its elements 2, 3 and 4.
		p_Push418(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push423(c_EnStack49 t_stack) {
		p_Push418(t_stack.m_data, 0, t_stack.p_Length());
	}

	public final c_EnStack49 m_EnStack_new()
	{
		return this;
	}
}
