/*
 * Builds and configures a pooled player-portrait node. m_AddChildPanels lays out a container sized
 * to the root, holding a hidden rounded image, a plain image and a sliced border.
 * m_CreateNodePlayerPortrait reuses or builds a node from pool 210 and initializes it. The Setup
 * overloads then choose which image names those panels show.
 */
package com.solvelix.wordflowers;

class c_NodePlayerPortrait extends c_BaseNode{
	public static int m_AddChildPanels(c_Panel t_root){
		// Panel ids 12301 and 12302 are the ones the Setup methods look up later.
		c_Panel t_node=c_Panel.m_AddMNodePanel(t_root,0.0f,0.0f,100.0f,100.0f,96,12300);
		c_Panel.m_AddMRoundedImagePanel(t_node,0.0f,0.0f,96.0f,96.0f,30,12302,"",-1,0.4f,0.0f,0.0f,1.0f,1.0f).p_Visible(false);
		c_Panel.m_AddMImagePanel(t_node,0.0f,0.0f,96.0f,96.0f,30,12301,"portrait001",-1,0.0f,0.0f,1.0f,1.0f);
		c_Panel.m_AddMSlicedImagePanel(t_node,0.0f,0.0f,100.0f,100.0f,0,12303,"portrait_border",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_node.p_Resize(t_root.p_BaseWidth(),t_root.p_BaseHeight(),true);
		t_node.p_SetResizeRequired();
		return 0;
	}
	public static c_NodePlayerPortrait m_CreateNodePlayerPortrait(c_BaseNode t_parentNode,int t_id,c_Panel t_root){
		// m_GetFromPool may return a recycled node, so p_OnCreateNodePlayerPortrait reinitializes
		// it on every creation.
		c_NodePlayerPortrait t_node=bb_std_lang.as(c_NodePlayerPortrait.class,m_GetFromPool());
		t_node.p_OnCreateNodePlayerPortrait(t_parentNode,t_id,t_root);
		return t_node;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(210);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_NodePlayerPortrait().m_NodePlayerPortrait_new(210);
	}
	public final c_NodePlayerPortrait m_NodePlayerPortrait_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public final int p_OnCreateNodePlayerPortrait(c_BaseNode t_parentNode,int t_id,c_Panel t_root){
		super.p_OnCreate3(t_parentNode,t_id,t_root,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return 0;
	}
	public final int p_Setup11(String t_img,String t_imgRounded){
		p_GetMImage(12301,true).p_ImageName2(t_img);
		// An empty rounded name hides the rounded panel, so a name left from an earlier setup
		// stays hidden.
		if(t_imgRounded.compareTo("")==0){
			p_GetMRoundedImage(12302,true).p_Visible(false);
		}else{
			p_GetMRoundedImage(12302,true).p_Visible(true);
			p_GetMRoundedImage(12302,true).p_ImageName2(t_imgRounded);
		}
		return 0;
	}
	public final int p_Setup12(int t_intValue){
		// Zero leaves the current images untouched.
		if(t_intValue!=0){
			// Pad the number to three digits
			String t_prefix;
			// For example, 7 gives portrait007, 42 gives portrait042 and 123 gives portrait123.
			if(t_intValue<10){
				t_prefix="portrait00";
			}else if(t_intValue<100){
				t_prefix="portrait0";
			}else{
				t_prefix="portrait";
			}
			this.p_Setup11(t_prefix+String.valueOf(t_intValue),"");
		}
		return 0;
	}
	public final int p_Setup13(c_AccountTeamMember t_teamMember){
		// p_Image2(false) supplies the main image and p_Image2(true) the rounded one.
		this.p_Setup11(t_teamMember.p_Image2(false),t_teamMember.p_Image2(true));
		return 0;
	}
	public final int p_Setup14(c_TournamentMember t_tourneyMember){
		this.p_Setup11(t_tourneyMember.p_Image2(false),t_tourneyMember.p_Image2(true));
		return 0;
	}
	public final int p_Setup15(c_TournamentPlayer t_tourneyPlayer){
		this.p_Setup11(t_tourneyPlayer.p_Image2(false),t_tourneyPlayer.p_Image2(true));
		return 0;
	}
}
