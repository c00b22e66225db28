/*
 * A growable stack of c_EventData values. The first m_length slots of m_data are live, and the
 * array's own length is the capacity, which may be larger. When a push finds the array full, the
 * capacity grows to twice the length plus 10. Popping and shrinking overwrite the vacated slots
 * with m_NIL. Every bulk push overload ends up in the array-range push, which clamps its bounds
 * and then pushes one element at a time.
 */
package com.solvelix.wordflowers;

class c_EnStack17 {
	c_EventData[] m_data;
	int m_length;
	public c_EnStack17() {
		m_data = new c_EventData[0];
		m_length = 0;
	}
	static c_EventData m_NIL;
	/**
	 * Takes the other stack's live count and the slice of its array from index 0, then returns
	 * this so the call can be chained after construction.
	 */
	public final c_EnStack17 m_EnStack_new2(c_EnStack17 t_other) {
		m_data = (c_EventData[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	public final c_EnStack17 m_EnStack_new3(c_EventData[] t_data) {
		m_data = (c_EventData[])bb_std_lang.sliceArray(t_data, 0);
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
	 * Shrinking overwrites the dropped slots with m_NIL. Growing past capacity resizes to the
	 * larger of length*2+10 and the new length: with length 4, capacity 10 and a new length of 25,
	 * the new capacity is max(18, 25) = 25.
	 */
	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_EventData[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EventData.class);
			}
		}
		m_length = t_newlength;
	}
	/**
	 * An empty stack returns null. Otherwise the top slot is read before it is reset to m_NIL, so
	 * the array stops holding the popped element.
	 */
	public final c_EventData p_Pop() {
		if (m_length > 0) {
			m_length -= 1;
			c_EventData t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}
	/**
	 * Capacity grows only when every slot is in use: the first push onto a new stack grows 0 to
	 * 10, and the eleventh push grows 10 to 30.
	 */
	public final void p_Push141(c_EventData t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EventData[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EventData.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	/**
	 * The start is raised to 0 and the end is lowered to the array length. Offset 2 with count 10
	 * on a 5-element array therefore pushes indices 2, 3 and 4.
	 */
	public final void p_Push142(c_EventData[] t_values, int t_offset, int t_count) {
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
			p_Push141(t_values[t_index]);
			t_index += 1;
		}
	}
	public final void p_Push143(c_EventData[] t_values, int t_offset) {
		p_Push142(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push144(c_EventData[] t_values) {
		p_Push142(t_values, 0, bb_std_lang.length(t_values));
	}
	public final void p_Push145(c_EnStack17 t_stack, int t_offset, int t_count) {
		p_Push142(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push146(c_EnStack17 t_stack, int t_offset) {
		p_Push142(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final void p_Push147(c_EnStack17 t_stack) {
		p_Push142(t_stack.m_data, 0, t_stack.p_Length());
	}
	public final c_EnStack17 m_EnStack_new() {
		return this;
	}
}
