package com.solvelix.wordflowers;

class c_EnStack172 {
	c_EnStackReverseEnumerator32[] m_data;
	int m_length;
	public c_EnStack172() {
		m_data = new c_EnStackReverseEnumerator32[0];
		m_length = 0;
	}
	public final c_EnStack172 m_EnStack_new() {
		return this;
	}
	/**
	 * Adopts the other stack's count and the slice of its array from index 0, returning this for
	 * chaining.
	 */
	public final c_EnStack172 m_EnStack_new2(c_EnStack172 t_other) {
		m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.sliceArray(t_other.m_data, 0);
		m_length = t_other.m_length;
		return this;
	}
	static c_EnStackReverseEnumerator32 m_NIL;
	public final c_EnStack172 m_EnStack_new3(c_EnStackReverseEnumerator32[] t_data) {
		m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.sliceArray(t_data, 0);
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
	 * Lowering the length resets slots from the new length to the old length. Raising it past
	 * capacity resizes to max(length*2+10, new length), e.g. length 0 set to 4 gives max(10, 4) =
	 * 10.
	 */
	public final void p_Length2(int t_newlength) {
		if (t_newlength < m_length) {
			for (int t_i = t_newlength;t_i < m_length;t_i = t_i + 1) {
				m_data[t_i] = m_NIL;
			}
		} else {
			if (t_newlength > bb_std_lang.length(m_data)) {
				m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, t_newlength), c_EnStackReverseEnumerator32.class);
			}
		}
		m_length = t_newlength;
	}
	/**
	 * Returns null for an empty stack. Otherwise the top reference is returned and its slot is set
	 * to m_NIL.
	 */
	public final c_EnStackReverseEnumerator32 p_Pop() {
		if (m_length > 0) {
			m_length -= 1;
			c_EnStackReverseEnumerator32 t_v = m_data[m_length];
			m_data[m_length] = m_NIL;
			return t_v;
		}
		return null;
	}
	/**
	 * Starting empty, pushes resize capacity from 0 to 10, then to 30, then to 70.
	 */
	public final void p_Push1338(c_EnStackReverseEnumerator32 t_value) {
		if (m_length == bb_std_lang.length(m_data)) {
			m_data = (c_EnStackReverseEnumerator32[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator32.class);
		}
		m_data[m_length] = t_value;
		m_length += 1;
	}
	/**
	 * Bounds are clamped rather than rejected. Offset 1 with count 100 on a 3-entry array pushes
	 * only entries 1 and 2.
	 */
	public final void p_Push1339(c_EnStackReverseEnumerator32[] t_values, int t_offset, int t_count) {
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
			p_Push1338(t_values[t_index]);
			t_index += 1;
		}
	}
	public final void p_Push1340(c_EnStackReverseEnumerator32[] t_values, int t_offset) {
		p_Push1339(t_values, t_offset, bb_std_lang.length(t_values));
	}
	public final void p_Push1341(c_EnStackReverseEnumerator32[] t_values) {
		p_Push1339(t_values, 0, bb_std_lang.length(t_values));
	}
	/**
	 * Reads the source stack's backing array directly, so the given count, not the source length,
	 * sets how far it reads.
	 */
	public final void p_Push1342(c_EnStack172 t_stack, int t_offset, int t_count) {
		p_Push1339(t_stack.m_data, t_offset, t_count);
	}
	public final void p_Push1343(c_EnStack172 t_stack, int t_offset) {
		p_Push1339(t_stack.m_data, t_offset, t_stack.p_Length() - t_offset);
	}
	public final void p_Push1344(c_EnStack172 t_stack) {
		p_Push1339(t_stack.m_data, 0, t_stack.p_Length());
	}
}
