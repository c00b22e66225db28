package com.solvelix.wordflowers;

/**
 * Level editor colour picker: a grid of swatches (a gray row, then eight hues in five shades).
 * Picking one stores it as the value and closes the picker; a tap outside closes it unchanged.
 */
class c_ColorSelectDialog extends c_Scene{
	static final int m_COLUMNS=8;
	int[] m_colors = new int[0];
	c_EditGameData m_info = null;
	c_SceneEditData m_scene = null;
	public final c_ColorSelectDialog m_ColorSelectDialog_new(c_EditGameData m_info2,c_SceneEditData m_scene2,float m_x,float m_y){
		super.m_Scene_new("color select dialog");
		m_info=m_info2;
		m_scene=m_scene2;
		m_colors=m_Palette();
		p_SetupPanels();
		p_AutoGenScene();
		float t_nodeWidth=p_GetMNode(100,true).p_Width();
		float t_nodeHeight=p_GetMNode(100,true).p_Height();
		// keep the grid inside the scene's right and bottom edges
		if(m_x+t_nodeWidth>p_SceneNode().p_Width()){
			m_x=p_SceneNode().p_Width()-t_nodeWidth;
		}
		if(m_y+t_nodeHeight>p_SceneNode().p_Height()){
			m_y=p_SceneNode().p_Height()-t_nodeHeight;
		}
		p_GetMNode(100,true).p_SetPosition(m_x,m_y);
		c_EngineApp.m_AddForegroundScene(this);
		return this;
	}
	public final c_ColorSelectDialog m_ColorSelectDialog_new2(){
		super.m_Scene_new("");
		return this;
	}
	/**
	 * Colours are 0xRRGGBB ints, as the editor's hex fields store them.
	 */
	public static int[] m_Palette(){
		int[] t_hues={0,30,60,120,180,210,270,300};
		// value and saturation per shade row, darkest first
		float[] t_values={0.4f,0.7f,1.0f,1.0f,1.0f};
		float[] t_sats={1.0f,1.0f,1.0f,0.6f,0.3f};
		int[] t_colors=new int[m_COLUMNS*(1+t_values.length)];
		for(int t_i=0;t_i<m_COLUMNS;t_i=t_i+1){
			int t_g=(int)(255.0f*(float)(t_i)/(float)(m_COLUMNS-1));
			t_colors[t_i]=t_g<<16|t_g<<8|t_g;
		}
		for(int t_row=0;t_row<t_values.length;t_row=t_row+1){
			for(int t_i2=0;t_i2<m_COLUMNS;t_i2=t_i2+1){
				t_colors[(t_row+1)*m_COLUMNS+t_i2]=m_HsvToRgb((float)(t_hues[t_i2]),t_sats[t_row],t_values[t_row]);
			}
		}
		return t_colors;
	}
	public static int m_HsvToRgb(float t_h,float t_s,float t_v){
		float t_c=t_v*t_s;
		float t_hp=t_h/60.0f;
		float t_x=t_c*(1.0f-Math.abs(t_hp%2.0f-1.0f));
		float t_r=0.0f;
		float t_g=0.0f;
		float t_b=0.0f;
		if(t_hp<1.0f){
			t_r=t_c;
			t_g=t_x;
		}else if(t_hp<2.0f){
			t_r=t_x;
			t_g=t_c;
		}else if(t_hp<3.0f){
			t_g=t_c;
			t_b=t_x;
		}else if(t_hp<4.0f){
			t_g=t_x;
			t_b=t_c;
		}else if(t_hp<5.0f){
			t_r=t_x;
			t_b=t_c;
		}else{
			t_r=t_c;
			t_b=t_x;
		}
		float t_m=t_v-t_c;
		int t_ri=(int)((t_r+t_m)*255.0f+0.5f);
		int t_gi=(int)((t_g+t_m)*255.0f+0.5f);
		int t_bi=(int)((t_b+t_m)*255.0f+0.5f);
		return t_ri<<16|t_gi<<8|t_bi;
	}
	@Override
	public final boolean p_OnBack(){
		if(p_GetTouchable()){
			p_SetTouchable(false);
			c_EngineApp.m_RemoveForegroundScene(this,true);
		}else{
			return false;
		}
		return true;
	}
	@Override
	public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
		// Ids below 101 (the full-screen backdrop uses 10) close the picker without changing the
		// value.
		if(t_id<101){
			p_OnBack();
		}else{
			m_info.p_IntVal(m_colors[t_id-101]);
			m_scene.p_RefreshLists();
			p_OnBack();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		// A resize closes the picker instead of re-laying it out.
		p_OnBack();
		return 0;
	}
	public final int p_SetupPanels(){
		int t_rows=m_colors.length/m_COLUMNS;
		// Swatches are 28 square with a 2 gap and a 2 margin: 8 columns give 242.
		float t_width=(float)(m_COLUMNS*30+2);
		float t_height=(float)(t_rows*30+2);
		c_Panel t_scrolly=p_PortraitPanel();
		c_Panel.m_AddMButtonPanel(t_scrolly,0.0f,0.0f,640.0f,960.0f,0,10,"","",false,0.0f,false);
		c_Panel t_gridnode=c_Panel.m_AddMNodePanel(t_scrolly,0.0f,0.0f,t_width,t_height,96,100);
		c_Panel.m_AddMSlicedImagePanel(t_gridnode,0.0f,0.0f,t_width,t_height,96,100,"editor/button_grey",0,0.5f,0.5f,1.0f,1.0f,16777215);
		int t_current=m_info.p_IntVal2();
		for(int t_i=0;t_i<m_colors.length;t_i=t_i+1){
			float t_x=(float)(2+(t_i%m_COLUMNS)*30);
			float t_y=(float)(2+(t_i/m_COLUMNS)*30);
			c_Panel t_buttonpanel=c_Panel.m_AddMButtonPanel(t_gridnode,t_x,t_y,28.0f,28.0f,0,101+t_i,"","",false,0.0f,false);
			// The current colour gets the glow around its swatch.
			if(m_colors[t_i]==t_current){
				c_Panel.m_AddMImagePanel(t_buttonpanel,0.0f,0.0f,28.0f,28.0f,0,101+t_i,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
			}
			c_Panel.m_AddMRectanglePanel(t_buttonpanel,3.0f,3.0f,22.0f,22.0f,0,101+t_i,m_colors[t_i]);
		}
		p_SizeToScreen(0.0f);
		return 0;
	}
}
