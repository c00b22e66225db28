/*
 * p_On and p_Once both funnel into p_Listen, which builds a database listener whose callbacks only
 * queue a six-item array: handler, c_FirebaseListener, event type, snapshot or null, error code
 * and the database listener itself. p_UpdateAsyncEvents drains that queue and uses the last item
 * to tell persistent deliveries from one-shot ones. Persistent listeners are kept in m_listeners
 * so p_Off can detach them, while m_onceWaiting counts one-shot reads so polling can stop once all
 * are done.
 */
package com.solvelix.wordflowers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Value queries on a database path. Each delivery is queued from the database callback and handed
 * to the handler on the game thread by the async event poll, together with the listener holding
 * every snapshot so far. Off stops all of this query's listening.
 */
class c_FirebaseQuery implements c_IAsyncEventSource{
	String m_path="";
	c_Stack350 m_listeners=(new c_Stack350()).m_Stack_new();
	// Filled from the database's thread: every use locks it.
	c_Stack350 m_pending=(new c_Stack350()).m_Stack_new();
	/**
	 * True while registered with the async event poll.
	 */
	boolean m_polling=false;
	// One-shot reads asked for and not yet delivered.
	int m_onceWaiting=0;
	public final c_FirebaseQuery m_FirebaseQuery_new(String t_path){
		this.m_path=t_path;
		return this;
	}
	public final int p_On(String t_eventType,c_IFirebaseQueryOnData t_handler,Object t_context,int t_tag){
		p_Listen(t_eventType,t_handler,false);
		return 0;
	}
	public final int p_Once(String t_eventType,c_IFirebaseQueryOnData t_handler,Object t_context,int t_tag){
		p_Listen(t_eventType,t_handler,true);
		return 0;
	}
	final void p_Listen(final String t_eventType,final c_IFirebaseQueryOnData t_handler,boolean t_once){
		// Each call gets its own listener, so snapshots from separate calls collect apart.
		final c_FirebaseListener t_listener=(new c_FirebaseListener()).m_FirebaseListener_new();
		final c_FirebaseQuery t_query=this;
		ValueEventListener t_events=new ValueEventListener(){
			public void onDataChange(DataSnapshot t_snapshot){
				t_query.m_pending.p_Post(new Object[]{t_handler,t_listener,t_eventType,(new c_FirebaseSnapshot()).m_FirebaseSnapshot_new(t_snapshot.getValue()),Integer.valueOf(0),this});
			}
			public void onCancelled(DatabaseError t_error){
				// A cancelled read queues no snapshot, only the database error code.
				t_query.m_pending.p_Post(new Object[]{t_handler,t_listener,t_eventType,null,Integer.valueOf(t_error.getCode()),this});
			}
		};
		if(!this.m_polling){
			this.m_polling=true;
			bb_asyncevent.g_AddAsyncEventSource(this,"FirebaseQuery");
		}
		DatabaseReference t_ref=FirebaseDatabase.getInstance().getReference(this.m_path);
		if(t_once){
			this.m_onceWaiting+=1;
			t_ref.addListenerForSingleValueEvent(t_events);
		}else{
			this.m_listeners.p_Push(t_events);
			t_ref.addValueEventListener(t_events);
		}
	}
	/**
	 * The event type and context are ignored: every persistent listener on this query is detached
	 * and queued deliveries are dropped.
	 */
	public final int p_Off(String t_eventType,Object t_context){
		DatabaseReference t_ref=FirebaseDatabase.getInstance().getReference(this.m_path);
		for(int t_i=0;t_i<this.m_listeners.p_Length();t_i=t_i+1){
			t_ref.removeEventListener((ValueEventListener)this.m_listeners.p_Get8(t_i));
		}
		this.m_listeners.p_Clear();
		synchronized(this.m_pending){
			this.m_pending.p_Clear();
		}
		this.m_onceWaiting=0;
		if(this.m_polling){
			this.m_polling=false;
			bb_asyncevent.g_RemoveAsyncEventSource(this,"FirebaseQuery");
		}
		return 0;
	}
	public final void p_UpdateAsyncEvents(){
		Object[] t_item=(Object[])this.m_pending.p_Shift();
		while(t_item!=null){
			c_IFirebaseQueryOnData t_handler=(c_IFirebaseQueryOnData)t_item[0];
			c_FirebaseListener t_listener=(c_FirebaseListener)t_item[1];
			// An item whose source is not a persistent listener came from a one-shot read, so one
			// waiting read is counted off; the guard keeps the count at or above 0.
			if(!this.m_listeners.p_Contains(t_item[5]) && this.m_onceWaiting>0){
				this.m_onceWaiting-=1;
			}
			if(t_item[3]!=null){
				t_listener.p_AddSnapshot((c_FirebaseSnapshot)t_item[3]);
			}
			if(t_handler!=null){
				// The handler gets code 0 with data and the error code otherwise, along with every
				// snapshot its listener holds.
				t_handler.p_FirebaseQueryOnData(this,((Integer)t_item[4]).intValue(),(String)t_item[2],t_listener);
			}
			t_item=(Object[])this.m_pending.p_Shift();
		}
		boolean t_waiting;
		synchronized(this.m_pending){
			t_waiting=!this.m_pending.p_IsEmpty();
		}
		// A query left with only finished one-shot reads stops polling.
		if(this.m_listeners.p_IsEmpty() && this.m_onceWaiting==0 && !t_waiting && this.m_polling){
			this.m_polling=false;
			bb_asyncevent.g_RemoveAsyncEventSource(this,"FirebaseQuery");
		}
	}
}
