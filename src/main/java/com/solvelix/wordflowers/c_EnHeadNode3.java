/*
 * Sentinel for a circular list: it points to itself both ways, has null data, and p_GetNode
 * returns null.
 */
package com.solvelix.wordflowers;

class c_EnHeadNode3 extends c_EnNode3 {
    public final c_EnHeadNode3 m_EnHeadNode_new() {
        super.m_EnNode_new3();
        this.m_nextNode=this;
        this.m_prevNode=this;
        this.m_data=null;
        return this;
    }
    @Override public final c_EnNode3 p_GetNode() {
        return null;
    }
}
