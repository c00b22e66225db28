/*
 * Growable array-backed list of c_AccountTeamMember references. m_data holds the items and
 * m_length counts the live ones at its front, while slots past m_length are kept at m_NIL. The
 * Push methods append after growing capacity to m_length*2+10 when the array is full. p_Remove
 * either shifts later items down or, when m_fast is set, moves the last item into the gap. Find7
 * and RemoveFirst4 match by reference identity through p_Equals20, and Sort runs an in-place
 * quicksort ordered by p_Compare8.
 */
package com.solvelix.wordflowers;

class c_EnStack144 {
    /**
     * Backing storage; its array length is the capacity, which can exceed m_length.
     */
    c_AccountTeamMember[] m_data = new c_AccountTeamMember[0];
    int m_length = 0;
    /**
     * When true, p_Remove fills a gap with the last item instead of shifting, so order is not kept
     * but fewer slots move.
     */
    boolean m_fast = false;

    static c_AccountTeamMember m_NIL;

    public final c_EnStack144 m_EnStack_new() {
        return this;
    }

    public final c_EnStack144 m_EnStack_new2(c_EnStack144 arg_other) {
        // Takes the other list's array through sliceArray from index 0, along with its count, so
        // this list reports the same items.
        m_data = (c_AccountTeamMember[])bb_std_lang.sliceArray(arg_other.m_data, 0);
        m_length = arg_other.m_length;
        return this;
    }

    public final c_EnStack144 m_EnStack_new3(c_AccountTeamMember[] arg_arr) {
        m_data = (c_AccountTeamMember[])bb_std_lang.sliceArray(arg_arr, 0);
        m_length = bb_std_lang.length(arg_arr);
        return this;
    }

    public final void p_Clear() {
        for (int t_i = 0; t_i < m_length; t_i = t_i + 1) {
            m_data[t_i] = m_NIL;
        }
        m_length = 0;
    }

    /**
     * Calls bb_std_lang.error and returns 0. The method is not final, so a subclass can override
     * it to give _Sort an ordering, where a negative result puts lhs first.
     */
    public int p_Compare8(c_AccountTeamMember arg_lhs, c_AccountTeamMember arg_rhs) {
        bb_std_lang.error("Unable to compare items");
        return 0;
    }

    public final boolean p_Equals20(c_AccountTeamMember arg_lhs, c_AccountTeamMember arg_rhs) {
        return arg_lhs == arg_rhs;
    }

    public final int p_Find7(c_AccountTeamMember arg_value, int arg_start) {
        for (int t_i = arg_start; t_i < m_length; t_i = t_i + 1) {
            if (p_Equals20(m_data[t_i], arg_value)) {
                return t_i;
            }
        }
        return -1;
    }

    public final c_AccountTeamMember p_Get8(int arg_index) {
        // Any index outside 0 to m_length-1, including a negative one, returns null instead of
        // throwing.
        if (arg_index >= 0 && arg_index < m_length) {
            return m_data[arg_index];
        }
        return null;
    }

    public final int p_Length() {
        return m_length;
    }

    public final void p_Length2(int arg_newlength) {
        // Shrinking resets the dropped slots to m_NIL. Growing past capacity resizes to the larger
        // of m_length*2+10 and the request: with length 3, capacity 10 and new length 25, the new
        // size is max(16,25)=25.
        if (arg_newlength < m_length) {
            for (int t_i = arg_newlength; t_i < m_length; t_i = t_i + 1) {
                m_data[t_i] = m_NIL;
            }
        } else {
            if (arg_newlength > bb_std_lang.length(m_data)) {
                m_data = (c_AccountTeamMember[])bb_std_lang.resize(m_data, bb_math.g_Max(m_length * 2 + 10, arg_newlength), c_AccountTeamMember.class);
            }
        }
        m_length = arg_newlength;
    }

    public final void p_Push1139(c_AccountTeamMember arg_value) {
        // Grows only when full: an empty list first gets capacity 0*2+10=10, and a full list of 10
        // grows to 30.
        if (m_length == bb_std_lang.length(m_data)) {
            m_data = (c_AccountTeamMember[])bb_std_lang.resize(m_data, m_length * 2 + 10, c_AccountTeamMember.class);
        }
        m_data[m_length] = arg_value;
        m_length += 1;
    }

    public final void p_Push1140(c_AccountTeamMember[] arg_values, int arg_offset, int arg_count) {
        // End is computed before the offset is clamped. With offset -2 and count 5, end is 3, the
        // offset becomes 0 and indices 0 to 2 are pushed; end is also capped at the array length.
        int t_end = arg_offset + arg_count;
        if (arg_offset < 0) {
            arg_offset = 0;
        }
        if (t_end > bb_std_lang.length(arg_values)) {
            t_end = bb_std_lang.length(arg_values);
        }
        for (int t_i = arg_offset; t_i < t_end; t_i = t_i + 1) {
            p_Push1139(arg_values[t_i]);
        }
    }

    public final void p_Push1141(c_AccountTeamMember[] arg_values, int arg_offset) {
        p_Push1140(arg_values, arg_offset, bb_std_lang.length(arg_values));
    }

