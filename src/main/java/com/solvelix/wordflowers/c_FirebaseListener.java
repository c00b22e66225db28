package com.solvelix.wordflowers;

/**
 * The snapshots a query has delivered, oldest first.
 */
class c_FirebaseListener{
	c_Stack354 m_snapshots=(new c_Stack354()).m_Stack_new();
	public final c_FirebaseListener m_FirebaseListener_new(){
		return this;
	}
	public final void p_AddSnapshot(c_FirebaseSnapshot t_snapshot){
		this.m_snapshots.p_Push(t_snapshot);
	}
	public final int p_NumSnapshots(){
		return this.m_snapshots.p_Length();
	}
	/**
	 * Negative indexes count from the newest (-1); out of range gives null.
	 */
	public final c_FirebaseSnapshot p_GetSnapshot(int t_index){
		if(t_index<0){
			t_index=this.m_snapshots.p_Length()+t_index;
		}
		if(t_index<0 || t_index>=this.m_snapshots.p_Length()){
			return null;
		}
		return this.m_snapshots.p_Get8(t_index);
	}
}
