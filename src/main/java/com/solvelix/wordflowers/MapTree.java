package com.solvelix.wordflowers;

/**
 * Ordered map as a red-black tree: the shared body of the numbered c_EnMapN, c_StringMapN,
 * c_IntMapN ... classes, which add the numbered typed members their callers bind to and the key
 * order (p_CompareKeys hands over to their p_CompareN).
 */
abstract class MapTree<K,V,N extends MapTreeNode<K,V,N>>{
	N m_root;
	int m_count;
	boolean m_nodePooling;
	// Removed nodes waiting for reuse while pooling is on, chained through m_right.
	N m_freeNodes;

	abstract int p_CompareKeys(K t_lhs,K t_rhs);
	abstract N p_CreateNode();

	public final N p_FindNode(K t_key){
		N t_node=m_root;
		while(t_node!=null){
			int t_cmp=p_CompareKeys(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return null;
	}
	public final boolean p_Contains(K t_key){
		return p_FindNode(t_key)!=null;
	}
	public final N p_FirstNode(){
		N t_node=m_root;
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
		}
		return t_node;
	}
	public final N p_LastNode(){
		N t_node=m_root;
		if(t_node!=null){
			while(t_node.m_right!=null){
				t_node=t_node.m_right;
			}
		}
		return t_node;
	}
	public final boolean p_IsEmpty(){
		return m_root==null;
	}
	public final boolean p_IsNotEmpty(){
		return m_root!=null;
	}
	public final int p_Length(){
		return m_count;
	}
	/**
	 * The kept count, or with t_recount true a fresh walk over the nodes.
	 */
	public final int p_Count3(boolean t_recount){
		if(!t_recount){
			return m_count;
		}
		int t_n=0;
		for(N t_node=p_FirstNode();t_node!=null;t_node=t_node.p_NextNode()){
			t_n+=1;
		}
		return t_n;
	}
	public final int p_Clear(){
		if(m_nodePooling){
			p_FreeTree(m_root);
		}
		m_root=null;
		m_count=0;
		return 0;
	}
	/**
	 * With pooling on, removed nodes are kept and handed out again by later insertions.
	 */
	public final int p_UseNodePooling(boolean t_use){
		m_nodePooling=t_use;
		if(!t_use){
			m_freeNodes=null;
		}
		return 0;
	}
	/**
	 * Sets the value of t_key; true when the key was new.
	 */
	public final boolean p_Set(K t_key,V t_value){
		N t_node=p_FindNode(t_key);
		if(t_node!=null){
			t_node.m_value=t_value;
			return false;
		}
		p_AddNode(t_key,t_value);
		return true;
	}
	/**
	 * Adds t_key only if it is not there yet; false when it was.
	 */
	public final boolean p_Add(K t_key,V t_value){
		return p_AddNode(t_key,t_value)!=null;
	}
	/**
	 * The value of t_key, or null when it is missing.
	 */
	public final V p_Get(K t_key){
		N t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Removes t_key and returns its value, or null when it was missing.
	 */
	public final V p_Remove(K t_key){
		N t_node=p_FindNode(t_key);
		if(t_node==null){
			return null;
		}
		V t_value=t_node.m_value;
		p_RemoveNode(t_node);
		return t_value;
	}
	/**
	 * Inserts a new node for t_key and returns it; null (and no change) when the key is there.
	 */
	public final N p_AddNode(K t_key,V t_value){
		N t_parent=null;
		N t_node=m_root;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_CompareKeys(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return null;
			}
		}
		t_node=p_NewNode();
		t_node.m_key=t_key;
		t_node.m_value=t_value;
		t_node.m_color=MapTreeNode.RED;
		t_node.m_parent=t_parent;
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp>0){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		p_InsertFixup(t_node);
		m_count+=1;
		return t_node;
	}
	/**
	 * Unlinks exactly t_node (its neighbours stay the same objects), which must be in this map.
	 */
	public final int p_RemoveNode(N t_node){
		N t_moved=t_node;
		int t_movedColor=t_moved.m_color;
		N t_child;
		N t_childParent;
		if(t_node.m_left==null){
			t_child=t_node.m_right;
			t_childParent=t_node.m_parent;
			p_Transplant(t_node,t_node.m_right);
		}else if(t_node.m_right==null){
			t_child=t_node.m_left;
			t_childParent=t_node.m_parent;
			p_Transplant(t_node,t_node.m_left);
		}else{
			t_moved=t_node.m_right;
			while(t_moved.m_left!=null){
				t_moved=t_moved.m_left;
			}
			t_movedColor=t_moved.m_color;
			t_child=t_moved.m_right;
			if(t_moved.m_parent==t_node){
				t_childParent=t_moved;
			}else{
				t_childParent=t_moved.m_parent;
				p_Transplant(t_moved,t_moved.m_right);
				t_moved.m_right=t_node.m_right;
				t_moved.m_right.m_parent=t_moved;
			}
			p_Transplant(t_node,t_moved);
			t_moved.m_left=t_node.m_left;
			t_moved.m_left.m_parent=t_moved;
			t_moved.m_color=t_node.m_color;
		}
		if(t_movedColor==MapTreeNode.BLACK){
			p_DeleteFixup(t_child,t_childParent);
		}
		m_count-=1;
		if(m_nodePooling){
			p_FreeNode(t_node);
		}else{
			t_node.m_parent=null;
			t_node.m_left=null;
			t_node.m_right=null;
		}
		return 0;
	}
	/**
	 * Array length for ToArray(t_max): every entry when t_max is 0 or less, else at most t_max.
	 */
	final int p_ArrayLength(int t_max){
		if(t_max>0 && t_max<m_count){
			return t_max;
		}
		return m_count;
	}
	/**
	 * Fills t_values with the values in key order, as many as fit.
	 */
	final V[] p_ValuesTo(V[] t_values){
		int t_i=0;
		for(N t_node=p_FirstNode();t_node!=null && t_i<t_values.length;t_node=t_node.p_NextNode()){
			t_values[t_i]=t_node.m_value;
			t_i+=1;
		}
		return t_values;
	}
	/**
	 * Fills t_keys with the keys in key order, or from the last key down when t_reverse.
	 */
	final K[] p_KeysTo(K[] t_keys,boolean t_reverse){
		int t_i=0;
		N t_node=t_reverse ? p_LastNode() : p_FirstNode();
		while(t_node!=null && t_i<t_keys.length){
			t_keys[t_i]=t_node.m_key;
			t_i+=1;
			t_node=t_reverse ? t_node.p_PrevNode() : t_node.p_NextNode();
		}
		return t_keys;
	}
	private N p_NewNode(){
		if(m_freeNodes!=null){
			N t_node=m_freeNodes;
			m_freeNodes=t_node.m_right;
			t_node.m_right=null;
			return t_node;
		}
		return p_CreateNode();
	}
	private void p_FreeNode(N t_node){
		t_node.m_key=null;
		t_node.m_value=null;
		t_node.m_parent=null;
		t_node.m_left=null;
		t_node.m_right=m_freeNodes;
		m_freeNodes=t_node;
	}
	private void p_FreeTree(N t_node){
		if(t_node==null){
			return;
		}
		N t_left=t_node.m_left;
		N t_right=t_node.m_right;
		p_FreeNode(t_node);
		p_FreeTree(t_left);
		p_FreeTree(t_right);
	}
	private void p_Transplant(N t_old,N t_new){
		N t_parent=t_old.m_parent;
		if(t_parent==null){
			m_root=t_new;
		}else if(t_old==t_parent.m_left){
			t_parent.m_left=t_new;
		}else{
			t_parent.m_right=t_new;
		}
		if(t_new!=null){
			t_new.m_parent=t_parent;
		}
	}
	private void p_RotateLeft(N t_node){
		N t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		p_Transplant(t_node,t_child);
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
	}
	private void p_RotateRight(N t_node){
		N t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		p_Transplant(t_node,t_child);
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
	}
	private static boolean m_IsBlack(MapTreeNode<?,?,?> t_node){
		return t_node==null || t_node.m_color==MapTreeNode.BLACK;
	}
	private void p_InsertFixup(N t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==MapTreeNode.RED){
			// A red parent is never the root, so the grandparent exists.
			N t_parent=t_node.m_parent;
			N t_grand=t_parent.m_parent;
			if(t_parent==t_grand.m_left){
				N t_uncle=t_grand.m_right;
				if(!m_IsBlack(t_uncle)){
					t_parent.m_color=MapTreeNode.BLACK;
					t_uncle.m_color=MapTreeNode.BLACK;
					t_grand.m_color=MapTreeNode.RED;
					t_node=t_grand;
				}else{
					if(t_node==t_parent.m_right){
						t_node=t_parent;
						p_RotateLeft(t_node);
						t_parent=t_node.m_parent;
					}
					t_parent.m_color=MapTreeNode.BLACK;
					t_grand.m_color=MapTreeNode.RED;
					p_RotateRight(t_grand);
				}
			}else{
				N t_uncle=t_grand.m_left;
				if(!m_IsBlack(t_uncle)){
					t_parent.m_color=MapTreeNode.BLACK;
					t_uncle.m_color=MapTreeNode.BLACK;
					t_grand.m_color=MapTreeNode.RED;
					t_node=t_grand;
				}else{
					if(t_node==t_parent.m_left){
						t_node=t_parent;
						p_RotateRight(t_node);
						t_parent=t_node.m_parent;
					}
					t_parent.m_color=MapTreeNode.BLACK;
					t_grand.m_color=MapTreeNode.RED;
					p_RotateLeft(t_grand);
				}
			}
		}
		m_root.m_color=MapTreeNode.BLACK;
	}
	// t_node may be null (an empty leaf), so its parent is passed along with it.
	private void p_DeleteFixup(N t_node,N t_parent){
		while(t_node!=m_root && m_IsBlack(t_node)){
			if(t_node==t_parent.m_left){
				N t_sibling=t_parent.m_right;
				if(!m_IsBlack(t_sibling)){
					t_sibling.m_color=MapTreeNode.BLACK;
					t_parent.m_color=MapTreeNode.RED;
					p_RotateLeft(t_parent);
					t_sibling=t_parent.m_right;
				}
				if(m_IsBlack(t_sibling.m_left) && m_IsBlack(t_sibling.m_right)){
					t_sibling.m_color=MapTreeNode.RED;
					t_node=t_parent;
					t_parent=t_node.m_parent;
				}else{
					if(m_IsBlack(t_sibling.m_right)){
						t_sibling.m_left.m_color=MapTreeNode.BLACK;
						t_sibling.m_color=MapTreeNode.RED;
						p_RotateRight(t_sibling);
						t_sibling=t_parent.m_right;
					}
					t_sibling.m_color=t_parent.m_color;
					t_parent.m_color=MapTreeNode.BLACK;
					t_sibling.m_right.m_color=MapTreeNode.BLACK;
					p_RotateLeft(t_parent);
					t_node=m_root;
					t_parent=null;
				}
			}else{
				N t_sibling=t_parent.m_left;
				if(!m_IsBlack(t_sibling)){
					t_sibling.m_color=MapTreeNode.BLACK;
					t_parent.m_color=MapTreeNode.RED;
					p_RotateRight(t_parent);
					t_sibling=t_parent.m_left;
				}
				if(m_IsBlack(t_sibling.m_left) && m_IsBlack(t_sibling.m_right)){
					t_sibling.m_color=MapTreeNode.RED;
					t_node=t_parent;
					t_parent=t_node.m_parent;
				}else{
					if(m_IsBlack(t_sibling.m_left)){
						t_sibling.m_right.m_color=MapTreeNode.BLACK;
						t_sibling.m_color=MapTreeNode.RED;
						p_RotateLeft(t_sibling);
						t_sibling=t_parent.m_left;
					}
					t_sibling.m_color=t_parent.m_color;
					t_parent.m_color=MapTreeNode.BLACK;
					t_sibling.m_left.m_color=MapTreeNode.BLACK;
					p_RotateRight(t_parent);
					t_node=m_root;
					t_parent=null;
				}
			}
		}
		if(t_node!=null){
			t_node.m_color=MapTreeNode.BLACK;
		}
	}
}
