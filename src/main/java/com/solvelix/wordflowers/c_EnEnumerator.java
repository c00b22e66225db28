/*
 * Shares one static c_EnStack6 as a recycle list: p_Active pushes an enumerator onto it, and
 * m_Recycle2 pops each entry and calls p_Destroy until the list is empty.
 */
package com.solvelix.wordflowers;

class c_EnEnumerator {
    public static int m_Recycle2() {
        while(!c_EnEnumerator.m_recycle.p_IsEmpty()){
            c_EnEnumerator.m_recycle.p_Pop().p_Destroy();
        }
        return 0;
    }
    public final int p_Active() {
        c_EnEnumerator.m_recycle.p_Push57(this);
        return 0;
    }
    public final c_EnEnumerator m_EnEnumerator_new() {
        return this;
    }
    public int p_Destroy() {
        return 0;
    }
    static c_EnStack6 m_recycle;
}
