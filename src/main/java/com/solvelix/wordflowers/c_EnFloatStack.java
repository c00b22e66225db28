/*
 * Adds three constructors, taking an array, a c_EnStack98 or nothing, that call the matching
 * c_FloatEnStack constructor and return this.
 */
package com.solvelix.wordflowers;

class c_EnFloatStack extends c_FloatEnStack {
    public final c_EnFloatStack m_EnFloatStack_new(float[] t_array) {
        super.m_FloatEnStack_new(t_array);
        return this;
    }
    public final c_EnFloatStack m_EnFloatStack_new2(c_EnStack98 t_enums) {
        super.m_FloatEnStack_new2(t_enums);
        return this;
    }
    public final c_EnFloatStack m_EnFloatStack_new3() {
        super.m_FloatEnStack_new3();
        return this;
    }
}
