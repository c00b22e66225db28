/*
 * Draws an image clipped to a rectangle with rounded corners, as a scene node whose instances are
 * reused from an object pool. Setting the image name takes a use on an image from the image
 * manager and releases the previous one. Size, roundness and image changes only set m_polyDirty,
 * and OnRender rebuilds the polygon lazily before drawing. When auto-preserve is on, resizes and
 * moves refit the node inside its panel at the image's aspect ratio. OnUpdate2 polls an async load
 * and refreshes size and shape once it finishes.
 */
package com.solvelix.wordflowers;

class c_RoundedImageNode extends c_BaseNode{
	/**
	 * Zero position and size, so UpdateImage later sizes the node from the image itself.
	 */
	public final static c_RoundedImageNode m_CreateRoundedImageNode(c_BaseNode t_parent,String t_imageName,boolean t_async){
		c_RoundedImageNode t_node=bb_std_lang.as(c_RoundedImageNode.class,c_RoundedImageNode.m_GetFromPool());
		t_node.p_OnCreateRoundedImageNode(t_parent,0,0.0f,0.0f,0.0f,0.0f,t_imageName,16777215,1.0f,0.0f,0.0f,1.0f,1.0f,t_async);
		return t_node;
	}
	public final static c_RoundedImageNode m_CreateRoundedImageNode2(c_BaseNode t_parent,int t_nodeTag,float t_x,float t_y,float t_width,float t_height,String t_imageName,int t_color,float t_roundness,float t_originX,float t_originY,float t_scaleX,float t_scaleY,boolean t_async){
		c_RoundedImageNode t_node=bb_std_lang.as(c_RoundedImageNode.class,c_RoundedImageNode.m_GetFromPool());
		t_node.p_OnCreateRoundedImageNode(t_parent,t_nodeTag,t_x,t_y,t_width,t_height,t_imageName,t_color,t_roundness,t_originX,t_originY,t_scaleX,t_scaleY,t_async);
		return t_node;
	}
	public final static c_RoundedImageNode m_CreateRoundedImageNode3(c_BaseNode t_parent,int t_nodeTag,c_Panel t_panel,String t_imageName,int t_color,float t_roundness,float t_originX,float t_originY,float t_scaleX,float t_scaleY,boolean t_async){
		c_RoundedImageNode t_node=bb_std_lang.as(c_RoundedImageNode.class,c_RoundedImageNode.m_GetFromPool());
		t_node.p_OnCreateRoundedImageNode2(t_parent,t_nodeTag,t_panel,t_imageName,t_color,t_roundness,t_originX,t_originY,t_scaleX,t_scaleY,t_async);
		return t_node;
	}
	/**
	 * A popped instance keeps whatever OnDestroy reset it to, so every factory reinitialises it
	 * through an OnCreate method.
	 */
	public static Object m_GetFromPool(){
		c_Stack8 t_stack=c_ObjectPool.m_GetPool(38);
		if(t_stack.p_Length()>0){
			return t_stack.p_Pop();
		}
		return new c_RoundedImageNode().m_RoundedImageNode_new(38);
	}
	boolean m_async=false;
	float m_roundnessX=1.0f;
	float m_roundnessY=1.0f;
	String m_imageName="";
	c_EnImage m_image=null;
	boolean m_loading=false;
	boolean m_polyDirty=true;
	boolean m_autoPreserveImageShape=false;
	boolean m_flipY=false;
	boolean m_flipX=false;
	/**
	 * Flat polygon data with four floats per vertex: node-space x and y, then image-space x and y.
	 */
	float[] m_drawCoords=new float[0];
	public final c_RoundedImageNode m_RoundedImageNode_new(int t_state){
		super.m_BaseNode_new(t_state);
		return this;
	}
	/**
	 * Rotates the start vector (arcStartX, arcStartY) from 0 to 90 degrees in equal steps, scales
	 * it by rX and rY and offsets it by the centre, all in unit-square coordinates. It emits
	 * segments+1 vertices, so both arc ends are included; with segments 3 the angles are 0, 30, 60
	 * and 90.
	 */
	public final int p_AddArcVertices(float t_centerX,float t_centerY,float t_arcStartX,float t_arcStartY,float t_rX,float t_rY,int t_segments){
		float t_intervalAngle=90.0f/(float)t_segments;
		float t_angle=.0f;
		for(int t_pass=0;t_pass<=t_segments;t_pass+=1){
			float t_sn=(float)Math.sin((double)(t_angle*bb_std_lang.D2R));
			float t_cs=(float)Math.cos((double)(t_angle*bb_std_lang.D2R));
			p_AddWorkVertex(t_centerX+(t_arcStartX*t_cs-t_arcStartY*t_sn)*t_rX,t_centerY+(t_arcStartX*t_sn+t_arcStartY*t_cs)*t_rY);
			t_angle+=t_intervalAngle;
		}
		return 0;
	}
	/**
	 * Static scratch buffer shared by every node; GenerateDrawPoly fills, copies and clears it
	 * within a single call.
	 */
	static c_FloatEnStack m_workCoords;
	static float m_workCoordW;
	static float m_workCoordH;
	static float m_workCoordIW;
	static float m_workCoordIH;
	/**
	 * Maps a unit-square point into both spaces at once, using the node and image sizes cached by
	 * GenerateDrawPoly.
	 */
	public final int p_AddWorkVertex(float t_x,float t_y){
		m_workCoords.p_Push37(m_workCoordW*t_x);
		m_workCoords.p_Push37(m_workCoordH*t_y);
		m_workCoords.p_Push37(m_workCoordIW*t_x);
		m_workCoords.p_Push37(m_workCoordIH*t_y);
		return 0;
	}
	public final boolean p_AutoPreserveImageShape(){
		return m_autoPreserveImageShape;
	}
	/**
	 * Enabling reshapes at once; disabling restores the panel's size, if there is one, and removes
	 * the centring offsets.
	 */
	public final int p_AutoPreserveImageShape2(boolean t_enabled){
		if(m_autoPreserveImageShape!=t_enabled){
			m_autoPreserveImageShape=t_enabled;
			if(t_enabled){
				p_KeepImageShape();
			}else{
				if(p_ManagedPanel2()!=null){
					p_SetSize(p_ManagedPanel2().p_Width(),p_ManagedPanel2().p_Height());
				}
				p_ExtraOffsetX2(.0f);
				p_ExtraOffsetY2(.0f);
			}
		}
		return 0;
	}
	public final int p_FlipX(boolean t_val){
		m_flipX=t_val;
		p_UpdateImage(false);
		return 0;
	}
	public final int p_FlipY(boolean t_val){
		m_flipY=t_val;
		p_UpdateImage(false);
		return 0;
	}
	/**
	 * Requires m_image to be non-null, which OnRender checks before calling.
	 */
	public final int p_GenerateDrawPoly(){
		if(m_workCoords==null){
			m_workCoords=new c_FloatEnStack().m_FloatEnStack_new3();
		}
		m_workCoordW=(float)p_Width();
		m_workCoordH=(float)p_Height();
		m_workCoordIW=(float)m_image.p_Width();
		m_workCoordIH=(float)m_image.p_Height();
		// If either roundness is zero the corners are square and a plain four-vertex quad is used.
		if(m_roundnessX!=.0f && m_roundnessY!=.0f){
			float t_rX=m_roundnessX*0.5f;
			float t_rY=m_roundnessY*0.5f;
			int t_segments=0;
			// Larger rounded corners get more segments per arc
			float t_effectiveRadius=m_workCoordW*t_rX+m_workCoordH*t_rY;
			if(t_effectiveRadius>1024.0f){
				t_segments=32;
			}else{
				if(t_effectiveRadius>512.0f){
					t_segments=24;
				}else{
					if(t_effectiveRadius>256.0f){
						t_segments=12;
					}else{
						if(t_effectiveRadius>128.0f){
							t_segments=8;
						}else{
							if(t_effectiveRadius>64.0f){
								t_segments=6;
							}else{
								if(t_effectiveRadius>32.0f){
									t_segments=4;
								}else{
									t_segments=3;
								}
							}
						}
					}
				}
			}
			// Arcs go round the corners at (1,0), (1,1), (0,1) and (0,0) in that order; each start
			// vector is the previous one turned by 90 degrees, so the arcs join into one outline.
			p_AddArcVertices(1.0f-t_rX,t_rY,.0f,-1.0f,t_rX,t_rY,t_segments);
			p_AddArcVertices(1.0f-t_rX,1.0f-t_rY,1.0f,.0f,t_rX,t_rY,t_segments);
			p_AddArcVertices(t_rX,1.0f-t_rY,.0f,1.0f,t_rX,t_rY,t_segments);
			p_AddArcVertices(t_rX,t_rY,-1.0f,.0f,t_rX,t_rY,t_segments);
		}else{
			p_AddWorkVertex(.0f,.0f);
			p_AddWorkVertex(1.0f,.0f);
			p_AddWorkVertex(1.0f,1.0f);
			p_AddWorkVertex(.0f,1.0f);
		}
		// This is a float count, four per vertex, which matches the array length compared below.
		int t_totalVertices=m_workCoords.p_Length();
		// Reuses the existing array when the count is unchanged, so redrawing at the same segment
		// count allocates nothing.
		if(bb_std_lang.length(m_drawCoords)==t_totalVertices){
			for(int t_pass2=0;t_pass2<t_totalVertices;t_pass2+=1){
				m_drawCoords[t_pass2]=(float)m_workCoords.p_Get8(t_pass2);
			}
		}else{
			m_drawCoords=m_workCoords.p_ToArray2(0);
		}
		// Emptied so the next node's polygon starts from an empty shared buffer.
		m_workCoords.p_Clear();
		m_polyDirty=false;
		return 0;
	}
	public final float p_Height(){
		return super.p_Height();
	}
	public final int p_Height2(float t_val){
		super.p_Height2(t_val);
		m_polyDirty=true;
		return 0;
	}
	public final String p_ImageName(){
		return m_imageName;
	}
	/**
	 * An unchanged name skips the reload, so the current image keeps its use count.
	 */
	public final int p_ImageName2(String t_val){
		if(m_imageName.compareTo(t_val)==0){
			return 0;
		}
		m_imageName=t_val;
		p_UpdateImage(true);
		return 0;
	}
	/**
	 * Resets to the full panel (or current) size, then shrinks one side to the image ratio and
	 * centres it. Example: a 200x100 image in a 400x400 panel gives ratio 2, so height becomes 200
	 * with offset Y 100. A 100x200 image gives 0.5, so width becomes 200 with offset X 100.
	 */
	public final int p_KeepImageShape(){
		if(m_image!=null){
			float t_texRatio=(float)m_image.p_Width()/(float)m_image.p_Height();
			c_Panel t_panel=p_ManagedPanel2();
			float t_panW=0.0f;
			float t_panH=0.0f;
			if(t_panel!=null){
				t_panW=t_panel.p_Width();
				t_panH=t_panel.p_Height();
			}else{
				t_panW=(float)p_Width();
				t_panH=(float)p_Height();
			}
			p_Width2(t_panW);
			p_Height2(t_panH);
			float t_panRatio=t_panW/t_panH;
			float t_ratio=t_texRatio/t_panRatio;
			if(t_ratio<1.0f){
				float t_setW=t_panW*t_ratio;
				p_Width2(t_setW);
				p_ExtraOffsetX2((t_panW-t_setW)/2.0f);
			}else{
				float t_setH=t_panH/t_ratio;
				p_Height2(t_setH);
				p_ExtraOffsetY2((t_panH-t_setH)/2.0f);
			}
		}
		return 0;
	}
	/**
	 * With no image there is nothing to wait for, so this reports loaded.
	 */
	public final boolean p_Loaded(){
		if(m_image!=null){
			return m_image.p_Loaded();
		}
		return true;
	}
	/**
	 * Roundness is set before the image so the first UpdateImage already has its final dirty
	 * state; a zero-sized node then takes the image's size.
	 */
	public final int p_OnCreateRoundedImageNode(c_BaseNode t_parent,int t_nodeTag,float t_x,float t_y,float t_width,float t_height,String t_imageName,int t_color,float t_roundness,float t_originX,float t_originY,float t_scaleX,float t_scaleY,boolean t_async){
		super.p_OnCreate2(t_parent,t_nodeTag,t_x,t_y,t_width,t_height,t_originX,t_originY,t_scaleX,t_scaleY,0.0f,0,1.0f,16777215);
		m_async=t_async;
		p_SetRoundness(t_roundness,-1.0f);
		p_ImageName2(t_imageName);
		p_Color2(t_color);
		return 0;
	}
	public final int p_OnCreateRoundedImageNode2(c_BaseNode t_parent,int t_nodeTag,c_Panel t_panel,String t_imageName,int t_color,float t_roundness,float t_originX,float t_originY,float t_scaleX,float t_scaleY,boolean t_async){
		super.p_OnCreate3(t_parent,t_nodeTag,t_panel,t_originX,t_originY,t_scaleX,t_scaleY,0.0f,0,1.0f,16777215);
		m_async=t_async;
		// A y roundness of -1 copies the x value, giving equal corners.
		p_SetRoundness(t_roundness,-1.0f);
		p_ImageName2(t_imageName);
		p_Color2(t_color);
		return 0;
	}
	/**
	 * Releases the image's use and returns every field to its default so the pooled instance can
	 * be reused cleanly.
	 */
	public final int p_OnDestroy(){
		if(m_image!=null){
			m_image.p_PopUse();
		}
		m_image=null;
		m_imageName="";
		m_loading=false;
		m_autoPreserveImageShape=false;
		m_flipX=false;
		m_flipY=false;
		m_roundnessX=1.0f;
		m_roundnessY=1.0f;
		m_polyDirty=true;
		return 0;
	}
	public final int p_OnRender(){
		if(m_image!=null){
			if(m_polyDirty){
				p_GenerateDrawPoly();
			}
			m_image.p_DrawImagePoly(m_drawCoords);
		}
		return 0;
	}
	public final int p_OnResize(){
		if(m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		return 0;
	}
	/**
	 * After an async image finishes, UpdateImage(false) reapplies sizing, shape and the dirty flag
	 * using the loaded dimensions.
	 */
	public final int p_OnUpdate2(float t_elapsed){
		if(m_image!=null && m_loading){
			if(!m_image.p_Loading()){
				m_loading=false;
				p_UpdateImage(false);
			}
		}
		super.p_OnUpdate2(t_elapsed);
		return 0;
	}
	public final int p_SetPosition(float t_x,float t_y){
		super.p_SetPosition(t_x,t_y);
		if(m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		return 0;
	}
	/**
	 * x is clamped to [0,1], and a negative y copies x; for example (1.5, -1) becomes (1, 1).
	 */
	public final int p_SetRoundness(float t_xVal,float t_yVal){
		if(t_xVal<.0f){
			t_xVal=.0f;
		}
		if(t_xVal>1.0f){
			t_xVal=1.0f;
		}
		if(t_yVal<.0f){
			t_yVal=t_xVal;
		}else{
			if(t_yVal<.0f){
				t_yVal=.0f;
			}
			if(t_yVal>1.0f){
				t_yVal=1.0f;
			}
		}
		m_roundnessX=t_xVal;
		m_roundnessY=t_yVal;
		m_polyDirty=true;
		return 0;
	}
	public final int p_SetSize(float t_width,float t_height){
		super.p_SetSize(t_width,t_height);
		if(m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		return 0;
	}
	/**
	 * Passing true swaps images: it releases the old use, takes a use on the new one, and flags
	 * loading if it is still loading. Both paths then size a 0x0 node to the image, refit the
	 * shape if enabled, and mark the polygon dirty.
	 */
	public final int p_UpdateImage(boolean t_reloadImage){
		if(t_reloadImage){
			if(m_image!=null){
				m_image.p_PopUse();
			}
			m_image=null;
			m_loading=false;
			if(m_imageName.length()!=0){
				m_image=c_ImageManager.m_GetEnImage(m_imageName,m_async,true);
				if(m_image!=null){
					m_image.p_PushUse();
				}
				if(m_image!=null && m_image.p_Loading()){
					m_loading=true;
				}
			}
		}
		// A node is only auto-sized when both dimensions are zero; one explicit dimension prevents
		// it.
		if(p_Width()==0.0f && p_Height()==0.0f){
			if(m_image!=null){
				p_SetSize(m_image.p_Width(),m_image.p_Height());
			}
		}
		if(m_autoPreserveImageShape){
			p_KeepImageShape();
		}
		m_polyDirty=true;
		return 0;
	}
	public final float p_Width(){
		return super.p_Width();
	}
	public final int p_Width2(float t_val){
		super.p_Width2(t_val);
		m_polyDirty=true;
		return 0;
	}
}
