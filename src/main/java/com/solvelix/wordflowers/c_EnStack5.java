/*
 * Acts as a last-in, first-out stack of c_EnStackEnumerator objects over a growable array, with
 * m_length live slots at the front. p_Push50 appends at m_length and every bulk push calls it once
 * per element, while p_Pop removes from that same end, so the most recently pushed enumerator
 * comes back first.
 */
package com.solvelix.wordflowers;

class c_EnStack5 {
	static c_EnStackEnumerator m_NIL = null;

	c_EnStackEnumerator[] m_data = new c_EnStackEnumerator[0];
	int m_length = 0;

	public final c_EnStack5 m_EnStack_new2(c_EnStack5 t_other) {
		m_data = (c_EnStackEnumerator[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}

	public final c_EnStack5 m_EnStack_new3(c_EnStackEnumerator[] t_arr) {
		m_data = (c_EnStackEnumerator[])bb_std_lang.sliceArray(t_arr, 0);
		m_length = bb_std_lang.length(t_arr);
		return this;
	}

	public final boolean p_IsEmpty() {
		return m_length == 0;
	}

	public final int p_Length() {
		return m_length;
	}

	public final void p_Length2(int t_newlength) {
		// Shrinking nulls the dropped slots, and growing reallocates only past capacity, to
		// max(length*2+10, new length).
		if (t_newlength < m_length) {
			for (int t_i = t_newlength; t_i < m_length; t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_EnStackEnumerator[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), (c_EnStackEnumerator.class));
			}
		}
		m_length = t_newlength;
	}

	public final c_EnStackEnumerator p_Pop() {
		// On an empty stack this returns null and leaves the length at 0.
		if (m_length > 0) {
			m_length -= 1;
			c_EnStackEnumerator t_v = m_data[m_length];
			// The vacated slot is cleared so the array keeps no reference to the popped object.
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}

	public final void p_Push50(c_EnStackEnumerator t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnStackEnumerator[])bb_std_lang.resize(m_data, m_length * 2 + 10, (c_EnStackEnumerator.class));
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}

	public final void p_Push51(c_EnStackEnumerator[] t_values, int t_offset, int t_count) {
		// The end is computed from the unclamped offset and then capped at the array length, so
		// offset 1 with count 10 on a 4-element array pushes indices 1 to 3.
		int t_end = t_offset + t_count;
		if (t_offset < 0) {
			t_offset = 0;
		}
		if (t_end > bb_std_lang.length(t_values)) {
			t_end = bb_std_lang.length(t_values);
		}
		for (int t_i = t_offset; t_i < t_end; t_i = t_i + 1) {
			p_Push50(t_values[t_i]);
		}
	}

	public final void p_Push52(c_EnStackEnumerator[] t_values, int t_offset) {
		p_Push51(t_values, t_offset, bb_std_lang.length(t_values));
	}

	public final void p_Push53(c_EnStackEnumerator[] t_values) {
		p_Push51(t_values, 0, bb_std_lang.length(t_values));
	}

	public final void p_Push54(c_EnStack5 t_stack, int t_offset, int t_count) {
		p_Push51(t_stack.m_data, t_offset, t_count);
	}

	public final void p_Push55(c_EnStack5 t_stack, int t_offset) {
		p_Push51(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}

	public final void p_Push56(c_EnStack5 t_stack) {
		p_Push51(t_stack.m_data, 0, t_stack.p_Length());
	}

	public final c_EnStack5 m_EnStack_new()
	{
		return this;
	}
}
