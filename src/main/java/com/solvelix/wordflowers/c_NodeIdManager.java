/*
 * Hands out integer node ids from a pool of free ranges and maps each id to its node, while
 * returned ids leave the map and wait in a second pool. Static calls go through m_instance, which
 * must be set first. When the free pool empties, the two pools swap so returned ids get reused.
 */
package com.solvelix.wordflowers;

class c_NodeIdManager extends Object{
	static c_NodeIdManager m_instance;
	
	c_IntEnMap3 m_nodeMap=new c_IntEnMap3().m_IntEnMap_new();
	c_NodeIdPool m_dirtyIds=new c_NodeIdPool().m_NodeIdPool_new(false);
	c_NodeIdPool m_availableIds=new c_NodeIdPool().m_NodeIdPool_new(true);
	public static int m_GetId(c_BaseNode t_node){
		return m_instance.p_MGetId(t_node);
	}
	public static int m_ReturnId(int t_id){
		c_BaseNode t_node=m_instance.m_nodeMap.p_Remove(t_id);
		if(t_node!=null){
			m_instance.m_dirtyIds.p_AddId(t_id);
		}
		return 0;
	}
	public final int p_MGetId(c_BaseNode t_node){
		int t_idUsed=m_availableIds.p_GetId();
		// 32766 means the pool had no id left, so nothing is mapped.
		if(t_idUsed<32766){
			m_nodeMap.p_Add20(t_idUsed,t_node);
		}
		// Once the available pool runs dry, recycle the returned ids
		if(m_availableIds.p_IsEmpty()){
			c_NodeIdPool t_poolSwap=m_availableIds;
			m_availableIds=m_dirtyIds;
			m_dirtyIds=t_poolSwap;
		}
		return t_idUsed;
	}
	public final c_NodeIdManager m_NodeIdManager_new(){
		return this;
	}
}
