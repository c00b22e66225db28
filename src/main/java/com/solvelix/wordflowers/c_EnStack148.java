/*
 * Growable array-backed stack of c_EnStackEnumerator26 references. The Push methods append at
 * index m_length, resizing to m_length*2+10 when the array is full, and p_Pop removes and returns
 * the top item. Every slot past m_length is reset to m_NIL, and the count alone decides p_IsEmpty
 * and p_Length.
 */
package com.solvelix.wordflowers;

class c_EnStack148 {
    c_EnStackEnumerator26[] m_data = new c_EnStackEnumerator26[0];
    int m_length = 0;

    static c_EnStackEnumerator26 m_NIL;

    public final c_EnStack148 m_EnStack_new() {
        return this;
    }

    public final c_EnStack148 m_EnStack_new2(c_EnStack148 arg_other) {
        m_data = (c_EnStackEnumerator26[])bb_std_lang.sliceArray(arg_other.m_data, 0);
        m_length = arg_other.m_length;
        return this;
    }

    public final c_EnStack148 m_EnStack_new3(c_EnStackEnumerator26[] arg_arr) {
        m_data = (c_EnStackEnumerator26[])bb_std_lang.sliceArray(arg_arr, 0);
        m_length = bb_std_lang.length(arg_arr);
        return this;
    }

    public final boolean p_IsEmpty() {
        return m_length == 0;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int arg_newlength) {
        // Cutting the length clears the dropped slots. Raising it past capacity resizes to the
        // larger of m_length*2+10 and the request, and the count is then set without filling the
        // new slots.
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (arg_newlength > bb_std_lang.length(m_data)) {
                m_data = (c_EnStackEnumerator26[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnStackEnumerator26.class);
            }
        }
        m_length = arg_newlength;
    }

    public final c_EnStackEnumerator26 p_Pop() {
        // Popping an empty stack returns null, leaving the length at zero.
        if (m_length <= 0) {
            return null;
        }
        m_length -= 1;
        c_EnStackEnumerator26 t_v = m_data[m_length];
        // Resets the vacated top slot so no reference stays at or past m_length.
        m_data[m_length] = m_NIL;
        return t_v;
    }

    public final void p_Push1170(c_EnStackEnumerator26 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackEnumerator26[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator26.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    public final void p_Push1171(c_EnStackEnumerator26[] arg_values, int arg_offset, int arg_count) {
        // With offset -1 and count 3, the end is 2, the offset becomes 0 and indices 0 and 1 are
        // pushed; the end is also capped at the array length.
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1170(arg_values[t_i]);
        }
    }

    public final void p_Push1172(c_EnStackEnumerator26[] arg_values, int arg_offset) {
        p_Push1171(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    /**
     * Pushes every element of the array in index order, starting at index 0.
     */
    public final void p_Push1173(c_EnStackEnumerator26[] arg_values) {
        p_Push1171(arg_values, 0, bb_std_lang.length(arg_values));
    }

    public final void p_Push1174(c_EnStack148 arg_stack, int arg_offset, int arg_count) {
        p_Push1171(arg_stack.m_data, arg_offset, arg_count);
    }

    public final void p_Push1175(c_EnStack148 arg_stack, int arg_offset) {
        // Count is the source stack's m_length minus the offset, so only its live items from
        // arg_offset onward are appended.
        p_Push1171(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push1176(c_EnStack148 arg_stack) {
        p_Push1171(arg_stack.m_data, 0, arg_stack.p_Length());
    }
}
