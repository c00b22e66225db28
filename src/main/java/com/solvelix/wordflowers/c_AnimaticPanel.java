/*
 * Holds the definition of one animatic panel as read from JSON. m_AnimaticPanel_new fills each
 * field from its key, keeps a default for any key that is absent, and builds the actions and child
 * panels recursively, so one call on the root object loads a whole tree.
 */
package com.solvelix.wordflowers;

/**
 * One panel of an animatic: its shape (0 plain node, 1 image, 2 rectangle), layout and look,
 * its actions in time order, and its child panels. m_selected and m_openForEdit serve the editor.
 */
class c_AnimaticPanel{
	int m_shape;
	String m_image;
	float m_x;
	float m_y;
	float m_width;
	float m_height;
	int m_color;
	float m_anchorX;
	float m_anchorY;
	float m_scaleX;
	float m_scaleY;
	float m_rotation;
	float m_alpha;
	boolean m_visible;
	boolean m_clip;
	boolean m_selected;
	boolean m_openForEdit;
	c_Stack78 m_actions;
	c_Stack77 m_panels;
	/**
	 * These defaults match the JSON fallbacks in m_AnimaticPanel_new, so a panel made with
	 * m_AnimaticPanel_new2 looks the same as one read from an empty object.
	 */
	public c_AnimaticPanel(){
		m_shape=0;
		m_image="";
		m_x=.0f;
		m_y=.0f;
		m_width=.0f;
		m_height=.0f;
		m_color=16777215;
		m_anchorX=.0f;
		m_anchorY=.0f;
		m_scaleX=1.0f;
		m_scaleY=1.0f;
		m_rotation=.0f;
		m_alpha=1.0f;
		m_visible=true;
		m_clip=false;
		m_selected=false;
		m_openForEdit=false;
		m_actions=new c_Stack78().m_Stack_new();
		m_panels=new c_Stack77().m_Stack_new();
	}
	public final c_AnimaticPanel m_AnimaticPanel_new(c_EnJsonObject t_obj){
		m_shape=t_obj.p_Get5("shape",0);
		m_image=t_obj.p_Get2("image","");
		m_x=t_obj.p_Get3("x",0.0f);
		m_y=t_obj.p_Get3("y",0.0f);
		// Width and height are read from the short keys "w" and "h".
		m_width=t_obj.p_Get3("w",0.0f);
		m_height=t_obj.p_Get3("h",0.0f);
		m_color=t_obj.p_Get5("color",16777215);
		m_anchorX=t_obj.p_Get3("anchorX",0.0f);
		m_anchorY=t_obj.p_Get3("anchorY",0.0f);
		m_scaleX=t_obj.p_Get3("scaleX",1.0f);
		m_scaleY=t_obj.p_Get3("scaleY",1.0f);
		m_rotation=t_obj.p_Get3("rotation",0.0f);
		m_alpha=t_obj.p_Get3("alpha",1.0f);
		m_visible=t_obj.p_Get6("visible",true);
		m_clip=t_obj.p_Get6("clip",false);
		c_EnJsonArray t_actions=t_obj.p_GetArray("actions");
		// A missing array leaves the stack empty, and entries that are not objects are skipped.
		if(t_actions!=null){
			for(int t_i=0;t_i<t_actions.p_Length();t_i=t_i+1){
				c_EnJsonObject t_a=t_actions.p_GetObject2(t_i);
				if(t_a!=null){
					m_actions.p_Push(new c_AnimaticAction().m_AnimaticAction_new(t_a));
				}
			}
		}
		c_EnJsonArray t_panels=t_obj.p_GetArray("panels");
		if(t_panels!=null){
			for(int t_i2=0;t_i2<t_panels.p_Length();t_i2=t_i2+1){
				c_EnJsonObject t_p=t_panels.p_GetObject2(t_i2);
				if(t_p!=null){
					// Each child parses its own "actions" and "panels", so the tree is as deep as
					// the JSON.
					m_panels.p_Push(new c_AnimaticPanel().m_AnimaticPanel_new(t_p));
				}
			}
		}
		return this;
	}
	public final c_AnimaticPanel m_AnimaticPanel_new2(){
		return this;
	}
}
