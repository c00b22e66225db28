package com.solvelix.wordflowers;

/**
 * A button: its image (stretched, or nine-sliced), a touch area that may reach past its box
 * (borders per side, absolute or as a share of the size) or be an ellipse, and a sound. It is
 * pressed while a touch that started on it stays inside; letting go inside plays the sound and
 * sends the node action (its tag) to the scene. A locked button takes touches but does nothing.
 * A toggle button stays pressed after a tap until tapped again. While pressed it draws scaled by
 * the press scale (0 keeps its size).
 */
class c_ButtonNode extends c_BaseNode{
	String m_imageName="";
	c_EnImage m_image=null;
	String m_sound="";
	boolean m_toggle=false;
	float m_pressScale=.0f;
	boolean m_sliced=false;
	boolean m_locked=false;
	boolean m_pressed=false;
	boolean m_toggledOn=false;
	boolean m_useTouchRadius=false;
	float m_borderX1=.0f;
	float m_borderX2=.0f;
	float m_borderY1=.0f;
	float m_borderY2=.0f;
	float m_borderPercentX1=.0f;
	float m_borderPercentX2=.0f;
	float m_borderPercentY1=.0f;
	float m_borderPercentY2=.0f;
	public final c_ButtonNode m_ButtonNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(2);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ButtonNode().m_ButtonNode_new(2);
	}
	/**
	 * t_sliced draws the image nine-sliced, for buttons stretched wider than their image.
	 */
	public static c_ButtonNode m_CreateButtonNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_imageName,String t_sound,boolean t_toggle,float t_pressScale,boolean t_sliced){
		c_ButtonNode t_node=bb_std_lang.as(c_ButtonNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.p_SetupButton(t_imageName,t_sound,t_toggle,t_pressScale,t_sliced);
		return t_node;
	}
	public static c_ButtonNode m_CreateButtonNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,String t_imageName,String t_sound){
		c_ButtonNode t_node=bb_std_lang.as(c_ButtonNode.class,m_GetFromPool());
		t_node.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.p_SetupButton(t_imageName,t_sound,false,0.0f,false);
		return t_node;
	}
	public final int p_SetupButton(String t_imageName,String t_sound,boolean t_toggle,float t_pressScale,boolean t_sliced){
		m_sound=t_sound;
		m_toggle=t_toggle;
		m_pressScale=t_pressScale;
		m_sliced=t_sliced;
		p_CanParseTouch2(true);
		p_ImageName2(t_imageName);
		return 0;
	}
	public final String p_ImageName(){
		return m_imageName;
	}
	public final int p_ImageName2(String t_name){
		if(m_imageName.compareTo(t_name)==0 && (m_image!=null || t_name.length()==0)){
			return 0;
		}
		m_imageName=t_name;
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		if(t_name.length()!=0){
			m_image=c_ImageManager.m_GetEnImage(t_name,false,true);
			if(m_image!=null){
				m_image.p_PushUse();
			}
		}
		return 0;
	}
	public final boolean p_Locked(){
		return m_locked;
	}
	/**
	 * Locking lets go of a press in progress.
	 */
	public final int p_Locked2(boolean t_locked){
		m_locked=t_locked;
		if(t_locked && m_pressed){
			m_pressed=false;
		}
		return 0;
	}
	/**
	 * Held down now, or switched on for a toggle button.
	 */
	public final boolean p_Pressed(){
		return m_pressed || m_toggledOn;
	}
	// ---- touch area ----
	public final int p_UseTouchRadius(boolean t_use){
		m_useTouchRadius=t_use;
		return 0;
	}
	public final int p_TouchBorderPercent(float t_percent){
		m_borderPercentX1=t_percent;
		m_borderPercentX2=t_percent;
		m_borderPercentY1=t_percent;
		m_borderPercentY2=t_percent;
		return 0;
	}
	public final int p_TouchBorderPercentX1(float t_percent){
		m_borderPercentX1=t_percent;
		return 0;
	}
	public final int p_TouchBorderPercentX2(float t_percent){
		m_borderPercentX2=t_percent;
		return 0;
	}
	public final int p_TouchBorderPercentY1(float t_percent){
		m_borderPercentY1=t_percent;
		return 0;
	}
	public final int p_TouchBorderPercentY2(float t_percent){
		m_borderPercentY2=t_percent;
		return 0;
	}
	public final int p_TouchBorderX1(float t_border){
		m_borderX1=t_border;
		return 0;
	}
	public final int p_TouchBorderX2(float t_border){
		m_borderX2=t_border;
		return 0;
	}
	public final int p_TouchBorderY1(float t_border){
		m_borderY1=t_border;
		return 0;
	}
	public final int p_TouchBorderY2(float t_border){
		m_borderY2=t_border;
		return 0;
	}
	/**
	 * The box grown (or, negative, shrunk) by the borders: x1 left, x2 right, y1 top, y2 bottom.
	 * With the touch radius it is the ellipse inside that box.
	 */
	public final boolean p_InsideTouchArea(float t_x,float t_y){
		float[] t_local=p_ScreenToLocal(t_x,t_y);
		if(t_local==null){
			return false;
		}
		float t_w=p_Width();
		float t_h=p_Height();
		float t_left=-(m_borderX1+m_borderPercentX1*t_w);
		float t_right=t_w+m_borderX2+m_borderPercentX2*t_w;
		float t_top=-(m_borderY1+m_borderPercentY1*t_h);
		float t_bottom=t_h+m_borderY2+m_borderPercentY2*t_h;
		if(m_useTouchRadius){
			float t_rx=(t_right-t_left)*0.5f;
			float t_ry=(t_bottom-t_top)*0.5f;
			if(t_rx<=0.0f || t_ry<=0.0f){
				return false;
			}
			float t_dx=(t_local[0]-(t_left+t_rx))/t_rx;
			float t_dy=(t_local[1]-(t_top+t_ry))/t_ry;
			return t_dx*t_dx+t_dy*t_dy<=1.0f;
		}
		return t_local[0]>=t_left && t_local[0]<=t_right && t_local[1]>=t_top && t_local[1]<=t_bottom;
	}
	@Override
	public final boolean p_TouchCheck(float t_x,float t_y){
		if(!p_Touchable()){
			return false;
		}
		return p_InsideTouchArea(t_x,t_y);
	}
	@Override
	public final int p_OnTouchDown(float t_x,float t_y){
		if(m_locked){
			return 0;
		}
		m_pressed=true;
		return 0;
	}
	@Override
	public final int p_OnTouchMove(float t_x,float t_y){
		if(m_locked){
			return 0;
		}
		m_pressed=p_InsideTouchArea(t_x,t_y);
		return 0;
	}
	@Override
	public final int p_OnTouch(float t_x,float t_y){
		return p_OnTouchMove(t_x,t_y);
	}
	@Override
	public final int p_OnTouchUp(float t_x,float t_y){
		boolean t_clicked=!m_locked && p_InsideTouchArea(t_x,t_y);
		m_pressed=false;
		if(t_clicked){
			if(m_toggle){
				m_toggledOn=!m_toggledOn;
			}
			if(m_sound.length()!=0){
				c_SoundManager.m_PlaySound2(m_sound,0,1.0f,0,false,false);
			}
			p_SendNodeAction(c_EventData.m_Create2(p_UniqueId()),p_UserEventData());
		}
		return 0;
	}
	@Override
	public final int p_OnTouchCancel(){
		m_pressed=false;
		return 0;
	}
	@Override
	public final int p_OnRender(){
		if(m_image==null){
			return 0;
		}
		float t_w=p_Width();
		float t_h=p_Height();
		boolean t_scaled=m_pressScale>0.0f && p_Pressed();
		if(t_scaled){
			bb_graphics_wrappedmojo2.g_PushMatrix();
			bb_graphics_wrappedmojo2.g_Translate(t_w*0.5f,t_h*0.5f);
			bb_graphics_wrappedmojo2.g_Scale(m_pressScale,m_pressScale);
			bb_graphics_wrappedmojo2.g_Translate(-t_w*0.5f,-t_h*0.5f);
		}
		if(m_sliced){
			c_SlicedImageNode.m_DrawSliced(m_image,t_w,t_h,0.5f,0.5f,1.0f,1.0f);
		}else{
			m_image.p_DrawImage2(0.0f,0.0f,t_w,t_h);
		}
		if(t_scaled){
			bb_graphics_wrappedmojo2.g_PopMatrix();
		}
		return 0;
	}
	@Override
	public final boolean p_Loaded(){
		if(m_image!=null){
			return m_image.p_Loaded();
		}
		return true;
	}
	@Override
	public final int p_OnDestroy(){
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_imageName="";
		m_sound="";
		m_toggle=false;
		m_pressScale=.0f;
		m_sliced=false;
		m_locked=false;
		m_pressed=false;
		m_toggledOn=false;
		m_useTouchRadius=false;
		m_borderX1=.0f;
		m_borderX2=.0f;
		m_borderY1=.0f;
		m_borderY2=.0f;
		m_borderPercentX1=.0f;
		m_borderPercentX2=.0f;
		m_borderPercentY1=.0f;
		m_borderPercentY2=.0f;
		return 0;
	}
}
