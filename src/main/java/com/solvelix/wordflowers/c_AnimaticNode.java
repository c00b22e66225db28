package com.solvelix.wordflowers;

/**
 * Plays an animatic: a tree of c_AnimaticPanel built as nodes under this one, each panel running
 * its timed actions as the animatic's clock passes them. Image panels load from m_imageFolder.
 */
class c_AnimaticNode extends c_BaseNode{
	String m_imageFolder="";
	c_AnimaticPanel m_panel=null;
	c_AnimaticPanelNode m_root=null;
	float m_time=.0f;
	boolean m_playing=false;
	public final c_AnimaticNode m_AnimaticNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(23);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_AnimaticNode().m_AnimaticNode_new(23);
	}
	public static c_AnimaticNode m_CreateAnimaticNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,c_AnimaticPanel t_panel,String t_imageFolder){
		c_AnimaticNode t_node=bb_std_lang.as(c_AnimaticNode.class,m_GetFromPool());
		t_node.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.m_imageFolder=t_imageFolder;
		t_node.m_panel=t_panel;
		t_node.m_root=new c_AnimaticPanelNode().m_AnimaticPanelNode_new2(t_node,t_node,t_panel);
		return t_node;
	}
	/**
	 * Starts from the beginning.
	 */
	public final int p_Play(){
		m_time=.0f;
		m_playing=true;
		if(m_root!=null){
			m_root.p_ResetActions();
		}
		return 0;
	}
	public final int p_Stop(){
		m_playing=false;
		return 0;
	}
	public final float p_Duration(){
		if(m_root==null){
			return .0f;
		}
		return m_root.p_GetDuration();
	}
	/**
	 * The panels are given the time since the start, not the frame step.
	 */
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		if(!m_playing || m_root==null){
			return 0;
		}
		m_time+=t_elapsed;
		m_root.p_Update(m_time);
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		m_imageFolder="";
		m_panel=null;
		m_root=null;
		m_time=.0f;
		m_playing=false;
		return 0;
	}
}
