/*
 * Sentinel node for a circular list, linked to itself both ways and holding null data.
 */
package com.solvelix.wordflowers;

class c_EnHeadNode2 extends c_EnNode2 {
    public final c_EnHeadNode2 m_EnHeadNode_new() {
        super.m_EnNode_new3();
        this.m_nextNode=this;
        this.m_prevNode=this;
        this.m_data=null;
        return this;
    }
}
