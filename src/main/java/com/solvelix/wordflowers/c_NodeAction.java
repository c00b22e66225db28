package com.solvelix.wordflowers;

/**
 * Timed change applied to a node. Actions form a tree: every node owns a root action
 * (c_BaseNode.p_Actions), and an action may own sub-actions (a pulse runs its legs as child scale
 * actions). Each frame a running action waits out its delay, starts once (p_OnStart), then updates
 * (p_OnUpdate2) until it marks itself done; done actions are removed and go back to their pool.
 * Type bits (8 scale, 16 fade, 32 tint, 64 rotation, 128 offset, 512 move and misc) let callers
 * ask for or remove actions of one kind. Flag 1 snaps to the end state when an action is cut
 * short; flags 2, 4, 8 and 16 pick linear, ease-in, ease-out and ease-in-out progress.
 */
class c_NodeAction extends c_ObjectPool implements c_EventParser{
	c_BaseNode m_node=null;
	c_NodeAction m_parent=null;
	c_Stack9 m_children=null;
	int m_type=0;
	int m_flags=0;
	float m_delay=.0f;
	boolean m_started=false;
	boolean m_done=false;
	boolean m_isRoot=false;
	boolean m_replace=false;
	c_EventWatcher m_eventWatcher=null;
	public final c_NodeAction m_NodeAction_new(int t_poolId){
		super.m_ObjectPool_new(t_poolId);
		return this;
	}
	/**
	 * The root action of a node; it never finishes and only runs its children.
	 */
	public static c_NodeAction m_CreateRoot(c_BaseNode t_node){
		c_NodeAction t_root=new c_NodeAction().m_NodeAction_new(-1);
		t_root.m_isRoot=true;
		t_root.m_node=t_node;
		return t_root;
	}
	/**
	 * Attaches this action under t_parent. A missing parent, or a parent whose node is gone, marks
	 * the action done at once. With t_replace set, the action replaces running siblings of its
	 * type when it starts.
	 */
	public final int p_Init4(c_NodeAction t_parent,int t_type,int t_flags,int t_replace){
		m_type=t_type;
		m_flags=t_flags;
		m_delay=.0f;
		m_started=false;
		m_done=false;
		m_parent=null;
		m_node=null;
		if(t_parent==null || t_parent.m_node==null || t_parent.m_node.p_Destroyed() || t_parent.m_done){
			m_done=true;
			return 0;
		}
		m_node=t_parent.m_node;
		m_replace=t_replace!=0;
		t_parent.p_AddChild(this);
		return 0;
	}
	/**
	 * A replacing action, when it starts, cuts short the running siblings of its type (a fade out
	 * stops a fade in that is still going). Siblings still waiting on a delay are left.
	 */
	final int p_ReplaceSiblings(){
		if(m_parent==null || m_type==0 || m_parent.m_children==null){
			return 0;
		}
		c_NodeAction[] t_others=m_parent.m_children.p_ToArray();
		for(int t_i=0;t_i<t_others.length;t_i=t_i+1){
			c_NodeAction t_other=t_others[t_i];
			if(t_other!=this && t_other.m_started && !t_other.m_done && (t_other.m_type&m_type)!=0){
				t_other.p_CleanUp();
			}
		}
		return 0;
	}
	public final int p_AddChild(c_NodeAction t_action){
		if(m_children==null){
			m_children=(new c_Stack9()).m_Stack_new();
		}
		t_action.m_parent=this;
		m_children.p_Push(t_action);
		return 0;
	}
	public final c_BaseNode p_Node(){
		return m_node;
	}
	public final c_NodeAction p_Parent(){
		return m_parent;
	}
	public final int p_Flags(){
		return m_flags;
	}
	public final int p_Type(){
		return m_type;
	}
	public final boolean p_HasFlagSet(int t_flag){
		return (m_flags&t_flag)!=0;
	}
	public final c_NodeAction p_Delayed(float t_delay){
		m_delay=t_delay;
		return this;
	}
	public boolean p_Done(){
		return m_done;
	}
	public int p_Done2(boolean t_value){
		m_done=t_value;
		return 0;
	}
	/**
	 * Maps the remaining fraction (1 at the start, 0 at the end) through the easing flag; the result
	 * also runs from 1 to 0.
	 */
	public final float p_CalcProgress(float t_remaining){
		if(t_remaining<.0f){
			t_remaining=.0f;
		}else if(t_remaining>1.0f){
			t_remaining=1.0f;
		}
		float t_t=1.0f-t_remaining;
		if(p_HasFlagSet(4)){
			t_t=t_t*t_t;
		}else if(p_HasFlagSet(8)){
			t_t=1.0f-(1.0f-t_t)*(1.0f-t_t);
		}else if(p_HasFlagSet(16)){
			t_t=t_t*t_t*(3.0f-2.0f*t_t);
		}
		return 1.0f-t_t;
	}
	/**
	 * True if a running sub-action matches t_type (0 matches any typed action). With t_deep,
	 * sub-actions of sub-actions count too.
	 */
	public final boolean p_HasActions(int t_type,boolean t_deep){
		if(m_children==null){
			return false;
		}
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			c_NodeAction t_action=m_children.p_Get8(t_i);
			if(t_action.m_done){
				continue;
			}
			// Type 0 asks for any timed action; untyped ones (a color binding) run for the node's
			// whole life and do not count.
			if(t_type==0?t_action.m_type!=0:(t_action.m_type&t_type)!=0){
				return true;
			}
			if(t_deep && t_action.p_HasActions(t_type,true)){
				return true;
			}
		}
		return false;
	}
	/**
	 * Advances this action by t_elapsed seconds: the delay runs out first (time left over is used),
	 * then the action starts once and updates, then its sub-actions. A root action only runs its
	 * sub-actions.
	 */
	public int p_Update(float t_elapsed){
		if(m_isRoot){
			p_UpdateChildren(t_elapsed);
			return 0;
		}
		if(m_done){
			return 0;
		}
		if(m_delay>.0f){
			m_delay-=t_elapsed;
			if(m_delay>.0f){
				return 0;
			}
			t_elapsed=-m_delay;
			m_delay=.0f;
		}
		if(!m_started){
			m_started=true;
			if(m_replace){
				p_ReplaceSiblings();
			}
			p_OnStart();
		}
		if(!m_done){
			p_OnUpdate2(t_elapsed);
		}
		if(!m_done){
			p_UpdateChildren(t_elapsed);
		}
		return 0;
	}
	public final int p_UpdateChildren(float t_elapsed){
		if(m_children==null || m_children.p_IsEmpty()){
			return 0;
		}
		int t_i=0;
		while(t_i<m_children.p_Length()){
			c_NodeAction t_action=m_children.p_Get8(t_i);
			t_i+=1;
			if(!t_action.m_done){
				t_action.p_Update(t_elapsed);
			}
		}
		p_RemoveDone();
		return 0;
	}
	public final int p_RemoveDone(){
		if(m_children==null){
			return 0;
		}
		int t_i=m_children.p_Length()-1;
		while(t_i>=0){
			if(t_i<m_children.p_Length()){
				c_NodeAction t_action=m_children.p_Get8(t_i);
				if(t_action.m_done){
					m_children.p_Remove(t_i);
					t_action.p_Release();
				}
			}
			t_i-=1;
		}
		return 0;
	}
	/**
	 * Stops the action before it finished: children are cleaned up too, and the action is marked
	 * done without the done hooks.
	 */
	public int p_CleanUp(){
		if(m_children!=null){
			c_NodeAction[] t_actions=m_children.p_ToArray();
			for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
				c_NodeAction t_action=t_actions[t_i];
				if(!t_action.m_done){
					t_action.p_CutShort();
				}
			}
		}
		m_done=true;
		return 0;
	}
	/**
	 * An action cut short before it started leaves its node as it found it: its start values were
	 * never read, so there is nothing to restore.
	 */
	final int p_CutShort(){
		if(m_started){
			p_CleanUp();
		}else{
			m_done=true;
		}
		return 0;
	}
	/**
	 * Cleans up every child whose type matches t_type (0 matches any). With t_exact only children of
	 * exactly that type are removed.
	 */
	public final int p_RemoveActions(int t_type,boolean t_exact){
		if(m_children==null){
			return 0;
		}
		c_NodeAction[] t_actions=m_children.p_ToArray();
		for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
			c_NodeAction t_action=t_actions[t_i];
			boolean t_match=t_exact?t_action.m_type==t_type:(t_type==0 || (t_action.m_type&t_type)!=0);
			if(t_match && !t_action.m_done){
				t_action.p_CutShort();
			}
		}
		p_RemoveDone();
		return 0;
	}
	/**
	 * Runs the first update of pending, undelayed children at once (duration-0 moves and sizes apply
	 * on the spot).
	 */
	public final int p_ReadyUp(boolean t_deep){
		if(m_children==null){
			return 0;
		}
		c_NodeAction[] t_actions=m_children.p_ToArray();
		for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
			c_NodeAction t_action=t_actions[t_i];
			if(t_action.m_done || t_action.m_delay>.0f){
				continue;
			}
			if(!t_action.m_started){
				t_action.m_started=true;
				if(t_action.m_replace){
					t_action.p_ReplaceSiblings();
				}
				t_action.p_OnStart();
				if(!t_action.m_done){
					t_action.p_OnUpdate2(.0f);
				}
			}
			if(t_deep && !t_action.m_done){
				t_action.p_ReadyUp(true);
			}
		}
		p_RemoveDone();
		return 0;
	}
	public final int p_WatchEvent(int t_event){
		if(m_eventWatcher==null){
			m_eventWatcher=c_EventWatcher.m_Create(this);
		}
		m_eventWatcher.p_WatchEvent(t_event);
		return 0;
	}
	public int p_HandleEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
		return 0;
	}
	public int p_OnStart(){
		return 0;
	}
	public int p_OnUpdate2(float t_elapsed){
		return 0;
	}
	public int p_OnDestroy(){
		return 0;
	}
	/**
	 * Releases a removed action and its children, then returns it to its pool.
	 */
	public final int p_Release(){
		if(m_children!=null){
			for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
				c_NodeAction t_action=m_children.p_Get8(t_i);
				t_action.m_done=true;
				t_action.p_Release();
			}
			m_children.p_Clear();
		}
		if(m_eventWatcher!=null){
			m_eventWatcher.p_WatchEventStopAll();
		}
		p_OnDestroy();
		m_node=null;
		m_parent=null;
		m_started=false;
		m_delay=.0f;
		m_flags=0;
		m_type=0;
		m_replace=false;
		if(!m_isRoot){
			p_Destroy();
		}
		return 0;
	}
}
