package com.solvelix.wordflowers;

/**
 * A named area of an icon scene (a row when wider than high, else a column) holding up to
 * m_slots nodes side by side: packed from the start one slot apart, or spaced out evenly over the
 * whole area. Its panel gets the scene's next dynamic zone tag.
 */
class c_IconZone{
	c_IconScene m_scene=null;
	String m_name="";
	float m_x=.0f;
	float m_y=.0f;
	float m_width=.0f;
	float m_height=.0f;
	int m_flags=0;
	int m_slots=1;
	int m_tag=0;
	boolean m_spacedOut=false;
	c_BaseNode m_node=null;
	public final c_IconZone m_IconZone_new(c_IconScene t_scene,float t_x,float t_y,float t_width,float t_height,float t_flags,int t_slots,String t_name){
		m_scene=t_scene;
		m_x=t_x;
		m_y=t_y;
		m_width=t_width;
		m_height=t_height;
		m_flags=(int)t_flags;
		m_slots=t_slots<1?1:t_slots;
		m_name=t_name;
		m_tag=t_scene.p_GetDynamicZoneTag();
		t_scene.p_AddIconZone(this);
		return this;
	}
	public final c_IconZone m_IconZone_new2(){
		return this;
	}
	public final int p_SetIconsSpacedOut(){
		m_spacedOut=true;
		p_Layout();
		return 0;
	}
	public final c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_portrait){
		return c_Panel.m_AddMNodePanel(t_parent,m_x,m_y,m_width,m_height,m_flags,m_tag);
	}
	public final int p_GrabNode(c_BaseNode t_sceneNode){
		m_node=t_sceneNode.p_GetMNode(m_tag,false);
		p_Layout();
		return 0;
	}
	public final c_BaseNode p_Node(){
		return m_node;
	}
	/**
	 * Places the visible nodes in the zone, in child order, one per slot.
	 */
	public final int p_Layout(){
		if(m_node==null){
			return 0;
		}
		boolean t_row=m_node.p_Width()>=m_node.p_Height();
		float t_length=t_row?m_node.p_Width():m_node.p_Height();
		float t_slot=t_row?m_node.p_Height():m_node.p_Width();
		int t_count=0;
		for(int t_i=0;t_i<m_node.p_ChildCount();t_i=t_i+1){
			if(m_node.p_GetChild(t_i).p_Visible2()){
				t_count+=1;
			}
		}
		if(t_count>m_slots){
			t_count=m_slots;
		}
		if(m_spacedOut && t_count>0){
			t_slot=t_length/(float)t_count;
		}
		int t_placed=0;
		for(int t_i=0;t_i<m_node.p_ChildCount() && t_placed<t_count;t_i=t_i+1){
			c_BaseNode t_child=m_node.p_GetChild(t_i);
			if(!t_child.p_Visible2()){
				continue;
			}
			float t_at=t_slot*((float)t_placed+0.5f);
			if(t_row){
				t_child.p_SetPosition(t_at,m_node.p_Height()*0.5f);
			}else{
				t_child.p_SetPosition(m_node.p_Width()*0.5f,t_at);
			}
			t_placed+=1;
		}
		return 0;
	}
}