    public final void p_Push1142(c_AccountTeamMember[] arg_values) {
        p_Push1140(arg_values, 0, bb_std_lang.length(arg_values));
    }

    public final void p_Push1143(c_EnStack144 arg_stack, int arg_offset, int arg_count) {
        p_Push1140(arg_stack.m_data, arg_offset, arg_count);
    }

    public final void p_Push1144(c_EnStack144 arg_stack, int arg_offset) {
        // Count is the stack's live length minus the offset, so the items from arg_offset up to
        // its m_length are appended.
        p_Push1140(arg_stack.m_data, arg_offset, arg_stack.p_Length() - arg_offset);
    }

    public final void p_Push1145(c_EnStack144 arg_stack) {
        p_Push1140(arg_stack.m_data, 0, arg_stack.p_Length());
    }

    public final boolean p_Remove(int arg_index) {
        if (arg_index < 0 || arg_index >= m_length) {
            return false;
        }
        // Fast path example: from [a,b,c,d], removing index 1 gives [a,d,c], whereas the ordered
        // path below gives [a,c,d].
        if (m_fast) {
            if (m_length > 0) {
                m_data[arg_index] = m_data[m_length - 1];
            }
        } else {
            while (arg_index < m_length - 1) {
                m_data[arg_index] = m_data[arg_index + 1];
                arg_index = arg_index + 1;
            }
        }
        m_length -= 1;
        // Resets the vacated last slot so no stale reference stays past m_length.
        m_data[m_length] = m_NIL;
        return true;
    }

    public final boolean p_RemoveFirst4(c_AccountTeamMember arg_value) {
        // A value that is not found gives -1 from p_Find7, which p_Remove rejects, so the result
        // is false and the list is unchanged.
        return p_Remove(p_Find7(arg_value, 0));
    }

    public final void p_Sort(boolean arg_ascending) {
        if (m_length == 0) {
            return;
        }
        int t_order = 1;
        if (!arg_ascending) {
            t_order = -1;
        }
        // The order of 1 or -1 multiplies each comparison, so a descending sort flips the sign of
        // p_Compare8's result.
        p__Sort(0, m_length - 1, t_order);
    }

    public final boolean p__Less(int arg_lhs, int arg_rhs, int arg_order) {
        return p_Compare8(m_data[arg_lhs], m_data[arg_rhs]) * arg_order < 0;
    }

    public final boolean p__Less23(int arg_lhs, c_AccountTeamMember arg_rhs, int arg_order) {
        return p_Compare8(m_data[arg_lhs], arg_rhs) * arg_order < 0;
    }

    public final boolean p__Less33(c_AccountTeamMember arg_lhs, int arg_rhs, int arg_order) {
        return p_Compare8(arg_lhs, m_data[arg_rhs]) * arg_order < 0;
    }

    public final void p__Sort(int arg_lo, int arg_hi, int arg_order) {
        if (arg_hi <= arg_lo) {
            return;
        }
        // A two-element range is ordered with a single comparison and at most one swap.
        if (arg_hi == arg_lo + 1) {
            if (p__Less(arg_hi, arg_lo, arg_order)) {
                p__Swap(arg_hi, arg_lo);
            }
            return;
        }
        // Median of three: after these swaps the items at lo, mid and hi are in order, so the
        // pivot lies between the ends and the scans starting at lo+1 and hi-1 stop inside the
        // range.
        int t_mid = arg_lo + (arg_hi - arg_lo) / 2;
        if (p__Less(t_mid, arg_lo, arg_order)) {
            p__Swap(t_mid, arg_lo);
        }
        if (p__Less(arg_hi, t_mid, arg_order)) {
            p__Swap(arg_hi, t_mid);
            if (p__Less(t_mid, arg_lo, arg_order)) {
                p__Swap(t_mid, arg_lo);
            }
        }
        int t_i = arg_lo + 1;
        int t_j = arg_hi - 1;
        // The pivot value is held by reference, and t_mid is updated below whenever a swap moves
        // the pivot's slot.
        c_AccountTeamMember t_pivot = m_data[t_mid];
        do {
            while (p__Less23(t_i, t_pivot, arg_order)) {
                t_i = t_i + 1;
            }
            while (p__Less33(t_pivot, t_j, arg_order)) {
                t_j = t_j - 1;
            }
            // Items equal to the pivot still swap and step, which keeps t_i and t_j moving. The
            // loop ends with t_j below t_i and splits the range into lo..t_j and t_i..hi.
            if (t_i <= t_j) {
                if (t_i < t_j) {
                    p__Swap(t_i, t_j);
                    if (t_mid == t_i) {
                        t_mid = t_j;
                    } else {
                        if (t_mid == t_j) {
                            t_mid = t_i;
                        }
                    }
                }
                t_i = t_i + 1;
                t_j = t_j - 1;
            }
        } while (!(t_i > t_j));
        p__Sort(arg_lo, t_j, arg_order);
        p__Sort(t_i, arg_hi, arg_order);
    }

    public final void p__Swap(int arg_lhs, int arg_rhs) {
        c_AccountTeamMember t_temp = m_data[arg_lhs];
        m_data[arg_lhs] = m_data[arg_rhs];
        m_data[arg_rhs] = t_temp;
    }
}
