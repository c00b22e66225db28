/*
 * Holds c_EnMapNode32 values in a growable array whose first m_length slots are live, with the top
 * at m_length - 1. Length changes and pops give slots back by writing m_NIL into them.
 */
package com.solvelix.wordflowers;

class c_Stack98 {
    c_EnMapNode32[] m_data;
    int m_length;
    static c_EnMapNode32 m_NIL;

    c_Stack98() {
        this.m_data = new c_EnMapNode32[0];
        this.m_length = 0;
    }

    public final c_Stack98 m_Stack_new() {
        return this;
    }

    public final c_Stack98 m_Stack_new2(c_EnMapNode32[] nodes) {
        this.m_data = (c_EnMapNode32[]) bb_std_lang.sliceArray(nodes, 0);
        this.m_length = bb_std_lang.length(nodes);
        return this;
    }

    public final int p_Length() {
        return this.m_length;
    }

    public final void p_Length2(int newLength) {
        // Shrinking clears each dropped slot, while growing within the current capacity only
        // raises m_length.
        if (newLength < this.m_length) {
            for (int index = newLength; index < this.m_length; index++) {
                this.m_data[index] = m_NIL;
            }
        } else if (newLength > bb_std_lang.length(this.m_data)) {
            // Capacity becomes the larger of 2 * length + 10 and the request: length 4 asking for
            // 25 gives max(18, 25) = 25.
            this.m_data = (c_EnMapNode32[]) bb_std_lang
                    .resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_EnMapNode32.class);
        }
        this.m_length = newLength;
    }

    public final c_EnMapNode32 p_Pop() {
        // The stack must not be empty, or m_length drops to -1 and the read throws
        // ArrayIndexOutOfBoundsException.
        this.m_length--;
        c_EnMapNode32[] nodes = this.m_data;
        int top = this.m_length;
        c_EnMapNode32 node = nodes[top];
        nodes[top] = m_NIL;
        return node;
    }
}
