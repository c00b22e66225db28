/*
 * Holds c_EnMapNode31 values in a growable array whose first m_length slots are live, with the top
 * at m_length - 1. Pushes append at m_length, pops take from m_length - 1, and both pops and
 * shrinking write m_NIL into freed slots.
 */
package com.solvelix.wordflowers;

class c_Stack97 {
    c_EnMapNode31[] m_data;
    int m_length;
    static c_EnMapNode31 m_NIL;

    c_Stack97() {
        this.m_data = new c_EnMapNode31[0];
        this.m_length = 0;
    }

    public final c_Stack97 m_Stack_new() {
        return this;
    }

    public final c_Stack97 m_Stack_new2(c_EnMapNode31[] nodes) {
        this.m_data = (c_EnMapNode31[]) bb_std_lang.sliceArray(nodes, 0);
        // The array's full length becomes the stack length, so its last element is the top.
        this.m_length = bb_std_lang.length(nodes);
        return this;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int newLength) {
        if (newLength < this.m_length) {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        } else if (newLength > bb_std_lang.length(this.m_data)) {
            // Capacity becomes the larger of 2 * length + 10 and the request: length 4 asking for
            // 25 gives max(18, 25) = 25.
            this.m_data = (c_EnMapNode31[]) bb_std_lang
                    .resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_EnMapNode31.class);
        }
        this.m_length = newLength;
    }

    public final c_EnMapNode31 p_Pop() {
        // The stack must not be empty, or m_length drops to -1 and the read throws
        // ArrayIndexOutOfBoundsException.
        this.m_length--;
        c_EnMapNode31[] nodes = this.m_data;
        int top = this.m_length;
        c_EnMapNode31 node = nodes[top];
        nodes[top] = m_NIL;
        return node;
    }

    public final void p_Push1446(c_EnMapNode31 node) {
        // When the array is full, capacity becomes 2 * length + 10, so an empty stack grows to 10,
        // then 30, then 70 slots.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EnMapNode31[]) bb_std_lang
                    .resize(this.m_data, (this.m_length * 2) + 10, c_EnMapNode31.class);
        }
        c_EnMapNode31[] nodes = this.m_data;
        int top = this.m_length;
        nodes[top] = node;
        this.m_length = top + 1;
    }

    /**
     * Pushes nodes[offset] through nodes[offset + count - 1] in array order, so the last one ends
     * on top; the range must lie inside the array.
     */
    public final void p_Push1447(c_EnMapNode31[] nodes, int offset, int count) {
        for (int index = 0; index < count; index++) {
            p_Push1446(nodes[offset + index]);
        }
    }

    public final void p_Push1448(c_EnMapNode31[] nodes, int offset) {
        // Pushes everything from offset to the end: a 5-element array with offset 2 gives count 3.
        p_Push1447(nodes, offset, bb_std_lang.length(nodes) - offset);
    }
}
