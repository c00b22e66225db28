package com.solvelix.wordflowers;

/**
 * A spine character played without a skeleton runtime: its file names the animations with their
 * lengths and timed events, and its bones' places, and the node shows its atlas image (the file
 * name when no atlas is given) centred on itself. Animations run over time, loop or stop at
 * their end, fire their events, and hand over to the queued next animation at the end of a
 * cycle. Attached nodes sit on their bone.
 *
 * Spine file (JSON, "spine/NAME.json"):
 * {"animations":[{"name":"idle","duration":1.5,"events":[{"name":"hit","time":0.4}]}],
 *  "bones":[{"name":"b_word","x":0,"y":-20}]}
 */
class c_SpineNode extends c_BaseNode{
	static c_StringEnMap6 m_files=new c_StringEnMap6().m_StringEnMap_new();
	String m_fileName="";
	String m_atlasName="";
	String m_skin="";
	c_EnJsonObject m_data=null;
	c_EnImage m_image=null;
	String m_animation="";
	boolean m_loop=false;
	float m_duration=.0f;
	float m_time=.0f;
	boolean m_playing=false;
	c_Stack72 m_events=new c_Stack72().m_Stack_new();
	int m_nextEvent=0;
	String m_nextAnimation="";
	boolean m_nextLoop=false;
	float m_mixTime=.0f;
	c_Stack69 m_callbacks=new c_Stack69().m_Stack_new();
	c_Stack411 m_attachments=new c_Stack411().m_Stack_new();
	int m_startCount=0;
	public final c_SpineNode m_SpineNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(21);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_SpineNode().m_SpineNode_new(21);
	}
	/**
	 * Starts t_animation (looping) when one is given.
	 */
	public static c_SpineNode m_CreateSpineNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_scaleX,float t_scaleY,String t_fileName,String t_atlasName,String t_animation,String t_skin,int t_color){
		c_SpineNode t_node=bb_std_lang.as(c_SpineNode.class,m_GetFromPool());
		t_node.p_OnCreate2(t_parent,t_tag,t_x,t_y,0.0f,0.0f,0.0f,0.0f,t_scaleX,t_scaleY,0.0f,0,1.0f,t_color);
		t_node.p_Setup(t_fileName,t_atlasName,t_animation,t_skin);
		return t_node;
	}
	/**
	 * From a spine panel, whose width and height are the node's scale.
	 */
	public static c_SpineNode m_CreateSpineNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_fileName,String t_atlasName,String t_animation,String t_skin){
		c_SpineNode t_node=bb_std_lang.as(c_SpineNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.p_Setup(t_fileName,t_atlasName,t_animation,t_skin);
		t_node.p_ScaleFromSize();
		return t_node;
	}
	final int p_ScaleFromSize(){
		float t_sx=p_Width();
		float t_sy=p_Height();
		if(t_sx>0.0f && t_sy>0.0f){
			p_SetScale(t_sx,t_sy);
			p_SetSize(0.0f,0.0f);
		}
		return 0;
	}
	@Override
	public final int p_ApplyMPanel(c_Panel t_panel,float t_duration,float t_scale){
		super.p_ApplyMPanel(t_panel,t_duration,t_scale);
		p_ScaleFromSize();
		return 0;
	}
	final int p_Setup(String t_fileName,String t_atlasName,String t_animation,String t_skin){
		m_fileName=t_fileName;
		m_atlasName=t_atlasName.length()!=0?t_atlasName:t_fileName;
		m_skin=t_skin;
		m_data=m_LoadFile(t_fileName);
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=c_ImageManager.m_GetEnImage(m_atlasName,false,true);
		if(m_image!=null){
			m_image.p_PushUse();
		}
		if(t_animation.length()!=0){
			p_SetAnimation2(t_animation,true,-1.0f,false);
		}
		return 0;
	}
	/**
	 * Files are read once and shared; a missing file gives an empty description.
	 */
	public static c_EnJsonObject m_LoadFile(String t_fileName){
		c_EnJsonObject t_data=m_files.p_Get7(t_fileName);
		if(t_data==null){
			String t_json=bb_app.g_LoadString("spine/"+t_fileName+".json");
			if(t_json.length()!=0){
				t_data=new c_EnJsonObject().m_EnJsonObject_new4(t_json);
			}else{
				t_data=new c_EnJsonObject().m_EnJsonObject_new();
			}
			m_files.p_Set65(t_fileName,t_data);
		}
		return t_data;
	}
	final c_EnJsonObject p_FindNamed(String t_list,String t_name){
		c_EnJsonArray t_array=m_data.p_GetArray(t_list);
		if(t_array==null){
			return null;
		}
		for(int t_i=0;t_i<t_array.p_Length();t_i=t_i+1){
			c_EnJsonObject t_obj=t_array.p_GetObject2(t_i);
			if(t_obj!=null && t_obj.p_Get2("name","").compareTo(t_name)==0){
				return t_obj;
			}
		}
		return null;
	}
	public final String p_Animation(){
		return m_animation;
	}
	public final boolean p_HasAnimation(String t_name){
		return p_FindNamed("animations",t_name)!=null;
	}
	/**
	 * Plays t_name from its start (t_mixTime below 0 means no mix); the same animation already
	 * playing carries on unless t_restart. A queued next animation is dropped.
	 */
	public final int p_SetAnimation2(String t_name,boolean t_loop,float t_mixTime,boolean t_restart){
		m_nextAnimation="";
		if(!t_restart && m_playing && m_animation.compareTo(t_name)==0){
			m_loop=t_loop;
			return 0;
		}
		p_Start(t_name,t_loop,t_mixTime);
		return 0;
	}
	/**
	 * t_name follows when the current animation ends its cycle (at once if nothing plays, or with
	 * t_now).
	 */
	public final int p_SetNextAnimation(String t_name,boolean t_loop,float t_mixTime,boolean t_now){
		if(t_now || !m_playing){
			p_Start(t_name,t_loop,t_mixTime);
			return 0;
		}
		m_nextAnimation=t_name;
		m_nextLoop=t_loop;
		m_mixTime=t_mixTime;
		return 0;
	}
	final int p_Start(String t_name,boolean t_loop,float t_mixTime){
		m_startCount+=1;
		m_animation=t_name;
		m_loop=t_loop;
		m_mixTime=t_mixTime<0.0f?0.0f:t_mixTime;
		m_time=.0f;
		m_nextEvent=0;
		m_events.p_Clear();
		m_duration=.0f;
		c_EnJsonObject t_anim=p_FindNamed("animations",t_name);
		if(t_anim!=null){
			m_duration=t_anim.p_Get3("duration",0.0f);
			c_EnJsonArray t_events=t_anim.p_GetArray("events");
			if(t_events!=null){
				for(int t_i=0;t_i<t_events.p_Length();t_i=t_i+1){
					c_EnJsonObject t_e=t_events.p_GetObject2(t_i);
					if(t_e!=null){
						m_events.p_Push(new c_SpineEvent().m_SpineEvent_new(t_e));
					}
				}
			}
		}
		m_playing=true;
		return 0;
	}
	public final int p_AddCallback(c_SpineEntityCallback t_callback){
		m_callbacks.p_Push(t_callback);
		return 0;
	}
	public final int p_RemoveCallback(c_SpineEntityCallback t_callback){
		m_callbacks.p_RemoveEach(t_callback);
		return 0;
	}
	/**
	 * Puts t_node on bone t_boneName, moved by the offset, scaled and turned as given; with
	 * t_autoKill it is destroyed when the animation playing now ends.
	 */
	public final int p_AddAttachment(c_BaseNode t_node,String t_name,String t_boneName,float t_offsetX,float t_offsetY,float t_scaleX,float t_scaleY,float t_rotation,boolean t_visible,boolean t_autoKill){
		if(t_node==null){
			return 0;
		}
		c_QueuedAttachment t_attachment=new c_QueuedAttachment().m_QueuedAttachment_new(t_node,t_name,t_boneName,t_offsetX,t_offsetY,t_scaleX,t_scaleY,t_rotation,t_visible,t_autoKill);
		m_attachments.p_Push(t_attachment);
		t_node.p_Parent2(this);
		t_node.p_SetScale(t_scaleX,t_scaleY);
		t_node.p_Rotation(t_rotation);
		t_node.p_Visible(t_visible);
		p_PlaceAttachment(t_attachment);
		return 0;
	}
	final int p_PlaceAttachment(c_QueuedAttachment t_attachment){
		float t_x=t_attachment.m_offsetX;
		float t_y=t_attachment.m_offsetY;
		c_EnJsonObject t_bone=p_FindNamed("bones",t_attachment.m_boneName);
		if(t_bone!=null){
			t_x+=t_bone.p_Get3("x",0.0f);
			t_y+=t_bone.p_Get3("y",0.0f);
		}
		t_attachment.m_node.p_SetPosition(t_x,t_y);
		return 0;
	}
	final int p_FireEvents(){
		while(m_nextEvent<m_events.p_Length()){
			c_SpineEvent t_event=m_events.p_Get8(m_nextEvent);
			if(t_event.m_time>m_time){
				break;
			}
			m_nextEvent+=1;
			for(int t_i=0;t_i<m_callbacks.p_Length();t_i=t_i+1){
				m_callbacks.p_Get8(t_i).p_OnSpineEvent(this,t_event);
			}
		}
		return 0;
	}
	final int p_EndOfCycle(){
		String t_ended=m_animation;
		boolean t_loop=m_loop;
		int t_starts=m_startCount;
		for(int t_i=0;t_i<m_callbacks.p_Length();t_i=t_i+1){
			m_callbacks.p_Get8(t_i).p_OnSpineAnimationComplete(this,t_ended);
		}
		if(!t_loop){
			for(int t_a=m_attachments.p_Length()-1;t_a>=0;t_a=t_a-1){
				c_QueuedAttachment t_attachment=m_attachments.p_Get8(t_a);
				if(t_attachment.m_autoKill){
					m_attachments.p_Remove(t_a);
					if(!t_attachment.m_node.p_Destroyed()){
						t_attachment.m_node.p_Destroy();
					}
				}
			}
		}
		if(m_startCount!=t_starts){
			return 0;
		}
		if(m_nextAnimation.length()!=0){
			String t_next=m_nextAnimation;
			m_nextAnimation="";
			p_Start(t_next,m_nextLoop,m_mixTime);
			return 0;
		}
		if(m_loop){
			m_time-=m_duration;
			m_nextEvent=0;
		}else{
			m_time=m_duration;
			m_playing=false;
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		if(!m_playing){
			return 0;
		}
		m_time+=t_elapsed;
		p_FireEvents();
		if(m_time>=m_duration){
			p_EndOfCycle();
			if(m_playing){
				p_FireEvents();
			}
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		if(m_image!=null){
			float t_w=(float)m_image.p_Width();
			float t_h=(float)m_image.p_Height();
			m_image.p_DrawImage2(-t_w*0.5f,-t_h*0.5f,t_w,t_h);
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
		m_fileName="";
		m_atlasName="";
		m_skin="";
		m_data=null;
		m_animation="";
		m_loop=false;
		m_duration=.0f;
		m_time=.0f;
		m_playing=false;
		m_events.p_Clear();
		m_nextEvent=0;
		m_nextAnimation="";
		m_nextLoop=false;
		m_mixTime=.0f;
		m_callbacks.p_Clear();
		m_attachments.p_Clear();
		return 0;
	}
}
