/*
 * Growable array-backed stack of c_EnStackEnumerator25 references. The Push methods append at
 * m_length, growing capacity to m_length*2+10 when full, and p_Pop removes from the top. m_length
 * counts the live items and vacated slots are reset to m_NIL, so p_IsEmpty and p_Length report
 * only items pushed and not yet popped.
 */
package com.solvelix.wordflowers;

class c_EnStack146 {
    c_EnStackEnumerator25[] m_data = new c_EnStackEnumerator25[0];
    int m_length = 0;

    static c_EnStackEnumerator25 m_NIL;

    public final c_EnStack146 m_EnStack_new() {
        return this;
    }

    public final c_EnStack146 m_EnStack_new2(c_EnStack146 arg_other) {
        m_data = (c_EnStackEnumerator25[])bb_std_lang.sliceArray(arg_other.m_data, 0);
        m_length = arg_other.m_length;
        return this;
    }

    public final c_EnStack146 m_EnStack_new3(c_EnStackEnumerator25[] arg_arr) {
        m_data = (c_EnStackEnumerator25[])bb_std_lang.sliceArray(arg_arr, 0);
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
        // Shrinking resets the dropped slots to m_NIL. Growing past capacity resizes to the larger
        // of m_length*2+10 and the new length, and the count is raised without writing any of the
        // new slots.
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (arg_newlength > bb_std_lang.length(m_data)) {
                m_data = (c_EnStackEnumerator25[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnStackEnumerator25.class);
            }
        }
        m_length = arg_newlength;
    }

    public final c_EnStackEnumerator25 p_Pop() {
        // An empty stack returns null rather than failing, so callers must check for null.
        if (m_length <= 0) {
            return null;
        }
        m_length -= 1;
        c_EnStackEnumerator25 t_v = m_data[m_length];
        // Resets the popped slot so the array keeps no reference to the item past m_length.
        m_data[m_length] = m_NIL;
        return t_v;
    }

    public final void p_Push1156(c_EnStackEnumerator25 arg_value) {
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackEnumerator25[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackEnumerator25.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    public final void p_Push1157(c_EnStackEnumerator25[] arg_values, int arg_offset, int arg_count) {
        // With offset 2 and count 10 on a 5-item array, the end is capped at 5 and indices 2 to 4
        // are pushed in order.
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1156(arg_values[t_i]);
        }
    }

    public final void p_Push1158(c_EnStackEnumerator25[] arg_values, int arg_offset) {
        p_Push1157(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push1159(c_EnStackEnumerator25[] arg_values) {
        p_Push1157(arg_values, 0, bb_std_lang.length(arg_values));
    }

    public final void p_Push1160(c_EnStack146 arg_stack, int arg_offset, int arg_count) {
        p_Push1157(arg_stack.m_data, arg_offset, arg_count);
    }

    public final void p_Push1161(c_EnStack146 arg_stack, int arg_offset) {
        // Appends the source stack's live items from arg_offset up to its m_length, in index
        // order.
        p_Push1157(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push1162(c_EnStack146 arg_stack) {
        p_Push1157(arg_stack.m_data, 0, arg_stack.p_Length());
    }
}
