package com.solvelix.wordflowers;

/**
 * Render side of a c_BaseNode: its place (m_localZ) in the parent's c_RenderNodeList, its own list
 * of child render nodes, its render matrix and clip rectangle. Each frame p_RenderSetup walks the
 * visible tree in Z order and links the nodes into one draw chain (negative-Z children before
 * their parent, the rest after); m_RenderChain then draws the chain.
 */
class c_RenderNode{
	static c_RenderNode m_chainHead;
	static c_RenderNode m_chainTail;
	static c_BaseNode m_globalRoot;
	static float[] m_identity;

	c_BaseNode m_node=null;
	c_EnNode m_listNode=null;
	c_RenderNodeList m_listInside=null;
	c_RenderNodeList m_children=null;
	int m_localZ=0;
	float[] m_matrix=new float[]{1.0f,0.0f,0.0f,1.0f,0.0f,0.0f};
	boolean m_matrixDirty=true;
	boolean m_fastMatrix=true;
	boolean m_renderReady=false;
	c_RenderNode m_chainNext=null;
	float[] m_clip=null;

	public final c_RenderNode m_RenderNode_new(c_BaseNode t_node){
		m_node=t_node;
		// A detached list node that only points at itself; c_RenderNodeList splices it in.
		m_listNode=new c_EnNode().m_EnNode_new3();
		m_listNode.m_data=this;
		m_listNode.m_nextNode=m_listNode;
		m_listNode.m_prevNode=m_listNode;
		return this;
	}
	public static float[] m_Identity(){
		if(m_identity==null){
			m_identity=new float[]{1.0f,0.0f,0.0f,1.0f,0.0f,0.0f};
		}
		return m_identity;
	}
	/**
	 * Back to the state of a new node, for a node taken from its pool.
	 */
	public final int p_Reset(){
		m_localZ=0;
		m_matrixDirty=true;
		m_fastMatrix=true;
		m_renderReady=false;
		m_chainNext=null;
		m_clip=null;
		if(m_children!=null){
			m_children.p_Clear();
		}
		return 0;
	}
	public final c_RenderNodeList p_Children(){
		if(m_children==null){
			m_children=new c_RenderNodeList().m_RenderNodeList_new();
		}
		return m_children;
	}
	public final int p_LocalZ2(){
		return m_localZ;
	}
	public final int p_LocalZ(int t_z){
		m_localZ=t_z;
		return 0;
	}
	public final int p_NotRenderReady(){
		m_renderReady=false;
		if(m_children!=null){
			m_children.p_NotRenderReady();
		}
		return 0;
	}
	public final int p_DisconnectChain(){
		m_chainNext=null;
		return 0;
	}
	/**
	 * Marks the matrix stale, and the children's with it. A node already stale has stale children,
	 * so the walk stops there unless t_force is set.
	 */
	public final int p_MatrixNeedsUpdate(boolean t_force){
		if(m_matrixDirty && !t_force){
			return 0;
		}
		m_matrixDirty=true;
		if(m_children!=null){
			m_children.p_MatrixNeedsUpdate2();
		}
		return 0;
	}
	public final int p_FastRenderMatrix(boolean t_fast){
		m_fastMatrix=t_fast;
		p_MatrixNeedsUpdate(false);
		return 0;
	}
	/**
	 * Rebuilds a stale matrix, after the parent's, and the node's absolute values with it.
	 */
	public final int p_VerifyMatrix(){
		if(!m_matrixDirty){
			return 0;
		}
		c_BaseNode t_parent=m_node.p_Parent();
		if(t_parent!=null){
			t_parent.p_RenderNode().p_VerifyMatrix();
		}
		m_matrixDirty=false;
		m_node.p_SetupRenderMatrix();
		m_node.p_UpdateAbsoluteXY(m_node.p_ExtraOffsetX(),m_node.p_ExtraOffsetY());
		return 0;
	}
	public final float[] p_RenderMatrix(){
		return m_matrix;
	}
	public final int p_Matrix2(float[] t_m){
		if(m_matrix.length!=6){
			m_matrix=new float[6];
		}
		System.arraycopy(t_m,0,m_matrix,0,6);
		return 0;
	}
	/**
	 * Links this node's visible subtree into the draw chain. Nodes with a global Z are left for the
	 * global pass, which sets m_globalRoot to the node it draws.
	 */
	public final int p_RenderSetup(){
		c_BaseNode t_node=m_node;
		if(t_node==null || t_node.p_Destroyed() || !t_node.p_Visible2()){
			return 0;
		}
		if(t_node.p_GlobalZ2()>0 && t_node!=m_globalRoot){
			return 0;
		}
		p_VerifyMatrix();
		float[] t_parentClip=null;
		c_BaseNode t_parent=t_node.p_Parent();
		if(t_parent!=null){
			t_parentClip=t_parent.p_RenderNode().m_clip;
		}
		m_clip=m_Intersect(t_parentClip,t_node.p_ClipRect());
		m_renderReady=true;
		if(m_children!=null && !m_children.p_Empty()){
			m_children.p_RenderSetup2(this);
		}else{
			p_SetupChain();
		}
		return 0;
	}
	public final int p_SetupChain(){
		m_chainNext=null;
		if(m_chainTail==null){
			m_chainHead=this;
		}else{
			m_chainTail.m_chainNext=this;
		}
		m_chainTail=this;
		return 0;
	}
	static float[] m_Intersect(float[] t_a,float[] t_b){
		if(t_a==null){
			return t_b;
		}
		if(t_b==null){
			return t_a;
		}
		return new float[]{Math.max(t_a[0],t_b[0]),Math.max(t_a[1],t_b[1]),Math.min(t_a[2],t_b[2]),Math.min(t_a[3],t_b[3])};
	}
	public static int m_BeginChain(){
		m_chainHead=null;
		m_chainTail=null;
		return 0;
	}
	/**
	 * Draws the chain built since m_BeginChain, shifted by the device offsets.
	 */
	public static int m_RenderChain(float t_offsetX,float t_offsetY){
		float[] t_current=null;
		boolean t_scissor=false;
		c_RenderNode t_r=m_chainHead;
		while(t_r!=null){
			c_RenderNode t_next=t_r.m_chainNext;
			if(t_r.m_clip!=t_current){
				t_current=t_r.m_clip;
				if(t_current!=null){
					float t_w=t_current[2]-t_current[0];
					float t_h=t_current[3]-t_current[1];
					if(t_w<.0f){
						t_w=.0f;
					}
					if(t_h<.0f){
						t_h=.0f;
					}
					bb_graphics_wrappedmojo2.g_SetScissor(t_current[0]+t_offsetX,t_current[1]+t_offsetY,t_w,t_h);
					t_scissor=true;
				}else if(t_scissor){
					bb_graphics_wrappedmojo2.g_SetScissor(.0f,.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
					t_scissor=false;
				}
			}
			if(t_r.m_node!=null && !t_r.m_node.p_Destroyed()){
				t_r.m_node.p_RenderSelf(t_offsetX,t_offsetY);
			}
			t_r=t_next;
		}
		if(t_scissor){
			bb_graphics_wrappedmojo2.g_SetScissor(.0f,.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		}
		m_chainHead=null;
		m_chainTail=null;
		return 0;
	}
}
