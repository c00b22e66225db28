/*
 * Builds a tree of layout panels, works out each panel's position and size for a given parent
 * size, and hands the children to a scene to be turned into nodes. Builders create a panel with a
 * typed id, attach it to a parent and store type-specific values in generic slots; chainable
 * setters then adjust the panel. Attaching a panel, or changing its anchor, scale or base size,
 * marks it for re-layout through m_resizeRequired. p_Resize walks down from the root and re-runs
 * p_Layout only on panels that are marked or whose parent size changed, so the root must be
 * resized before any positions below it mean anything. p_Copy and p_AddTemplate duplicate subtrees
 * into new child lists.
 */
package com.solvelix.wordflowers;

/**
 * Layout descriptor. Scenes describe their UI as a tree of panels (the m_AddM*Panel builders);
 * c_Scene.p_AutoGenScene turns the tree into nodes. A panel has a base rectangle in its parent's
 * units, an id (bb_uiid: node type in the high bits, tag in the low bits) and alignment flags:
 * 2 top, 4 bottom (6 centre) and 8 left, 16 right (24 centre) measure x/y inwards from that side,
 * no bits measure from the top-left; 32 and 64 scale the panel with the screen (by
 * c_EngineApp.m_GetScreenScale). p_Resize works out each panel's place (p_X/p_Y give the pivot,
 * at p_Anchor of its box) for a parent size.
 */
class c_Panel{
	/**
	 * Node types that bb_uiid.g_UIId combines with a tag into m_panelId, and that p_Type reads
	 * back; each builder below uses one of them.
	 */
	static final int m_TYPE_NODE=1;
	static final int m_TYPE_BUTTON=2;
	static final int m_TYPE_IMAGE=3;
	static final int m_TYPE_LABEL=4;
	static final int m_TYPE_SLICEDIMAGE=5;
	static final int m_TYPE_RECTANGLE=6;
	static final int m_TYPE_CIRCLE=7;
	static final int m_TYPE_CIRCLESLICE=8;
	static final int m_TYPE_INPUT=9;
	static final int m_TYPE_ITEM=10;
	static final int m_TYPE_LIST=11;
	static final int m_TYPE_PARTICLE=12;
	static final int m_TYPE_ROUNDEDIMAGE=13;
	static final int m_TYPE_SCROLL=14;
	static final int m_TYPE_SLIDER=15;
	static final int m_TYPE_SPINE=16;

	/**
	 * Set only by p_Attach; a panel whose parent stays null is laid out as a root by p_Resize and
	 * takes the ratio branch of p_GetSizeDeltaScaleX/Y.
	 */
	c_Panel m_parent=null;
	/**
	 * Children in attach order; layout, lookup and copying all visit them in this order, so among
	 * matches at the same depth p_FindPanel returns the earliest child.
	 */
	c_Stack409 m_children=new c_Stack409().m_Stack_new();
	int m_panelId=0;
	float m_baseX=.0f;
	float m_baseY=.0f;
	float m_baseWidth=.0f;
	float m_baseHeight=.0f;
	/**
	 * Alignment bits that p_Layout reads with the masks 24 (horizontal), 6 (vertical) and 96
	 * (screen scaling); any other bits are stored and copied but not read here.
	 */
	int m_flags=0;
	/**
	 * Fractions of the laid-out box, including m_scaleX/Y, at which the pivot p_X/p_Y sits: 0,0 is
	 * the box's top-left and 0.5,0.5 is its centre.
	 */
	float m_anchorX=.0f;
	float m_anchorY=.0f;
	boolean m_visible=true;
	float m_alpha=1.0f;
	int m_localZ=0;
	int m_globalZ=0;
	float m_rotation=.0f;
	float m_scaleX=1.0f;
	float m_scaleY=1.0f;
	/**
	 * Defaults to white. m_hasColor records whether p_Color2 set a colour, so the default can be
	 * told apart from an explicitly set white.
	 */
	int m_color=16777215;
	boolean m_hasColor=false;
	boolean m_additive=false;
	boolean m_clip=false;
	boolean m_async=false;
	boolean m_flipX=false;
	boolean m_flipY=false;
	int m_userInt=0;
	/**
	 * Integer list that p_AddMod appends to, p_GetMod2 reads by index and p_CopyValues replaces as
	 * a whole.
	 */
	c_EnStack2 m_mods=new c_EnStack2().m_EnStack_new();
	Object m_data=null;
	// Builder values of the node types without their own panel class.
	String m_text1="";
	String m_text2="";
	String m_text3="";
	String m_text4="";
	int m_int1=0;
	int m_int2=0;
	int m_int3=0;
	float m_float1=.0f;
	float m_float2=.0f;
	float m_float3=.0f;
	float m_float4=.0f;
	float m_float5=.0f;
	boolean m_bool1=false;
	boolean m_bool2=false;
	// Layout results.
	float m_x=.0f;
	float m_y=.0f;
	float m_width=.0f;
	float m_height=.0f;
	float m_screenScaleX=1.0f;
	float m_screenScaleY=1.0f;
	float m_totalScale=1.0f;
	/**
	 * -1 means never laid out: the first p_Resize then sees a size that differs from any real one,
	 * and p_Resize2 falls back to another size.
	 */
	float m_parentWidth=-1.0f;
	float m_parentHeight=-1.0f;
	/**
	 * Starts true so a new panel is laid out on its first p_Resize even when the parent size
	 * matches the stored one.
	 */
	boolean m_resizeRequired=true;

