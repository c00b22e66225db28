package com.solvelix.wordflowers;

/**
 * A slider: its track image over the box, an optional fill image from the start to the knob, and
 * the knob image, along the box (or up it when vertical, the minimum at the top). Dragging sets
 * the value between min and max (whole numbers for an int slider; a sloped slider moves slowly
 * near the minimum) and sends the node action with the value each time it changes. Attached to a
 * list, the slider shows the list's position and dragging it scrolls the list.
 */
class c_SliderNode extends c_BaseNode{
	String m_trackName="";
	String m_knobName="";
	String m_fillName="";
	c_EnImage m_track=null;
	c_EnImage m_knob=null;
	c_EnImage m_fill=null;
	boolean m_vertical=false;
	float m_min=.0f;
	float m_max=1.0f;
	float m_value=.0f;
	boolean m_sloped=false;
	boolean m_intSlider=false;
	c_ListNode m_list=null;
	public final c_SliderNode m_SliderNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(19);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SliderNode().m_SliderNode_new(19);
	}
	public static c_SliderNode m_CreateSliderNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_trackName,String t_knobName,boolean t_vertical){
		c_SliderNode t_node=bb_std_lang.as(c_SliderNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.m_vertical=t_vertical;
		t_node.m_trackName=t_trackName;
		t_node.m_knobName=t_knobName;
		t_node.m_track=m_Grab(null,t_trackName);
		t_node.m_knob=m_Grab(null,t_knobName);
		t_node.p_CanParseTouch2(true);
		return t_node;
	}
	static c_EnImage m_Grab(c_EnImage t_old,String t_name){
		if(t_old!=null){
			t_old.p_PopUse();
		}
		if(t_name.length()==0){
			return null;
		}
		c_EnImage t_image=c_ImageManager.m_GetEnImage(t_name,false,true);
		if(t_image!=null){
			t_image.p_PushUse();
		}
		return t_image;
	}
	public final int p_SetFill(String t_fillName){
		m_fillName=t_fillName;
		m_fill=m_Grab(m_fill,t_fillName);
		return 0;
	}
	/**
	 * t_setToMin moves the value to the new minimum; otherwise it is kept within the range.
	 */
	public final int p_SetMinMaxVal(float t_min,float t_max,boolean t_setToMin){
		m_min=t_min;
		m_max=t_max;
		if(t_setToMin){
			m_value=t_min;
		}
		m_value=p_Limit(m_value);
		return 0;
	}
	public final float p_Val(){
		return m_value;
	}
	public final int p_SetVal(float t_value){
		m_value=p_Limit(t_value);
		return 0;
	}
	public final int p_Sloped2(boolean t_sloped){
		m_sloped=t_sloped;
		return 0;
	}
	public final int p_IntSlider(boolean t_int){
		m_intSlider=t_int;
		m_value=p_Limit(m_value);
		return 0;
	}
	public final int p_AttachScrollNode(c_ListNode t_list){
		m_list=t_list;
		return 0;
	}
	final float p_Limit(float t_value){
		float t_lo=Math.min(m_min,m_max);
		float t_hi=Math.max(m_min,m_max);
		if(t_value<t_lo){
			t_value=t_lo;
		}
		if(t_value>t_hi){
			t_value=t_hi;
		}
		if(m_intSlider){
			t_value=(float)Math.round(t_value);
		}
		return t_value;
	}
	/**
	 * Where the knob sits, 0..1 along the slider.
	 */
	final float p_Fraction(){
		if(m_list!=null){
			return m_list.p_GetListPos();
		}
		if(m_max==m_min){
			return 0.0f;
		}
		float t_f=(m_value-m_min)/(m_max-m_min);
		if(m_sloped){
			t_f=(float)Math.sqrt((double)Math.max(0.0f,t_f));
		}
		return t_f;
	}
	final int p_TouchAt(float t_x,float t_y){
		float[] t_local=p_ScreenToLocal(t_x,t_y);
		if(t_local==null){
			return 0;
		}
		float t_f=m_vertical?t_local[1]/Math.max(1.0f,p_Height()):t_local[0]/Math.max(1.0f,p_Width());
		t_f=Math.min(Math.max(t_f,0.0f),1.0f);
		if(m_list!=null){
			m_list.p_SetListPos(t_f);
			return 0;
		}
		if(m_sloped){
			t_f=t_f*t_f;
		}
		float t_value=p_Limit(m_min+(m_max-m_min)*t_f);
		if(t_value!=m_value){
			m_value=t_value;
			p_SendNodeAction(c_EventData.m_Create3(m_value),p_UserEventData());
		}
		return 0;
	}
	@Override
	public final int p_OnTouchDown(float t_x,float t_y){
		return p_TouchAt(t_x,t_y);
	}
	@Override
	public final int p_OnTouchMove(float t_x,float t_y){
		return p_TouchAt(t_x,t_y);
	}
	@Override
	public final int p_OnRender(){
		float t_w=p_Width();
		float t_h=p_Height();
		if(m_track!=null){
			m_track.p_DrawImage2(0.0f,0.0f,t_w,t_h);
		}
		float t_f=p_Fraction();
		if(m_vertical){
			float t_knobH=t_w;
			if(m_knob!=null && m_knob.p_Width()>0){
				t_knobH=t_w*(float)m_knob.p_Height()/(float)m_knob.p_Width();
			}
			float t_at=(t_h-t_knobH)*t_f;
			if(m_fill!=null){
				m_fill.p_DrawImage2(0.0f,0.0f,t_w,t_at+t_knobH*0.5f);
			}
			if(m_knob!=null){
				m_knob.p_DrawImage2(0.0f,t_at,t_w,t_knobH);
			}
		}else{
			float t_knobW=t_h;
			if(m_knob!=null && m_knob.p_Height()>0){
				t_knobW=t_h*(float)m_knob.p_Width()/(float)m_knob.p_Height();
			}
			float t_at=(t_w-t_knobW)*t_f;
			if(m_fill!=null){
				m_fill.p_DrawImage2(0.0f,0.0f,t_at+t_knobW*0.5f,t_h);
			}
			if(m_knob!=null){
				m_knob.p_DrawImage2(t_at,0.0f,t_knobW,t_h);
			}
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		m_Grab(m_track,"");
		m_Grab(m_knob,"");
		m_Grab(m_fill,"");
		m_track=null;
		m_knob=null;
		m_fill=null;
		m_trackName="";
		m_knobName="";
		m_fillName="";
		m_vertical=false;
		m_min=.0f;
		m_max=1.0f;
		m_value=.0f;
		m_sloped=false;
		m_intSlider=false;
		m_list=null;
		return 0;
	}
}
