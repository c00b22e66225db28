/*
 * Growable array-backed stack of c_EnStackReverseEnumerator25 references. Pushes append at index
 * m_length and grow the array to m_length*2+10 whenever it is full. p_Pop takes the newest item,
 * returning null when the stack is empty, and resets the freed slot to m_NIL so that only live
 * slots hold items.
 */
package com.solvelix.wordflowers;

class c_EnStack147 {
    c_EnStackReverseEnumerator25[] m_data = new c_EnStackReverseEnumerator25[0];
    int m_length = 0;

    static c_EnStackReverseEnumerator25 m_NIL;

    public final c_EnStack147 m_EnStack_new() {
        return this;
    }

    public final c_EnStack147 m_EnStack_new2(c_EnStack147 arg_other) {
        m_data = (c_EnStackReverseEnumerator25[])bb_std_lang.sliceArray(arg_other.m_data, 0);
        m_length = arg_other.m_length;
        return this;
    }

    public final c_EnStack147 m_EnStack_new3(c_EnStackReverseEnumerator25[] arg_arr) {
        m_data = (c_EnStackReverseEnumerator25[])bb_std_lang.sliceArray(arg_arr, 0);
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
        // A smaller length clears the slots from the new length up to the old one. A larger length
        // that exceeds capacity resizes to max(m_length*2+10, new length); for example, 0 live
        // items and a new length of 4 gives max(10,4)=10.
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (arg_newlength > bb_std_lang.length(m_data)) {
                m_data = (c_EnStackReverseEnumerator25[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_EnStackReverseEnumerator25.class);
            }
        }
        m_length = arg_newlength;
    }

    public final c_EnStackReverseEnumerator25 p_Pop() {
        // Zero or negative length returns null without touching the array.
        if (m_length <= 0) {
            return null;
        }
        m_length -= 1;
        c_EnStackReverseEnumerator25 t_v = m_data[m_length];
        // Clears the slot just popped, keeping every slot at m_length and above at m_NIL.
        m_data[m_length] = m_NIL;
        return t_v;
    }

    public final void p_Push1163(c_EnStackReverseEnumerator25 arg_value) {
        // Starting from empty, capacity runs 10, 30, 70, because each grow sets it to
        // m_length*2+10.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_EnStackReverseEnumerator25[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_EnStackReverseEnumerator25.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    public final void p_Push1164(c_EnStackReverseEnumerator25[] arg_values, int arg_offset, int arg_count) {
        // A negative offset is raised to 0 after the end is computed, and the end is capped at the
        // array length, so out-of-range requests shrink instead of throwing.
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1163(arg_values[t_i]);
        }
    }

    public final void p_Push1165(c_EnStackReverseEnumerator25[] arg_values, int arg_offset) {
        p_Push1164(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push1166(c_EnStackReverseEnumerator25[] arg_values) {
        p_Push1164(arg_values, 0, bb_std_lang.length(arg_values));
    }

    public final void p_Push1167(c_EnStack147 arg_stack, int arg_offset, int arg_count) {
        p_Push1164(arg_stack.m_data, arg_offset, arg_count);
    }

    public final void p_Push1168(c_EnStack147 arg_stack, int arg_offset) {
        p_Push1164(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push1169(c_EnStack147 arg_stack) {
        // Appends all live items of the source stack, from index 0 up to its m_length.
        p_Push1164(arg_stack.m_data, 0, arg_stack.p_Length());
    }
}
