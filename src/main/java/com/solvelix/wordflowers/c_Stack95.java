/*
 * Holds c_EditGameData values in a last-in, first-out stack backed by a growable array whose first
 * m_length slots are live. Pushes append at m_length, pops take from m_length - 1 and write m_NIL
 * into the freed slot.
 */
package com.solvelix.wordflowers;

class c_Stack95 {
    c_EditGameData[] m_data;
    int m_length;
    static c_EditGameData m_NIL;

    c_Stack95() {
        this.m_length = 0;
        this.m_data = new c_EditGameData[0];
    }

    public final c_Stack95 m_Stack_new() {
        return this;
    }

    public final c_Stack95 m_Stack_new2(c_EditGameData[] datas) {
        this.m_data = (c_EditGameData[]) bb_std_lang.sliceArray(datas, 0);
        this.m_length = bb_std_lang.length(datas);
        return this;
    }

    public final boolean p_IsEmpty() {
        return this.m_length == 0;
    }

    public final c_EditGameData p_Pop() {
        // Check p_IsEmpty() first, or m_length drops to -1 and the read throws
        // ArrayIndexOutOfBoundsException.
        this.m_length--;
        c_EditGameData[] datas = this.m_data;
        int top = this.m_length;
        c_EditGameData data = datas[top];
        datas[top] = m_NIL;
        return data;
    }

    public final void p_Push1219(c_EditGameData data) {
        // When the array is full, capacity becomes 2 * length + 10, so an empty stack grows to 10,
        // then 30, then 70 slots.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_EditGameData[]) bb_std_lang
                    .resize(this.m_data, (this.m_length * 2) + 10, c_EditGameData.class);
        }
        c_EditGameData[] datas = this.m_data;
        int top = this.m_length;
        datas[top] = data;
        this.m_length = top + 1;
    }

    /**
     * Pushes datas[offset] through datas[offset + count - 1] in array order, so the last one is
     * popped first.
     */
    public final void p_Push1220(c_EditGameData[] datas, int offset, int count) {
        for (int index = 0; index < count; index++) {
            p_Push1219(datas[offset + index]);
        }
    }

    public final void p_Push1221(c_EditGameData[] datas, int offset) {
        // Pushes everything from offset to the end: a 5-element array with offset 2 gives count 3.
        p_Push1220(datas, offset, bb_std_lang.length(datas) - offset);
    }
}
