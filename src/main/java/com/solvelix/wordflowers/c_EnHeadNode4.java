/*
 * Sentinel node for a circular list, whose next and previous links point to itself, with null
 * data.
 */
package com.solvelix.wordflowers;

class c_EnHeadNode4 extends c_EnNode4 {
    public final c_EnHeadNode4 m_EnHeadNode_new() {
        super.m_EnNode_new3();
        this.m_nextNode=this;
        this.m_prevNode=this;
        this.m_data=null;
        return this;
    }
}
