/*
 * Keeps one static stack per pool id. Objects made with a pool id push themselves onto that stack
 * in p_Destroy, and factories pop from it before allocating.
 */
package com.solvelix.wordflowers;

class c_ObjectPool extends Object{
	static c_Stack8[] m_pools;
	public static int m_ClearAllPools(){
		c_Stack8[] t_pools=m_pools;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_pools)){
			c_Stack8 t_pool=t_pools[t_index];
			t_index=t_index+1;
			if(t_pool!=null){
				t_pool.p_Clear();
			}
		}
		return 0;
	}
	public static c_Stack8 m_GetPool(int t_poolId){
		if(t_poolId<0){
			bb_std_lang.error("1");
		}
		if(t_poolId>=bb_std_lang.length(m_pools)){
			// Growth adds headroom: asking for id 210 on an empty array makes 610 slots.
			m_pools=(c_Stack8[])bb_std_lang.resize(m_pools,t_poolId+400,c_Stack8.class);
		}
		if(m_pools[t_poolId]==null){
			m_pools[t_poolId]=new c_Stack8().m_Stack_new();
		}
		return m_pools[t_poolId];
	}
	int m_poolId=-1;
	public final c_ObjectPool m_ObjectPool_new(int t_poolId){
		this.m_poolId=t_poolId;
		return this;
	}
	public int p_Destroy(){
		// A pool id of -1 marks an unpooled object.
		if(m_poolId==-1){
			return 0;
		}
		c_Stack8 t_pool=m_GetPool(m_poolId);
		if(t_pool!=null){
			t_pool.p_Push71(this);
		}
		return 0;
	}
	public final int p_PoolId(){
		return m_poolId;
	}
}
