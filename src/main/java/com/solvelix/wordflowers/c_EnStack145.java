/*
 * Growable array-backed list of c_RectangleNode references, with m_data as storage and m_length
 * counting the live items at its front. The Push methods append items, growing capacity to
 * m_length*2+10 when full, and p_Get8 reads them by index. Items are walked with the enumerator
 * from p_ObjectEnumerator, whose direction is chosen by the shared static m_forwards.
 */
package com.solvelix.wordflowers;

class c_EnStack145 {
    c_RectangleNode[] m_data = new c_RectangleNode[0];
    int m_length = 0;

    static c_RectangleNode m_NIL;

    public final c_EnStack145 m_EnStack_new() {
        return this;
    }

    public final c_EnStack145 m_EnStack_new2(c_EnStack145 arg_other) {
        m_data = (c_RectangleNode[])bb_std_lang.sliceArray(arg_other.m_data, 0);
        m_length = arg_other.m_length;
        return this;
    }

    public final c_EnStack145 m_EnStack_new3(c_RectangleNode[] arg_arr) {
        m_data = (c_RectangleNode[])bb_std_lang.sliceArray(arg_arr, 0);
        m_length = bb_std_lang.length(arg_arr);
        return this;
    }

    /**
     * Resets each live slot to m_NIL before zeroing the count; the capacity is kept.
     */
    public final void p_Clear() {
        for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
            m_data[t_i] = m_NIL;
        }
        m_length = 0;
    }

    /**
     * Returns null for any index outside 0 to m_length-1.
     */
    public final c_RectangleNode p_Get8(int arg_index) {
        if (arg_index >= 0 && arg_index < m_length) {
            return m_data[arg_index];
        }
        return null;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int arg_newlength) {
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (arg_newlength > bb_std_lang.length(m_data)) {
                m_data = (c_RectangleNode[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_RectangleNode.class);
            }
        }
        m_length = arg_newlength;
    }

    /**
     * Shared by every instance; a value of zero requests a reverse enumerator for the next
     * p_ObjectEnumerator call only.
     */
    static int m_forwards = 1;

    public final c_EnStackEnumerator34 p_ObjectEnumerator() {
        c_EnStackEnumerator34 t_enumerator = m_forwards != 0 ? c_EnStackEnumerator34.m_Create(this) : c_EnStackReverseEnumerator34.m_Create(this);
        // Resets the flag after each call, so a reverse request does not carry over to a later
        // enumeration on this or any other instance.
        m_forwards = 1;
        return t_enumerator;
    }

    public final void p_Push1149(c_RectangleNode arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_RectangleNode[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_RectangleNode.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    public final void p_Push1150(c_RectangleNode[] arg_values, int arg_offset, int arg_count) {
        // The end is capped at the array length but not at a source stack's m_length, and a
        // negative offset is raised to 0 only after the end is computed.
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1149(arg_values[t_i]);
        }
    }

    /**
     * Passes the whole array length as the count, and the end is then capped at the array length,
     * so the items from arg_offset to the end of the array are appended.
     */
    public final void p_Push1151(c_RectangleNode[] arg_values, int arg_offset) {
        p_Push1150(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push1152(c_RectangleNode[] arg_values) {
        p_Push1150(arg_values, 0, bb_std_lang.length(arg_values));
    }

    public final void p_Push1153(c_EnStack145 arg_stack, int arg_offset, int arg_count) {
        p_Push1150(arg_stack.m_data, arg_offset, arg_count);
    }

    public final void p_Push1154(c_EnStack145 arg_stack, int arg_offset) {
        p_Push1150(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push1155(c_EnStack145 arg_stack) {
        p_Push1150(arg_stack.m_data, 0, arg_stack.p_Length());
    }
}
