package com.solvelix.wordflowers;

import java.util.ArrayList;

/**
 * The snapshots a query has delivered, oldest first.
 */
class c_FirebaseListener{
	ArrayList<c_FirebaseSnapshot> m_snapshots=new ArrayList<c_FirebaseSnapshot>();
	public final c_FirebaseListener m_FirebaseListener_new(){
		return this;
	}
	public final void p_AddSnapshot(c_FirebaseSnapshot t_snapshot){
		this.m_snapshots.add(t_snapshot);
	}
	public final int p_NumSnapshots(){
		return this.m_snapshots.size();
	}
	/**
	 * Negative indexes count from the newest (-1); out of range gives null.
	 */
	public final c_FirebaseSnapshot p_GetSnapshot(int t_index){
		if(t_index<0){
			t_index=this.m_snapshots.size()+t_index;
		}
		if(t_index<0 || t_index>=this.m_snapshots.size()){
			return null;
		}
		return this.m_snapshots.get(t_index);
	}
}