	/**
	 * Fills both the base geometry and the layout results, so p_X, p_Width and the other getters
	 * return the base values until the first layout. It touches no other field, and p_CopyAllInto
	 * relies on that when it calls it on a fresh panel.
	 */
	public final c_Panel m_Panel_new(float t_x,float t_y,float t_width,float t_height,int t_flags,int t_id){
		m_baseX=t_x;
		m_baseY=t_y;
		m_baseWidth=t_width;
		m_baseHeight=t_height;
		m_width=t_width;
		m_height=t_height;
		m_x=t_x;
		m_y=t_y;
		m_flags=t_flags;
		m_panelId=t_id;
		return this;
	}
	public final c_Panel m_Panel_new2(){
		return this;
	}
	/**
	 * A root panel: the portrait or landscape panel of a scene.
	 */
	public static c_Panel m_CreateRoot(float t_width,float t_height){
		return new c_Panel().m_Panel_new(.0f,.0f,t_width,t_height,0,0);
	}
	/**
	 * With a null parent nothing changes and the panel stays detached. Only the parent is marked
	 * for re-layout; the child needs no mark because a new panel already starts with
	 * m_resizeRequired set.
	 */
	final c_Panel p_Attach(c_Panel t_parent){
		if(t_parent!=null){
			m_parent=t_parent;
			t_parent.m_children.p_Push(this);
			t_parent.p_SetResizeRequired();
		}
		return this;
	}
	/**
	 * Adds a child with a raw id. The last argument, when given, is a panel whose settings and
	 * children are copied in (as p_AddTemplate does).
	 */
	public final c_Panel p_AddPanel3(float t_x,float t_y,float t_width,float t_height,int t_flags,int t_id,c_Panel t_template){
		// Unlike the builders, t_id is stored as given and not passed through bb_uiid.g_UIId. The
		// template is applied after attaching, so its child copies end up under the new panel.
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,t_id).p_Attach(this);
		if(t_template!=null){
			t_panel.p_AddTemplate(t_template,true);
		}
		return t_panel;
	}

	// ---- builders ----

	public static c_Panel m_AddMNodePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag){
		// Every builder follows one pattern: create the panel with a typed id, attach it to
		// t_parent (a null parent leaves it detached), then store any extra arguments in the
		// generic slots.
		return new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_NODE,t_tag)).p_Attach(t_parent);
	}
	public static c_Panel m_AddMItemPanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag){
		return new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_ITEM,t_tag)).p_Attach(t_parent);
	}
	/**
	 * Button: background image, sound played on press, toggle mode, press scale and whether it
	 * shows a pressed state.
	 */
	public static c_Panel m_AddMButtonPanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_imageName,String t_sound,boolean t_toggle,float t_pressScale,boolean t_pressEffect){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_BUTTON,t_tag)).p_Attach(t_parent);
		// The slots used are m_text1 for the image, m_text2 for the sound, m_bool1 for toggle,
		// m_float1 for the press scale and m_bool2 for the press effect. Whatever reads the panel
		// must use the same slot for each value, so swapping these assignments changes their
		// meaning.
		t_panel.m_text1=t_imageName;
		t_panel.m_text2=t_sound;
		t_panel.m_bool1=t_toggle;
		t_panel.m_float1=t_pressScale;
		t_panel.m_bool2=t_pressEffect;
		return t_panel;
	}
	public static c_Panel m_AddMCirclePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,int t_color){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_CIRCLE,t_tag)).p_Attach(t_parent);
		t_panel.m_int1=t_color;
		return t_panel;
	}
	public static c_Panel m_AddMCircleSlicePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_imageName,int t_value1,int t_value2,boolean t_option){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_CIRCLESLICE,t_tag)).p_Attach(t_parent);
		t_panel.m_text1=t_imageName;
		t_panel.m_int1=t_value1;
		t_panel.m_int2=t_value2;
		t_panel.m_bool1=t_option;
		return t_panel;
	}
	public static c_ImagePanel m_AddMImagePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_imageName,int t_color,float t_value1,float t_value2,float t_value3,float t_value4){
		// Image, label and sliced-image panels have their own classes, which take the values in
		// their constructors; the typed id and the attach step are the same as for the other
		// builders.
		c_ImagePanel t_panel=new c_ImagePanel().m_ImagePanel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_IMAGE,t_tag),t_imageName,t_color,t_value1,t_value2,t_value3,t_value4);
		t_panel.p_Attach(t_parent);
		return t_panel;
	}
	public static c_Panel m_AddMInputPanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_text,String t_fontName,float t_fontSize,int t_color,int t_value1,int t_value2,boolean t_option){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_INPUT,t_tag)).p_Attach(t_parent);
		t_panel.m_text1=t_text;
		t_panel.m_text2=t_fontName;
		t_panel.m_float1=t_fontSize;
		t_panel.m_int1=t_color;
		t_panel.m_int2=t_value1;
		t_panel.m_int3=t_value2;
		t_panel.m_bool1=t_option;
		return t_panel;
	}
	public static c_LabelPanel m_AddMLabelPanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_text,String t_fontName,float t_fontSize,int t_color,int t_value1,int t_justify,boolean t_option1,boolean t_option2){
		c_LabelPanel t_panel=new c_LabelPanel().m_LabelPanel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_LABEL,t_tag),t_text,t_fontName,t_fontSize,t_color,t_value1,t_justify,t_option1,t_option2);
		t_panel.p_Attach(t_parent);
		return t_panel;
	}
	public static c_Panel m_AddMListPanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,boolean t_option){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_LIST,t_tag)).p_Attach(t_parent);
		t_panel.m_bool1=t_option;
		return t_panel;
	}
	public static c_Panel m_AddMParticlePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_fileName){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_PARTICLE,t_tag)).p_Attach(t_parent);
		t_panel.m_text1=t_fileName;
		return t_panel;
	}
	public static c_Panel m_AddMRectanglePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,int t_color){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_RECTANGLE,t_tag)).p_Attach(t_parent);
		t_panel.m_int1=t_color;
		return t_panel;
	}
	public static c_Panel m_AddMRoundedImagePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_imageName,int t_color,float t_roundness,float t_originX,float t_originY,float t_scaleX,float t_scaleY){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_ROUNDEDIMAGE,t_tag)).p_Attach(t_parent);
		t_panel.m_text1=t_imageName;
		t_panel.m_int1=t_color;
		t_panel.m_float1=t_roundness;
		t_panel.m_float2=t_originX;
		t_panel.m_float3=t_originY;
		t_panel.m_float4=t_scaleX;
		t_panel.m_float5=t_scaleY;
		return t_panel;
	}
	public static c_Panel m_AddMScrollPanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,float t_value1,float t_value2,float t_value3,float t_value4,boolean t_option1,boolean t_option2){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_SCROLL,t_tag)).p_Attach(t_parent);
		t_panel.m_float1=t_value1;
		t_panel.m_float2=t_value2;
		t_panel.m_float3=t_value3;
		t_panel.m_float4=t_value4;
		t_panel.m_bool1=t_option1;
		t_panel.m_bool2=t_option2;
		return t_panel;
	}
	public static c_SlicedImagePanel m_AddMSlicedImagePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_imageName,int t_frame,float t_value1,float t_value2,float t_value3,float t_value4,int t_color){
		c_SlicedImagePanel t_panel=new c_SlicedImagePanel().m_SlicedImagePanel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_SLICEDIMAGE,t_tag),t_imageName,t_frame,t_value1,t_value2,t_value3,t_value4,t_color);
		t_panel.p_Attach(t_parent);
		return t_panel;
	}
	public static c_Panel m_AddMSliderPanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_imageName,String t_knobImageName,boolean t_option){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_SLIDER,t_tag)).p_Attach(t_parent);
		t_panel.m_text1=t_imageName;
		t_panel.m_text2=t_knobImageName;
		t_panel.m_bool1=t_option;
		return t_panel;
	}
	public static c_Panel m_AddMSpinePanel(c_Panel t_parent,float t_x,float t_y,float t_width,float t_height,int t_flags,int t_tag,String t_value1,String t_value2,String t_value3,String t_value4){
		c_Panel t_panel=new c_Panel().m_Panel_new(t_x,t_y,t_width,t_height,t_flags,bb_uiid.g_UIId(m_TYPE_SPINE,t_tag)).p_Attach(t_parent);
		t_panel.m_text1=t_value1;
		t_panel.m_text2=t_value2;
		t_panel.m_text3=t_value3;
		t_panel.m_text4=t_value4;
		return t_panel;
	}

	// ---- settings (chainable) ----

	public final c_Panel p_Anchor(float t_anchorX,float t_anchorY){
		// The anchor moves the pivot within the box, so the layout is stale. Settings such as
		// p_Visible or p_Alpha2 are not read by p_Layout and therefore do not mark the panel.
		m_anchorX=t_anchorX;
		m_anchorY=t_anchorY;
		p_SetResizeRequired();
		return this;
	}
	public final c_Panel p_Visible(boolean t_visible){
		m_visible=t_visible;
		return this;
	}
	public final c_Panel p_Alpha2(float t_alpha){
		m_alpha=t_alpha;
		return this;
	}
	public final c_Panel p_LocalZ(int t_z){
		m_localZ=t_z;
		return this;
	}
	public final c_Panel p_GlobalZ(int t_z){
		m_globalZ=t_z;
		return this;
	}
	public final c_Panel p_Clip(boolean t_clip){
		m_clip=t_clip;
		return this;
	}
	public final c_Panel p_Rotation(float t_rotation){
		m_rotation=t_rotation;
		return this;
	}
	public final c_Panel p_Scale(float t_scaleX,float t_scaleY){
		m_scaleX=t_scaleX;
		m_scaleY=t_scaleY;
		p_SetResizeRequired();
		return this;
	}
	public final c_Panel p_Color2(int t_color){
		m_color=t_color;
		m_hasColor=true;
		return this;
	}
	public final c_Panel p_Additive(boolean t_additive){
		m_additive=t_additive;
		return this;
	}
	/**
	 * The node loads its image in the background.
	 */
	public final c_Panel p_Async(){
		m_async=true;
		return this;
	}
	public final c_Panel p_Flip(boolean t_flipX,boolean t_flipY){
		m_flipX=t_flipX;
		m_flipY=t_flipY;
		return this;
	}
	public final c_Panel p_UserInt(int t_value){
		m_userInt=t_value;
		return this;
	}
	public final c_Panel p_AddMod(int t_value){
		// Duplicates are kept; each call appends one value.
		m_mods.p_Push11(t_value);
		return this;
	}
	public final int p_GetModCount(){
		return m_mods.p_Length();
	}
	public final int p_GetMod2(int t_index,int t_default){
		// An out-of-range index gives t_default: with mods [3, 7], index 1 gives 7, while index 2
		// or -1 gives t_default.
		if(t_index<0 || t_index>=m_mods.p_Length()){
			return t_default;
		}
		return m_mods.p_Get8(t_index);
	}
	public final c_Panel p_BaseHeight2(float t_height){
		// Base size is in parent units before screen scaling; p_Layout multiplies it by
		// m_totalScale to get p_Width/p_Height.
		m_baseHeight=t_height;
		p_SetResizeRequired();
		return this;
	}
	public final c_Panel p_BaseWidth2(float t_width){
		m_baseWidth=t_width;
		p_SetResizeRequired();
		return this;
	}
	public final float p_BaseWidth(){
		return m_baseWidth;
	}
	public final float p_BaseHeight(){
		return m_baseHeight;
	}
	/**
	 * Copies the template's settings that are not geometry, and with t_children deep copies of its
	 * children, into this panel.
	 */
	public final c_Panel p_AddTemplate(c_Panel t_template,boolean t_children){
		// A null template leaves the panel unchanged and unmarked. Child copies are appended after
		// any existing children, and the template and its children are not modified. Geometry,
		// anchor, scale, builder slots and m_data are not taken from the template.
		if(t_template==null){
			return this;
		}
		p_CopyValues(t_template);
		if(t_children){
			for(int t_i=0;t_i<t_template.m_children.p_Length();t_i=t_i+1){
				t_template.m_children.p_Get8(t_i).p_Copy().p_Attach(this);
			}
		}
		p_SetResizeRequired();
		return this;
	}
	/**
	 * Copies appearance and extra settings only. m_mods is cleared first so the source's mods
	 * replace this panel's rather than being added to them.
	 */
	void p_CopyValues(c_Panel t_from){
		m_visible=t_from.m_visible;
		m_alpha=t_from.m_alpha;
		m_localZ=t_from.m_localZ;
		m_globalZ=t_from.m_globalZ;
		m_rotation=t_from.m_rotation;
		m_color=t_from.m_color;
		m_hasColor=t_from.m_hasColor;
		m_additive=t_from.m_additive;
		m_clip=t_from.m_clip;
		m_async=t_from.m_async;
		m_flipX=t_from.m_flipX;
		m_flipY=t_from.m_flipY;
		m_userInt=t_from.m_userInt;
		m_mods.p_Clear();
		m_mods.p_Push17(t_from.m_mods);
	}
	/**
	 * A deep copy of this panel and its children, not attached to a parent.
	 */
	public c_Panel p_Copy(){
		// p_NewSame decides the class of the copy, so a subclass that overrides it together with
		// p_CopyAllInto gets copies of its own type. Each child copy is attached through p_Attach,
		// which marks the copy for layout.
		c_Panel t_copy=p_NewSame();
		p_CopyAllInto(t_copy);
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			m_children.p_Get8(t_i).p_Copy().p_Attach(t_copy);
		}
		return t_copy;
	}
	/**
	 * Factory used by p_Copy; here it gives a plain c_Panel.
	 */
	c_Panel p_NewSame(){
		return new c_Panel();
	}
	void p_CopyAllInto(c_Panel t_copy){
		// Resets the copy's geometry and layout results to this panel's base values, while the
		// copy keeps its fresh layout state (never laid out, resize required). m_data is assigned
		// by reference, so both panels point to the same object.
		t_copy.m_Panel_new(m_baseX,m_baseY,m_baseWidth,m_baseHeight,m_flags,m_panelId);
		t_copy.p_CopyValues(this);
		t_copy.m_anchorX=m_anchorX;
		t_copy.m_anchorY=m_anchorY;
		t_copy.m_scaleX=m_scaleX;
		t_copy.m_scaleY=m_scaleY;
		t_copy.m_data=m_data;
		t_copy.m_text1=m_text1;
		t_copy.m_text2=m_text2;
		t_copy.m_text3=m_text3;
		t_copy.m_text4=m_text4;
		t_copy.m_int1=m_int1;
		t_copy.m_int2=m_int2;
		t_copy.m_int3=m_int3;
		t_copy.m_float1=m_float1;
		t_copy.m_float2=m_float2;
		t_copy.m_float3=m_float3;
		t_copy.m_float4=m_float4;
		t_copy.m_float5=m_float5;
		t_copy.m_bool1=m_bool1;
		t_copy.m_bool2=m_bool2;
	}

	// ---- queries ----

	public final int p_PanelId(){
		return m_panelId;
	}
	public final int p_Type(){
		return bb_uiid.g_GetUIIdType(m_panelId);
	}
	public final int p_Tag(){
		return bb_uiid.g_GetUIIdTag(m_panelId);
	}
	public final c_Panel p_Parent(){
		return m_parent;
	}
	public final int p_ChildCount(){
		return m_children.p_Length();
	}
	public final c_Panel p_GetChild(int t_index){
		return m_children.p_Get8(t_index);
	}
	/**
	 * Depth-first search below this panel for the panel id.
	 */
	public final c_Panel p_GetPanel(int t_id,boolean t_assertOnFail){
		// The search never compares this panel's own id. At each level it checks the direct
		// children first and only then searches each child's subtree in order, so a matching child
		// beats a matching grandchild; with duplicate ids the first match in that order is
		// returned.
		c_Panel t_found=p_FindPanel(t_id);
		if(t_found==null && t_assertOnFail){
			// When t_assertOnFail is set, a miss is reported through bb_std_lang.error; without it
			// the caller gets null and has to check for it.
			bb_std_lang.error("Panel not found: "+t_id);
		}
		return t_found;
	}
	final c_Panel p_FindPanel(int t_id){
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			if(m_children.p_Get8(t_i).m_panelId==t_id){
				return m_children.p_Get8(t_i);
			}
		}
		for(int t_i2=0;t_i2<m_children.p_Length();t_i2=t_i2+1){
			c_Panel t_found=m_children.p_Get8(t_i2).p_FindPanel(t_id);
			if(t_found!=null){
				return t_found;
			}
		}
		return null;
	}
	public final float p_X(){
		return m_x;
	}
	public final float p_Y(){
		return m_y;
	}
	public final float p_Width(){
		return m_width;
	}
	public final float p_Height(){
		return m_height;
	}
	public final float p_GetScreenScaleX(){
		return m_screenScaleX;
	}
	public final float p_GetScreenScaleY(){
		return m_screenScaleY;
	}
	/**
	 * How much the screen scales this panel's size (screen units to layout units).
	 */
	public final float p_GetSizeDeltaScaleX(){
		// For a root laid out at a size other than its base size, the ratio is the answer: a base
		// width of 640 resized to 1280 gives 2. A root at its base size, or with a base width of
		// 0, falls through to m_totalScale, which p_Resize sets to 1 for a root. A non-root panel
		// returns the product of screen scales worked out by p_Layout.
		if(m_parent==null && m_baseWidth>.0f && m_width!=m_baseWidth){
			return m_width/m_baseWidth;
		}
		return m_totalScale;
	}
	/**
	 * Applies the same rule as p_GetSizeDeltaScaleX, on the height axis.
	 */
	public final float p_GetSizeDeltaScaleY(){
		if(m_parent==null && m_baseHeight>.0f && m_height!=m_baseHeight){
			return m_height/m_baseHeight;
		}
		return m_totalScale;
	}

	// ---- layout ----

	public final c_Panel p_SetResizeRequired(){
		// Marks only this panel. p_Resize still visits its children, but lays them out again only
		// if they are marked or receive a new parent size.
		m_resizeRequired=true;
		return this;
	}
	/**
	 * Works out this panel's place in a parent of the given size, then its children's. A root
	 * panel takes the size itself. Unless t_force is set, a panel already laid out for that size
	 * is left alone (its children are still visited).
	 */
	public final int p_Resize(float t_parentWidth,float t_parentHeight,boolean t_force){
		// The layout is skipped only when nothing changed: no force, no mark, and the same parent
		// size as last time. Children are always visited and receive this panel's laid-out size,
		// so a change here reaches them through their own parent-size comparison. The return value
		// is always 0.
		if(t_force || m_resizeRequired || t_parentWidth!=m_parentWidth || t_parentHeight!=m_parentHeight){
			m_parentWidth=t_parentWidth;
			m_parentHeight=t_parentHeight;
			m_resizeRequired=false;
			// A root ignores base position, flags, anchor and scale: it sits at 0,0, takes the
			// whole given size and has no screen scale.
			if(m_parent==null){
				m_x=.0f;
				m_y=.0f;
				m_width=t_parentWidth;
				m_height=t_parentHeight;
				m_screenScaleX=1.0f;
				m_screenScaleY=1.0f;
				m_totalScale=1.0f;
			}else{
				p_Layout(t_parentWidth,t_parentHeight);
			}
		}
		for(int t_i=0;t_i<m_children.p_Length();t_i=t_i+1){
			m_children.p_Get8(t_i).p_Resize(m_width,m_height,t_force);
		}
		return 0;
	}
	/**
	 * Lays out again for the last parent size.
	 */
	public final int p_Resize2(){
		// A panel that was never laid out has m_parentWidth -1; it then uses its parent's current
		// size, or its own base size if it is a root.
		float t_w=m_parentWidth;
		float t_h=m_parentHeight;
		if(t_w<.0f){
			t_w=m_parent!=null?m_parent.m_width:m_baseWidth;
			t_h=m_parent!=null?m_parent.m_height:m_baseHeight;
		}
		return p_Resize(t_w,t_h,true);
	}
	final int p_Layout(float t_parentWidth,float t_parentHeight){
		// A screen-scaled panel ends up at the screen scale however deep it sits: inside a
		// screen-scaled parent it adds only what the parent has not applied yet.
		float t_parentScale=m_parent!=null?m_parent.m_totalScale:1.0f;
		float t_scale=1.0f;
		// The mask 96 tests both screen-scale bits, and either one is enough. With a screen scale
		// of 2, a flagged panel under a root gets t_scale 2 and a total of 2; a flagged child of
		// that panel gets 2/2 = 1 and a total of 2 again; an unflagged child also keeps its
		// parent's total of 2. A parent scale of 0 or less skips the division and leaves t_scale
		// at 1.
		if((m_flags&96)!=0 && t_parentScale>.0f){
			t_scale=c_EngineApp.m_GetScreenScale()/t_parentScale;
		}
		m_screenScaleX=t_scale;
		m_screenScaleY=t_scale;
		m_totalScale=t_parentScale*t_scale;
		// Sizes and offsets come out in screen units, so node sizes match touch and absolute
		// positions; the nodes' extra scale is left at 1.
		float t_total=m_totalScale;
		// m_width/m_height hold the screen-scaled size without m_scaleX/Y, and are what children
		// receive as their parent size. t_w/t_h add the panel's own scale and are used only for
		// placement and the anchor.
		m_width=m_baseWidth*t_total;
		m_height=m_baseHeight*t_total;
		float t_w=m_width*m_scaleX;
		float t_h=m_height*m_scaleY;
		float t_baseX=m_baseX*t_total;
		float t_baseY=m_baseY*t_total;
		float t_left=t_baseX;
		// Horizontal placement, for example with parent width 800, t_w 200 and t_baseX 10: bit 16
		// alone gives 800-200-10 = 590 (10 in from the right), 24 gives (800-200)/2+10 = 310, and
		// bit 8 alone or no bit gives 10 from the left.
		int t_horizontal=m_flags&24;
		if(t_horizontal==16){
			t_left=t_parentWidth-t_w-t_baseX;
		}else if(t_horizontal==24){
			t_left=(t_parentWidth-t_w)*0.5f+t_baseX;
		}
		float t_top=t_baseY;
		// Vertical placement follows the same scheme: 4 measures from the bottom, 6 centres, and 2
		// or no bit measures from the top.
		int t_vertical=m_flags&6;
		if(t_vertical==4){
			t_top=t_parentHeight-t_h-t_baseY;
		}else if(t_vertical==6){
			t_top=(t_parentHeight-t_h)*0.5f+t_baseY;
		}
		// The pivot is the anchor point of the box: with left 310, t_w 200 and anchor 0.5, x is
		// 410.
		m_x=t_left+m_anchorX*t_w;
		m_y=t_top+m_anchorY*t_h;
		return 0;
	}
	/**
	 * Builds the nodes for this panel's children under t_parent.
	 */
	public final int p_AutoGenMNodes(c_BaseNode t_parent,c_Scene t_scene){
		// Without a scene nothing is built. Only the direct children are passed to
		// t_scene.p_AutoGenMNode, one at a time in child order and each under t_parent; this panel
		// gets no node here.
		if(t_scene==null){
			return 0;
		}
		c_Panel[] t_children=m_children.p_ToArray();
		for(int t_i=0;t_i<t_children.length;t_i=t_i+1){
			t_scene.p_AutoGenMNode(t_children[t_i],t_parent);
		}
		return 0;
	}
}
