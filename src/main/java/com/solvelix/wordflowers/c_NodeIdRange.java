package com.solvelix.wordflowers;

/**
 * Inclusive id range from m_firstId to m_lastId; it is empty once first exceeds last.
 */
class c_NodeIdRange extends Object{
	int m_firstId=0;
	int m_lastId=0;
	public final c_NodeIdRange m_NodeIdRange_new(int t_firstId,int t_lastId){
		this.m_firstId=t_firstId;
		this.m_lastId=t_lastId;
		return this;
	}
	public final c_NodeIdRange m_NodeIdRange_new2(int t_allInOneId){
		this.m_firstId=t_allInOneId;
		this.m_lastId=t_allInOneId;
		return this;
	}
	public final c_NodeIdRange m_NodeIdRange_new3(){
		return this;
	}
	public final int p_Compare5(c_NodeIdRange t_rhs){
		// Determine positional relationship between the two
		if(m_lastId<t_rhs.m_firstId){
			// Out to the left
			return -1;
		}
		if(m_firstId>t_rhs.m_lastId){
			// To the right
			return 1;
		}
		// They intersect... in the ways that matter!
		return 0;
	}
	public final int p_GetId(){
		// Post-increment: 3-5 returns 3 and becomes 4-5.
		return m_firstId++;
	}
	public final boolean p_IsEmpty(){
		// If our range is invalid, 
		//  we must be empty!
		return m_firstId>m_lastId;
	}
	/**
	 * Widens this range only when other ends just before it or starts just after it; other itself
	 * is never changed.
	 */
	public final boolean p_MergeCheck(c_NodeIdRange t_other){
		// Should only be adjacent!
		if(m_firstId-t_other.m_lastId==1){
			// Consuming!
			m_firstId=t_other.m_firstId;
			return true;
		}
		if(m_lastId-t_other.m_firstId==-1){
			// Consumed by!
			m_lastId=t_other.m_lastId;
			return true;
		}
		return false;
	}
}
