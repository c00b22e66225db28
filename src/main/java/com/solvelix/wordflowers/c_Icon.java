package com.solvelix.wordflowers;

/**
 * An icon of an icon scene (the icon bar). The scene's root icon (flags 0) holds every other
 * icon, which joins it on creation, and fans the scene's panels, nodes, shows, updates and node
 * actions out to them. An icon is on screen while its flag is in the flags shown last (or it is
 * forced to show) and it is available; it enters and leaves from the side its in/out mode names:
 * 0 fade, 1 left, 2 top, 3 right, 4 bottom.
 */
class c_Icon implements c_EventParser{
	c_IconScene m_scene;
	c_Icon m_root;
	c_Stack81 m_icons;
	int m_flags;
	String m_name;
	int m_tag;
	int m_inOutMode;
	c_Panel m_portraitPanel;
	c_Panel m_landscapePanel;
	c_BaseNode m_node;
	boolean m_available;
	boolean m_active;
	boolean m_forceShow;
	boolean m_grayedOut;
	boolean m_animateShow;
	int m_showFlags;
	// How many shows each flag bit has open: a dialog's hide takes back its own show, not the
	// scene's below it.
	int[] m_showCounts;
	float m_animatingIconScale;
	c_Stack452 m_animatingIcons;
	c_EventWatcher m_eventWatcher;
	public c_Icon(){
		m_scene=null;
		m_root=null;
		m_icons=(new c_Stack81()).m_Stack_new();
		m_flags=0;
		m_name="";
		m_tag=0;
		m_inOutMode=0;
		m_portraitPanel=null;
		m_landscapePanel=null;
		m_node=null;
		m_available=true;
		m_active=false;
		m_forceShow=false;
		m_grayedOut=false;
		m_animateShow=true;
		m_showFlags=0;
		m_showCounts=new int[32];
		m_animatingIconScale=1.0f;
		m_animatingIcons=(new c_Stack452()).m_Stack_new();
		m_eventWatcher=null;
	}
	/**
	 * The first icon of a scene (made by the scene itself) is its root; every later one joins it.
	 */
	public final c_Icon m_Icon_new2(c_IconScene t_scene,int t_flags,String t_name){
		this.m_scene=t_scene;
		this.m_flags=t_flags;
		this.m_name=t_name;
		c_Icon t_root=t_scene.p_Icons();
		if(t_root!=null){
			m_root=t_root;
			t_root.m_icons.p_Push(this);
		}
		return this;
	}
	public final c_Icon m_Icon_new3(){
		return this;
	}
	public final c_BaseNode p_Node(){
		return m_node;
	}
	public final String p_Name(){
		return m_name;
	}
	public final int p_Tag2(int t_tag){
		m_tag=t_tag;
		return 0;
	}
	public final int p_Tag(){
		return m_tag;
	}
	public final int p_InOutMode2(int t_mode){
		m_inOutMode=t_mode;
		return 0;
	}
	public final int p_WatchEvent(int t_eventId){
		if(m_eventWatcher==null){
			m_eventWatcher=c_EventWatcher.m_Create(this);
		}
		m_eventWatcher.p_WatchEvent(t_eventId);
		return 0;
	}
	public int p_HandleEvent(int t_eventId,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
		return 0;
	}
	// ---- panels and nodes ----
	/**
	 * The root asks each icon for its panels under the scene's portrait or landscape panel.
	 */
	public final int p_AddPanels(c_Panel t_parent,boolean t_portrait){
		if(m_root==null){
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_AddPanels(t_parent,t_portrait);
			}
			return 0;
		}
		c_Panel t_panel=p_OnAddPanels(t_parent,t_portrait);
		// The icon's node is its top panel under the parent: the piggy bank returns the button
		// inside its container, and its code moves and searches the container.
		c_Panel t_top=t_panel;
		while(t_top!=null && t_top.m_parent!=t_parent){
			t_top=t_top.m_parent;
		}
		if(t_top!=null){
			t_panel=t_top;
		}
		if(t_portrait){
			m_portraitPanel=t_panel;
		}else{
			m_landscapePanel=t_panel;
		}
		return 0;
	}
	public c_Panel p_OnAddPanels(c_Panel t_parent,boolean t_portrait){
		return null;
	}
	/**
	 * Each icon takes the node built from its panel; it starts hidden and shows when its flag is
	 * shown.
	 */
	public final int p_SetupNodes(c_BaseNode t_sceneNode){
		if(m_root==null){
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_SetupNodes(t_sceneNode);
			}
			return 0;
		}
		c_Panel t_panel=m_portraitPanel;
		if(t_panel==null){
			t_panel=m_landscapePanel;
		}
		if(t_panel==null){
			return 0;
		}
		m_node=t_sceneNode.p_GetMNodeByUIId(t_panel.p_PanelId(),false,0);
		if(m_node!=null){
			m_node.p_Visible(false);
			p_OnGrabNode(m_node);
		}
		return 0;
	}
	public int p_OnGrabNode(c_BaseNode t_node){
		return 0;
	}
	// ---- showing ----
	public final boolean p_Available(){
		return m_available;
	}
	public final int p_Available2(boolean t_available){
		if(m_available==t_available){
			return 0;
		}
		m_available=t_available;
		p_Refresh(m_animateShow);
		return 0;
	}
	/**
	 * Whether an icon in the shown flags may be on screen.
	 */
	public boolean p_DoShowAvailableCheck(){
		return m_available;
	}
	public final boolean p_Active(){
		return m_active;
	}
	/**
	 * Keeps the icon on screen whatever the shown flags (while things fly into it).
	 */
	public final int p_ForceShow(boolean t_force){
		if(m_forceShow==t_force){
			return 0;
		}
		m_forceShow=t_force;
		p_Refresh(true);
		return 0;
	}
	/**
	 * Whether the icon's next entrance or exit is animated.
	 */
	public final int p_Show2(boolean t_animate){
		m_animateShow=t_animate;
		return 0;
	}
	/**
	 * The root also shows the icons whose flags are in t_flags. A scene starts from a cleaned-up
	 * bar (p_CleanUp) and shows its set; a dialog adds its icons and hides them again on close
	 * (p_ExclusiveHide), leaving the scene's.
	 */
	public final int p_Show(int t_flags,boolean t_animate){
		if(m_root!=null){
			return m_root.p_Show(t_flags,t_animate);
		}
		p_CountShows(t_flags,1);
		for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
			m_icons.p_Get8(t_i).p_Refresh(t_animate);
		}
		return 0;
	}
	final int p_CountShows(int t_flags,int t_step){
		for(int t_bit=0;t_bit<32;t_bit=t_bit+1){
			if((t_flags&1<<t_bit)!=0){
				m_showCounts[t_bit]=Math.max(0,m_showCounts[t_bit]+t_step);
			}
			if(m_showCounts[t_bit]>0){
				m_showFlags|=1<<t_bit;
			}else{
				m_showFlags&=~(1<<t_bit);
			}
		}
		return 0;
	}
	/**
	 * Takes back one show of each flag in t_flags; an icon hides once no show of its flags is
	 * left, so the scene's icons stay after a dialog that also showed them closes.
	 */
	public final int p_ExclusiveHide(int t_flags){
		if(m_root!=null){
			return m_root.p_ExclusiveHide(t_flags);
		}
		p_CountShows(t_flags,-1);
		for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
			m_icons.p_Get8(t_i).p_Refresh(true);
		}
		return 0;
	}
	final int p_ShownFlags(){
		if(m_root!=null){
			return m_root.m_showFlags;
		}
		return m_showFlags;
	}
	public final boolean p_ShouldShow(){
		if(m_forceShow){
			return true;
		}
		return (p_ShownFlags()&m_flags)!=0 && p_DoShowAvailableCheck();
	}
	final int p_Refresh(boolean t_animate){
		if(m_node==null){
			return 0;
		}
		boolean t_show=p_ShouldShow();
		if(t_show==m_active){
			return 0;
		}
		m_active=t_show;
		// The icon's own enter and exit run either way, since they set up what it shows (the
		// tournament icon's online state, the coins); only the base moves are skipped.
		m_animateShow=t_animate;
		if(t_show){
			p_DoEnter();
		}else{
			p_DoExit();
		}
		m_animateShow=true;
		p_OnActive(t_show);
		return 0;
	}
	public int p_DoEnter(){
		if(m_node==null){
			return 0;
		}
		m_node.p_RemoveAllActions();
		m_node.p_Visible(true);
		m_node.p_Alpha2(1.0f);
		if(!m_animateShow){
			return 0;
		}
		if(m_inOutMode==1){
			m_node.p_EnterLeft(0.25f,0);
		}else if(m_inOutMode==2){
			m_node.p_EnterTop(0.25f,0);
		}else if(m_inOutMode==3){
			m_node.p_EnterRight(0.25f,0);
		}else if(m_inOutMode==4){
			m_node.p_EnterBottom(0.25f,0);
		}else{
			m_node.p_FadeIn(0.25f,true);
		}
		return 0;
	}
	public int p_DoExit(){
		if(m_node==null){
			return 0;
		}
		m_node.p_RemoveAllActions();
		if(!m_animateShow){
			m_node.p_Visible(false);
			return 0;
		}
		if(m_inOutMode==1){
			m_node.p_ExitLeft(0.25f,0);
		}else if(m_inOutMode==2){
			m_node.p_ExitTop(0.25f,0);
		}else if(m_inOutMode==3){
			m_node.p_ExitRight(0.25f,0);
		}else if(m_inOutMode==4){
			m_node.p_ExitBottom(0.25f,0);
		}else{
			m_node.p_FadeOut(0.25f,false,false,0);
		}
		return 0;
	}
	public int p_OnActive(boolean t_active){
		return 0;
	}
	// ---- grayed out ----
	public final boolean p_GrayedOut(){
		return m_grayedOut;
	}
	public final int p_GrayedOut2(boolean t_grayed){
		if(m_grayedOut==t_grayed){
			return 0;
		}
		m_grayedOut=t_grayed;
		p_OnGrayedOutChanged();
		return 0;
	}
	/**
	 * A grayed-out icon is tinted gray.
	 */
	public int p_OnGrayedOutChanged(){
		if(m_node!=null){
			if(m_grayedOut){
				m_node.p_Tint2(8421504);
			}else{
				m_node.p_Tint2(16777215);
			}
		}
		return 0;
	}
	// ---- things flying into the icon ----
	public final int p_AddAnimatingIcon(c_AnimatingIconImage t_icon){
		m_animatingIcons.p_Push(t_icon);
		return 0;
	}
	public int p_OnAnimateToIconStart(int t_amount){
		return 0;
	}
	public int p_OnAnimateToIconFinish(int t_amount){
		return 0;
	}
	/**
	 * Each landed image is reported with its amount; when the last has landed the icon stops being
	 * forced on screen.
	 */
	final int p_UpdateAnimatingIcons(){
		if(m_animatingIcons.p_IsEmpty()){
			return 0;
		}
		int t_i=0;
		while(t_i<m_animatingIcons.p_Length()){
			c_AnimatingIconImage t_icon=m_animatingIcons.p_Get8(t_i);
			if(t_icon.p_Done()){
				m_animatingIcons.p_Remove(t_i);
				p_OnAnimateToIconFinish(t_icon.m_amount);
			}else{
				t_i+=1;
			}
		}
		if(m_animatingIcons.p_IsEmpty()){
			p_ForceShow(false);
		}
		return 0;
	}
	// ---- per frame and scene events, fanned out by the root ----
	public final int p_Update(float t_elapsed){
		if(m_root==null){
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_Update(t_elapsed);
			}
			return 0;
		}
		p_UpdateAnimatingIcons();
		p_OnUpdate2(t_elapsed);
		return 0;
	}
	public int p_OnUpdate2(float t_elapsed){
		return 0;
	}
	public final int p_DoNodeAction(int t_tag,c_EventData t_data,c_EventData t_extra){
		if(m_root==null){
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_OnNodeAction(t_tag,t_data,t_extra);
			}
			return 0;
		}
		return p_OnNodeAction(t_tag,t_data,t_extra);
	}
	public int p_OnNodeAction(int t_tag,c_EventData t_data,c_EventData t_extra){
		return 0;
	}
	public final int p_DoResize2(){
		if(m_root==null){
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_DoResize2();
			}
			return 0;
		}
		return p_OnResize();
	}
	public int p_OnResize(){
		return 0;
	}
	/**
	 * Back from a pause: every icon is put right at once, without animation.
	 */
	public final int p_Resume(){
		if(m_root==null){
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_Resume();
			}
			return 0;
		}
		p_OnResume();
		p_Refresh(false);
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
	/**
	 * Drops whatever is still flying in, counting it as landed. The root also forgets which icons
	 * were shown.
	 */
	public final int p_CleanUp(){
		if(m_root==null){
			m_showFlags=0;
			m_showCounts=new int[32];
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_CleanUp();
			}
			return 0;
		}
		while(!m_animatingIcons.p_IsEmpty()){
			c_AnimatingIconImage t_icon=m_animatingIcons.p_Pop();
			p_OnAnimateToIconFinish(t_icon.m_amount);
		}
		p_ForceShow(false);
		return 0;
	}
	public final int p_Destroy(){
		if(m_root==null){
			for(int t_i=0;t_i<m_icons.p_Length();t_i=t_i+1){
				m_icons.p_Get8(t_i).p_Destroy();
			}
			m_icons.p_Clear();
			return 0;
		}
		m_animatingIcons.p_Clear();
		if(m_eventWatcher!=null){
			m_eventWatcher.p_WatchEventStopAll();
			m_eventWatcher=null;
		}
		m_node=null;
		return 0;
	}
}
