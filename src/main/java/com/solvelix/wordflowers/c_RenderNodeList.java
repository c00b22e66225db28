/*
 * Keeps a node's render children in one linked list sorted by ascending localZ. Each mutator
 * checks m_busy first. While p_RenderSetup or p_RenderSetup2 walks the list, changes are queued as
 * numbered actions and replayed in order after the walk, so the list never changes under the
 * traversal. Every insertion or move marks the node not render-ready and disconnects its chain.
 */
package com.solvelix.wordflowers;

class c_RenderNodeList
{
	final public int p_AddRenderNode(c_RenderNode t_renderNode)
	{
		if(m_busy) {
			p_DelayedAction(1, t_renderNode, null, false, 0, 0);
			return 0;
		}
		// A node already in this list is neither re-sorted nor invalidated.
		if(t_renderNode.m_listInside == this) {
			return 0;
		}
		c_RenderNode t_renderInFront = null;
		c_EnNode t_node = m_renderNodes.p_LastNode();
		// Stops on the last node whose localZ is not above the new one, so ties go after existing
		// nodes. With 0, 2, 5 and a new 2, the scan passes 5 and stops on the 2, and the new node
		// lands between 2 and 5.
		while(t_node != null && t_node.p_Value().m_localZ > t_renderNode.m_localZ) {
			t_node = t_node.p_PrevNode();
		}
		if(t_node != null) {
			t_renderInFront = t_node.p_Value();
		}
		// Every node has a higher localZ, so the new node goes before the first.
		if(t_renderInFront == null) {
			m_renderNodes.p_Move(t_renderNode.m_listNode, m_renderNodes.p_FirstNode(), true);
		} else {
			m_renderNodes.p_Move(t_renderNode.m_listNode, t_renderInFront.m_listNode, false);
		}
		// The move methods ignore nodes whose m_listInside is not this list.
		t_renderNode.m_listInside = this;
		t_renderNode.p_NotRenderReady();
		t_renderNode.p_DisconnectChain();
		return 0;
	}
	final public boolean p_Empty()
	{
		return m_renderNodes.p_IsEmpty();
	}
	final public int p_FirstLocalZ()
	{
		c_RenderNode t_renderNode = m_renderNodes.p_First();
		if(t_renderNode != null) {
			return t_renderNode.p_LocalZ2();
		}
		return 0;
	}
	final public int p_LastLocalZ()
	{
		c_RenderNode t_renderNode = m_renderNodes.p_Last();
		if(t_renderNode != null) {
			return t_renderNode.p_LocalZ2();
		}
		return 0;
	}
	final public int p_MoveChild(c_RenderNode t_renderNode, int t_newZ)
	{
		if(m_busy) {
			p_DelayedAction(3, t_renderNode, null, false, t_newZ, 0);
			return 0;
		}
		if(t_renderNode != null && t_renderNode.m_listInside == this) {
			// The new z is kept even when the early return below leaves the position unchanged.
			t_renderNode.p_LocalZ(t_newZ);
			c_RenderNode t_renderInFront = null;
			c_EnNode t_node = m_renderNodes.p_LastNode();
			// The node itself is skipped as an anchor. With a0, b3, c5 and a moved to 4, the scan
			// passes c and stops on b, which is not a's predecessor, so a is moved after b.
			while(t_node != null && (t_node.p_Value() == t_renderNode || t_node.p_Value().m_localZ > t_newZ)) {
				t_node = t_node.p_PrevNode();
			}
			if(t_node != null) {
				t_renderInFront = t_node.p_Value();
			}
			// The backward scan stopped on the node's current predecessor, so nothing is moved and
			// the node is not invalidated.
			if(t_renderNode.m_listNode.p_PrevNode() == t_node) {
				return 0;
			}
			if(t_renderInFront == null) {
				m_renderNodes.p_Move(t_renderNode.m_listNode, m_renderNodes.p_FirstNode(), true);
			} else {
				m_renderNodes.p_Move(t_renderNode.m_listNode, t_renderInFront.m_listNode, false);
			}
			t_renderNode.p_NotRenderReady();
			t_renderNode.p_DisconnectChain();
		}
		return 0;
	}
	final public int p_MoveChild2(c_RenderNode t_moving, c_RenderNode t_reference, boolean t_before)
	{
		if(m_busy) {
			p_DelayedAction(4, t_moving, t_reference, t_before, 0, 0);
			return 0;
		}
		if(t_moving == t_reference) {
			return 0;
		}
		if(t_moving != null && t_moving.m_listInside == this && t_reference != null && t_reference.m_listInside == this) {
			// Copying the reference's z keeps the list sorted.
			t_moving.p_LocalZ(t_reference.p_LocalZ2());
			// The flag is the inverse of t_before, and in this class true places a node before its
			// reference, so t_before true puts the moving node after the reference.
			m_renderNodes.p_Move(t_moving.m_listNode, t_reference.m_listNode, !t_before);
			t_moving.p_NotRenderReady();
			t_moving.p_DisconnectChain();
		}
		return 0;
	}
	final public int p_MoveChildToFront(c_RenderNode t_renderNode)
	{
		if(m_busy) {
			p_DelayedAction(5, t_renderNode, null, false, 0, 0);
			return 0;
		}
		if(t_renderNode != null && t_renderNode.m_listInside == this) {
			// Takes the highest z and goes after the last node; p_MoveChildToBack2 mirrors this
			// with the lowest z and the first node.
			t_renderNode.p_LocalZ(p_LastLocalZ());
			m_renderNodes.p_Move(t_renderNode.m_listNode, m_renderNodes.p_LastNode(), false);
			t_renderNode.p_NotRenderReady();
			t_renderNode.p_DisconnectChain();
		}
		return 0;
	}
	final public int p_MoveChildToBack2(c_RenderNode t_renderNode)
	{
		if(m_busy) {
			p_DelayedAction(6, t_renderNode, null, false, 0, 0);
			return 0;
		}
		if(t_renderNode != null && t_renderNode.m_listInside == this) {
			t_renderNode.p_LocalZ(p_FirstLocalZ());
			m_renderNodes.p_Move(t_renderNode.m_listNode, m_renderNodes.p_FirstNode(), true);
			t_renderNode.p_NotRenderReady();
			t_renderNode.p_DisconnectChain();
		}
		return 0;
	}
	final public int p_RemoveRenderNode(c_RenderNode t_renderNode)
	{
		if(m_busy) {
			p_DelayedAction(2, t_renderNode, null, false, 0, 0);
			return 0;
		}
		if(t_renderNode.m_listInside == this) {
			// Only unlinks and clears ownership; the node is not marked not-render-ready here.
			t_renderNode.m_listNode.p_Remove2();
			t_renderNode.m_listInside = null;
		}
		return 0;
	}
	final public int p_Clear()
	{
		if(m_busy) {
			p_DelayedAction(7, null, null, false, 0, 0);
			return 0;
		}
		// Removing through p_RemoveRenderNode resets each node's m_listInside too.
		while(m_renderNodes.p_Count() > 0) {
			p_RemoveRenderNode(m_renderNodes.p_First());
		}
		return 0;
	}
	/**
	 * This and the two broadcasts below forward to every child in list order and are not deferred
	 * while busy.
	 */
	final public int p_MatrixNeedsUpdate2()
	{
		c_EnNode t_node = m_renderNodes.p_FirstNode();
		while(t_node != null) {
			t_node.p_Value().p_MatrixNeedsUpdate(false);
			t_node = t_node.p_NextNode();
		}
		return 0;
	}
	final public int p_NotRenderReady()
	{
		c_EnNode t_node = m_renderNodes.p_FirstNode();
		while(t_node != null) {
			t_node.p_Value().p_NotRenderReady();
			t_node = t_node.p_NextNode();
		}
		return 0;
	}
	final public int p_DisconnectChain()
	{
		c_EnNode t_node = m_renderNodes.p_FirstNode();
		while(t_node != null) {
			t_node.p_Value().p_DisconnectChain();
			t_node = t_node.p_NextNode();
		}
		return 0;
	}
	final public int p_RenderSetup()
	{
		// Any add, remove or move a child triggers during its setup is queued rather than applied
		// mid-walk.
		m_busy = true;
		c_EnNode t_node = m_renderNodes.p_FirstNode();
		while(t_node != null) {
			t_node.p_Value().p_RenderSetup();
			t_node = t_node.p_NextNode();
		}
		m_busy = false;
		if(m_delayedActions != null && !m_delayedActions.p_IsEmpty()) {
			p_ResolveDelayedActions();
		}
		return 0;
	}
	final public int p_RenderSetup2(c_RenderNode t_renderNode)
	{
		m_busy = true;
		c_EnNode t_node = m_renderNodes.p_FirstNode();
		// Negative-z children are set up before t_renderNode's chain and the rest after it, which
		// relies on the sort order.
		while(t_node != null && t_node.p_Value().m_localZ < 0) {
			t_node.p_Value().p_RenderSetup();
			t_node = t_node.p_NextNode();
		}
		t_renderNode.p_SetupChain();
		while(t_node != null) {
			t_node.p_Value().p_RenderSetup();
			t_node = t_node.p_NextNode();
		}
		m_busy = false;
		if(m_delayedActions != null) {
			p_ResolveDelayedActions();
		}
		return 0;
	}
	/**
	 * Codes: 1 add, 2 remove, 3 move to a z, 4 move beside another node, 5 front, 6 back, 7 clear.
	 * The queue and the action object come from the shared pools when they hold any.
	 */
	final public int p_DelayedAction(int t_command, c_RenderNode t_renderNode, c_RenderNode t_other, boolean t_ahead, int t_newZ, int t_oldZ)
	{
		if(m_delayedActions == null) {
			if(m_reusableActionLists.p_IsEmpty()) {
				m_delayedActions = new c_EnStack34().m_EnStack_new();
			} else {
				m_delayedActions = m_reusableActionLists.p_Pop();
			}			
		}
		c_RenderNodeListAction t_action;
		if(m_reusableActions.p_Length() > 0) {
			t_action = m_reusableActions.p_Pop();
			t_action.p_Setup2(t_command, t_renderNode, t_other, t_ahead, t_newZ, t_oldZ);
		} else {
			t_action = new c_RenderNodeListAction().m_RenderNodeListAction_new(t_command, t_renderNode, t_other, t_ahead, t_newZ, t_oldZ);
		}
		m_delayedActions.p_Push272(t_action);
		return 0;
	}
	final public int p_ResolveDelayedActions()
	{
		int t_i = 0;
		// The length is read once; m_busy is already false here, so the replayed calls apply
		// directly instead of queueing again.
		int t_len = m_delayedActions.p_Length();
		while(t_i < t_len) {
			c_RenderNodeListAction t_action = m_delayedActions.p_Get8(t_i);
			if(t_action.m_command == 1) {
				p_AddRenderNode(t_action.m_node);
			} else if(t_action.m_command == 2) {
				p_RemoveRenderNode(t_action.m_node);
			} else if(t_action.m_command == 3) {
				p_MoveChild(t_action.m_node, t_action.m_newZ);
			} else if(t_action.m_command == 4) {
				p_MoveChild2(t_action.m_node, t_action.m_other, t_action.m_ahead);
			} else if(t_action.m_command == 5) {
				p_MoveChildToFront(t_action.m_node);
			} else if(t_action.m_command == 6) {
				p_MoveChildToBack2(t_action.m_node);
			} else if(t_action.m_command == 7) {
				p_Clear();
			}
			// Each action is wiped and returned to the shared pool.
			t_action.p_Clear();
			m_reusableActions.p_Push272(t_action);
			t_i += 1;
		}
		// The emptied stack is pooled too and the field reset to null, so the next deferral starts
		// a fresh queue.
		m_delayedActions.p_Clear();
		m_reusableActionLists.p_Push278(m_delayedActions);
		m_delayedActions = null;
		return 0;
	}
	public c_RenderNodeList m_RenderNodeList_new() {
		return this;
	}
	c_RenderNodeList()
	{
	}
	c_EnList m_renderNodes = (new c_EnList()).m_EnList_new();
	boolean m_busy = false;
	c_EnStack34 m_delayedActions = null;
	static c_EnStack34 m_reusableActions;
	static c_EnStack35 m_reusableActionLists;
}
