/*
 * Keeps an ordered list of c_AblyChannel references in a growable array whose first m_length slots
 * are live. Lookups compare by reference identity through p_Equals22, which p_Contains9 and
 * p_Find9 share. Removal by value finds the first match and then closes the gap by shifting later
 * entries down one place, so the order of the rest is kept.
 */
package com.solvelix.wordflowers;

class c_Stack94 {
    c_AblyChannel[] m_data;
    int m_length;
    static c_AblyChannel m_NIL;

    c_Stack94() {
        this.m_data = new c_AblyChannel[0];
        this.m_length = 0;
    }

    public final c_Stack94 m_Stack_new() {
        return this;
    }

    public final c_Stack94 m_Stack_new2(c_AblyChannel[] channels) {
        this.m_data = (c_AblyChannel[]) bb_std_lang.sliceArray(channels, 0);
        // The array's full length becomes the stack length, so its last element is the top.
        this.m_length = bb_std_lang.length(channels);
        return this;
    }

    public final boolean p_Contains9(c_AblyChannel channel) {
        // Scans only the live slots, so entries at or past m_length never count as matches.
        for (int index = 0; index < this.m_length; index++) {
            if (p_Equals22(this.m_data[index], channel)) {
                return true;
            }
        }
        return false;
    }

    public final boolean p_Equals22(c_AblyChannel first, c_AblyChannel second) {
        // Uses reference identity, so two distinct channel objects never match, even if they hold
        // the same data.
        return first == second;
    }

    public final int p_Find9(c_AblyChannel channel, int start) {
        // Returns the first match at or after start, or -1; with entries [A, B, A], finding A from
        // 1 gives 2.
        for (int index = start; index < this.m_length; index++) {
            if (p_Equals22(this.m_data[index], channel)) {
                return index;
            }
        }
        return -1;
    }

    public final c_AblyChannel p_Get8(int index) {
        // The index should be below p_Length(); only the array bounds are checked here.
        return this.m_data[index];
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
            this.m_data = (c_AblyChannel[]) bb_std_lang
                    .resize(this.m_data, bb_math.g_Max((this.m_length * 2) + 10, newLength), c_AblyChannel.class);
        }
        this.m_length = newLength;
    }

    public final void p_Push1352(c_AblyChannel channel) {
        // When the array is full, capacity becomes 2 * length + 10, so an empty stack grows to 10,
        // then 30, then 70 slots.
        if (this.m_length == bb_std_lang.length(this.m_data)) {
            this.m_data = (c_AblyChannel[]) bb_std_lang
                    .resize(this.m_data, (this.m_length * 2) + 10, c_AblyChannel.class);
        }
        c_AblyChannel[] channels = this.m_data;
        int top = this.m_length;
        channels[top] = channel;
        this.m_length = top + 1;
    }

    /**
     * Pushes channels[offset] through channels[offset + count - 1] in array order; the range must
     * lie inside the array.
     */
    public final void p_Push1353(c_AblyChannel[] channels, int offset, int count) {
        for (int index = 0; index < count; index++) {
            p_Push1352(channels[offset + index]);
        }
    }

    public final void p_Push1354(c_AblyChannel[] channels, int offset) {
        // Pushes everything from offset to the end: a 5-element array with offset 2 gives count 3.
        p_Push1353(channels, offset, bb_std_lang.length(channels) - offset);
    }

    public final void p_Remove(int index) {
        // Expects 0 <= index < m_length; with length 4 and index 1, slots 2 and 3 move to 1 and 2,
        // then length becomes 3 and slot 3 gets m_NIL.
        int current = index;
        while (true) {
            int length = this.m_length;
            // The last live slot has been reached, so the stack shrinks by one and the
            // now-duplicate tail slot is cleared.
            if (current >= length - 1) {
                this.m_length = length - 1;
                this.m_data[this.m_length] = m_NIL;
                return;
            } else {
                c_AblyChannel[] channels = this.m_data;
                channels[current] = channels[current + 1];
                current++;
            }
        }
    }

    public final void p_RemoveFirst5(c_AblyChannel channel) {
        int found = p_Find9(channel, 0);
        // A channel that is not present leaves the stack unchanged, and only the first of any
        // duplicates is removed.
        if (found != -1) {
            p_Remove(found);
        }
    }
}
