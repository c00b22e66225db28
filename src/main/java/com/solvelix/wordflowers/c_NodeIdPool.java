/*
 * Keeps id ranges as keys of a sorted map, where overlapping ranges compare equal. p_GetId takes
 * the smallest id from the first range. p_AddId inserts a one-id range and merges it with adjacent
 * neighbours.
 */
package com.solvelix.wordflowers;

class c_NodeIdPool extends c_EnMap7{
	public final c_NodeIdPool m_NodeIdPool_new(boolean t_fillDefaultRange){
		super.m_EnMap_new();
		p_UseNodePooling(true);
		if(t_fillDefaultRange){
			// We'll start with one that ranges from 0-32,765
			p_Add19(new c_NodeIdRange().m_NodeIdRange_new(0,32765),0);
		}
		return this;
	}
	public final c_NodeIdPool m_NodeIdPool_new2(){
		super.m_EnMap_new();
		return this;
	}
	public final int p_AddId(int t_id){
		c_EnMapNode7 t_newDirtyRangeNode=p_Add19(new c_NodeIdRange().m_NodeIdRange_new2(t_id),0);
		
		// Find our neighbors!
		if(t_newDirtyRangeNode!=null){
			c_EnMapNode7 t_rightNeighbor=t_newDirtyRangeNode.p_NextNode();
			c_EnMapNode7 t_leftNeighbor=t_newDirtyRangeNode.p_PrevNode();
			// p_MergeCheck widens the new range over an adjacent neighbour, whose node is then
			// dropped; adding 5 beside [6-9] leaves [5-9].
			if(t_rightNeighbor!=null && t_newDirtyRangeNode.p_Key().p_MergeCheck(t_rightNeighbor.p_Key())){
				p_RemoveNode11(t_rightNeighbor);
			}
			if(t_leftNeighbor!=null && t_newDirtyRangeNode.p_Key().p_MergeCheck(t_leftNeighbor.p_Key())){
				p_RemoveNode11(t_leftNeighbor);
			}
		}
		return 0;
	}
	@Override
	public final int p_Compare6(c_NodeIdRange t_lhs,c_NodeIdRange t_rhs){
		return t_lhs.p_Compare5(t_rhs);
	}
	public final int p_GetId(){
		c_EnMapNode7 t_firstAvailableRange=p_FirstNode();
		if(t_firstAvailableRange!=null){
			c_NodeIdRange t_idRange=t_firstAvailableRange.p_Key();
			int t_smallestId=t_idRange.p_GetId();
			// p_GetId advanced the first id, so taking 32765 from [32765-32765] leaves that range
			// empty.
			if(t_idRange.p_IsEmpty()){
				// This range is used up!
				p_RemoveNode11(t_firstAvailableRange);
			}
			return t_smallestId;
		}
		// No ids left
		return 32766;
	}
}
