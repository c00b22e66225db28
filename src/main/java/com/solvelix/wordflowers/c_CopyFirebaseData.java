/*
 * The constructor stores both paths and starts one read of the source. When the read succeeds,
 * p_Copy writes the value to the target and, for a move, removes the source. A cancelled read only
 * prints a message, so nothing is written or removed.
 */
package com.solvelix.wordflowers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Copies the data at one database path to another once it has been read; with t_move the source
 * is removed afterwards.
 */
class c_CopyFirebaseData{
	String m_source="";
	String m_target="";
	boolean m_move=false;
	public final c_CopyFirebaseData m_CopyFirebaseData_new(String t_source,String t_target,boolean t_move){
		this.m_source=t_source;
		this.m_target=t_target;
		this.m_move=t_move;
		FirebaseDatabase.getInstance().getReference(t_source).addListenerForSingleValueEvent(new ValueEventListener(){
			public void onDataChange(DataSnapshot t_snapshot){
				// A source with no data gives null, and writing null to a database path clears the
				// target.
				p_Copy(t_snapshot.getValue());
			}
			public void onCancelled(DatabaseError t_error){
				bb_std_lang.print("CopyFirebaseData: cannot read "+m_source+": "+t_error.getMessage());
			}
		});
		return this;
	}
	final void p_Copy(Object t_value){
		FirebaseDatabase.getInstance().getReference(this.m_target).setValue(t_value);
		// The removal is issued straight after setValue, without waiting for that write to
		// complete.
		if(this.m_move){
			FirebaseDatabase.getInstance().getReference(this.m_source).removeValue();
		}
	}
}
