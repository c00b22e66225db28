/*
 * Holds c_MetaHideOthers values in a growable array whose first m_length slots are live, with the
 * top at m_length - 1. Items are pushed singly or from an array range, and the stack can be walked
 * through a c_Enumerator26 built over it.
 */
package com.solvelix.wordflowers;

class c_Stack92 {
    c_MetaHideOthers[] m_data;
    int m_length;
    static c_MetaHideOthers m_NIL;

    c_Stack92() {
        this.m_data = new c_MetaHideOthers[0];
        this.m_length = 0;
    }

    public final c_Stack92 m_Stack_new() {
        return this;
    }

    public final c_Stack92 m_Stack_new2(c_MetaHideOthers[] items) {
        this.m_data = (c_MetaHideOthers[]) bb_std_lang.sliceArray(items, 0);
        // The array's full length becomes the stack length, so its last element is the top.
        this.m_length = bb_std_lang.length(items);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int newLength) {
        // Shrinking writes m_NIL into each dropped slot, while growing within capacity only raises
        // m_length.
        if (newLength < this.m_length) {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        } else if (newLength > bb_std_lang.length(this.m_data)) {
            // Capacity becomes the larger of 2 * length + 10 and the request: length 4 asking for
            // 25 gives max(18, 25) = 25.
            this.m_data = (c_MetaHideOthers[]) bb_std_lang
                    .resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_MetaHideOthers.class);
        }
        this.m_length = newLength;
    }

    public final c_Enumerator26 p_ObjectEnumerator() {
        // The enumerator is handed this stack itself, not its array.
        return new c_Enumerator26().m_Enumerator_new(this);
    }

    public final void p_Push1188(c_MetaHideOthers item) {
        // When the array is full, capacity becomes 2 * length + 10, so an empty stack grows to 10,
        // then 30, then 70 slots.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_MetaHideOthers[]) bb_std_lang
                    .resize(this.m_data, (this.m_length * 2) + 10, c_MetaHideOthers.class);
        }
        c_MetaHideOthers[] items = this.m_data;
        int top = this.m_length;
        items[top] = item;
        this.m_length = top + 1;
    }

    /**
     * Pushes items[offset] through items[offset + count - 1] in array order, so the last one ends
     * on top; the range must lie inside the array.
     */
    public final void p_Push1189(c_MetaHideOthers[] items, int offset, int count) {
        for (int index = 0; index < count; index++) {
            p_Push1188(items[offset + index]);
        }
    }

    public final void p_Push1190(c_MetaHideOthers[] items, int offset) {
        // Pushes everything from offset to the end: a 5-element array with offset 2 gives count 3.
        p_Push1189(items, offset, bb_std_lang.length(items) - offset);
    }
}
