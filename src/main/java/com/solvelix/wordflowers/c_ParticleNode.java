/*
 * Plays a particle effect described by a JSON file, using one particle group and one emitter
 * control per emitter in the loaded data. Nodes come from an object pool through the static create
 * methods. These call an OnCreateParticleNode method to set up the base node, then FileName to
 * resolve and load the data. Particle data is cached per file name in a shared static map, and
 * emitter controls are recycled through a shared static stack. The node stays in an init phase
 * until its data is loaded, and OnUpdate2 reads the data once it arrives. After that, each frame
 * advances emitters and particles, applying a start delay, a one-off fast-forward and a play-speed
 * factor.
 */
package com.solvelix.wordflowers;

class c_ParticleNode extends c_BaseNode{
	c_ParticleGroup m_particleGroup=null;
	String m_fileName="";
	c_ParticleData m_particleData=null;
	/**
	 * Seconds of simulation still to fast-forward. ReadParticleData adds the data's value to it,
	 * and OnUpdate2 uses it up before the normal step.
	 */
	float m_skipForward=.0f;
	/**
	 * Holds one control per emitter of the current data. Cleared controls go to the shared unused
	 * stack instead of being dropped.
	 */
	c_Stack66 m_emitterControls=new c_Stack66().m_Stack_new();
	/**
	 * Stays true until ReadParticleData has built controls from loaded data. While it is true,
	 * IsActive reports true and Loaded reports false unless the data failed.
	 */
	boolean m_initPhase=true;
	/**
	 * When true, SetupRenderMatrix keeps only the node's position. Emitters and particles then get
	 * the node's absolute rotation and scale directly.
	 */
	boolean m_detached=true;
	boolean m_emit=true;
	/**
	 * Counts down only while the node is visible, so a hidden effect still waits its full delay
	 * once it is shown.
	 */
	float m_delayTimer=.0f;
	float m_playSpeed=1.0f;
	boolean m_destroyWhenDone=false;
	/**
	 * When true, moving a detached node passes the negated absolute movement to the alive
	 * particles in the group.
	 */
	boolean m_autoUpdateDetachedParticles=true;
	public final c_ParticleNode m_ParticleNode_new(int t_nodeType){
		super.m_BaseNode_new(t_nodeType);
		return this;
	}
	static public c_ParticleNode m_CreateParticleNode(c_BaseNode t_parent,String t_fileName){
		// Reuses a pooled node if one is available. It is placed at the origin with z-order 0 and
		// unit scale.
		c_ParticleNode t_node=bb_std_lang.as(c_ParticleNode.class, c_ParticleNode.m_GetFromPool());
		t_node.p_OnCreateParticleNode(t_parent,0,.0f,.0f,t_fileName,1.0f,1.0f);
		return t_node;
	}
	static public c_ParticleNode m_CreateParticleNode2(c_BaseNode t_parent,int t_zOrder,float t_x,float t_y,String t_fileName,float t_scaleX,float t_scaleY){
		c_ParticleNode t_node=bb_std_lang.as(c_ParticleNode.class, c_ParticleNode.m_GetFromPool());
		t_node.p_OnCreateParticleNode(t_parent,t_zOrder,t_x,t_y,t_fileName,t_scaleX,t_scaleY);
		return t_node;
	}
	/**
	 * Takes a control from the shared unused stack and re-initialises it for this node's group. A
	 * new control is allocated only when the stack is empty.
	 */
	public final int p_AddEmitterControl(c_Emitter t_emitter){
		if(m_unusedEmitterControls.p_IsEmpty()){
			m_emitterControls.p_Push516(new c_EmitterControl().m_EmitterControl_new(m_particleGroup,t_emitter));
		}else{
			m_emitterControls.p_Push516(m_unusedEmitterControls.p_Pop().p_Init37(m_particleGroup,t_emitter));
		}
		return 0;
	}
	@Override
	public final int p_ApplyMPanel(c_Panel t_panel,float t_duration, float t_scale){
		super.p_ApplyMPanel(t_panel,t_duration,t_scale);
		if(t_panel!=null){
			float t_s=t_panel.p_Width();
			if(t_s>.0f){
				p_SetScale(t_s,t_s);
			}
		}
		return 0;
	}
	/**
	 * Each control is destroyed and parked in the shared unused stack for AddEmitterControl to
	 * reuse. The list is emptied only after the loop has finished.
	 */
	public final int p_ClearEmitterControls(){
		c_Enumerator14 t_enumerator=m_emitterControls.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EmitterControl t_emitterControl=t_enumerator.p_NextObject();
			t_emitterControl.p_Destroy();
			m_unusedEmitterControls.p_Push516(t_emitterControl);
		}
		m_emitterControls.p_Clear();
		return 0;
	}
	public final int p_DelayFX(float t_delay){
		// A negative delay becomes zero, so the effect starts at once.
		if(t_delay<.0f){
			t_delay=.0f;
		}
		m_delayTimer=t_delay;
		return 0;
	}
	public final boolean p_DestroyWhenDone(){
		return m_destroyWhenDone;
	}
	public final int p_DestroyWhenDone2(boolean t_destroyWhenDone){
		m_destroyWhenDone=t_destroyWhenDone;
		return 0;
	}
	public final boolean p_Detached(){
		return m_detached;
	}
	public final int p_Detached2(boolean t_detached){
		m_detached=t_detached;
		// Asks the render node for a matrix update, because SetupRenderMatrix builds the matrix
		// differently in each mode.
		if(p_RenderNode()!=null){
			p_RenderNode().p_MatrixNeedsUpdate(false);
		}
		return 0;
	}
	public final int p_Emit(boolean t_emit){
		m_emit=t_emit;
		return 0;
	}
	public final boolean p_Emit2(){
		return m_emit;
	}
	/**
	 * The name gets ".json" appended and the shared folder prefixed. For example, "spark" with
	 * folder "fx/" becomes "fx/spark.json".
	 */
	public final int p_FileName(String t_fileName){
		if(t_fileName.endsWith(".json")==false){
			t_fileName=t_fileName+".json";
		}
		if(t_fileName.startsWith(m_folder)==false){
			t_fileName=m_folder+t_fileName;
		}
		// If the resolved name is already current, nothing is reloaded.
		if(m_fileName.compareTo(t_fileName)==0){
			return 0;
		}
		m_fileName=t_fileName;
		m_particleData=c_ParticleNode.m_LoadParticleData(t_fileName);
		// If the data is already loaded it is read at once. Otherwise the node is reset and left
		// in the init phase, and OnUpdate2 finishes the load later.
		if(m_particleData.p_Loaded()){
			p_ReadParticleData();
		}else{
			p_ResetAll();
			m_initPhase=true;
		}
		return 0;
	}
	public final String p_FileName2(){
		return m_fileName;
	}
	/**
	 * Reports active while initialising, while any particle is alive, or while emitting with at
	 * least one active control. OnUpdate2 uses this to destroy finished effects when
	 * DestroyWhenDone is set.
	 */
	public final boolean p_IsActive(){
		if(m_initPhase){
			return true;
		}
		if(m_particleGroup.p_AliveParticles()>0){
			return true;
		}
		if(m_emit){
			c_Enumerator14 t_enumerator=m_emitterControls.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_EmitterControl t_control=t_enumerator.p_NextObject();
				if(t_control.p_IsActive()!=0){
					return true;
				}
			}
		}
		return false;
	}
	@Override
	public final boolean p_Loaded(){
		// Failed data counts as loaded. Otherwise the node is loaded only once it is past the init
		// phase and every control reports loaded.
		if(m_particleData.p_Failed()){
			return true;
		}
		if(m_initPhase){
			return false;
		}
		c_Enumerator14 t_enumerator=m_emitterControls.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EmitterControl t_control=t_enumerator.p_NextObject();
			if(t_control.p_Loaded()==false){
				return false;
			}
		}
		return true;
	}
	public final int p_OnCreateParticleNode(c_BaseNode t_parent,int t_zOrder,float t_x,float t_y,String t_fileName,float t_scaleX,float t_scaleY){
		// Anchors the node at its centre (0.5, 0.5). The particle group is created only once and
		// survives pool reuse, because OnDestroy just resets its particles.
		super.p_OnCreate2(t_parent,t_zOrder,t_x,t_y,0.0f,0.0f,0.5f,0.5f,t_scaleX,t_scaleY,0.0f,0,1.0f,16777215);
		p_RenderNode().p_FastRenderMatrix(false);
		if(m_particleGroup==null){
			m_particleGroup=new c_ParticleGroup().m_ParticleGroup_new(this);
		}
		p_FileName(t_fileName);
		p_RenderNode().p_VerifyMatrix();
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		// Returns a pooled node to its fresh state. Clearing the file name makes FileName reload
		// the data on reuse, even for the same file.
		m_particleGroup.p_ResetParticles();
		p_ClearEmitterControls();
		m_detached=true;
		m_emit=true;
		m_initPhase=true;
		m_fileName="";
		m_delayTimer=.0f;
		m_playSpeed=1.0f;
		m_destroyWhenDone=false;
		m_autoUpdateDetachedParticles=true;
		m_skipForward=.0f;
		return 0;
	}
	@Override
	public final int p_OnRender(){
		m_particleGroup.p_Render2();
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_dt){
		super.p_OnUpdate2(t_dt);
		if(m_delayTimer>.0f && p_Visible2()){
			m_delayTimer-=t_dt;
		}
		// Finishes a deferred load. Nothing else runs until the data reports loaded.
		if(m_initPhase){
			if(m_particleData.p_Loaded()==false){
				return 0;
			}
			p_ReadParticleData();
		}
		// Waits as well until every emitter control is loaded.
		c_Enumerator14 t_enumerator=m_emitterControls.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EmitterControl t_control=t_enumerator.p_NextObject();
			if(t_control.p_Loaded()==false){
				return 0;
			}
		}
		if(p_Visible2()==false){
			return 0;
		}
		if(m_delayTimer>.0f){
			return 0;
		}
		if(m_emit){
			// Fast-forward the effect in steps of at most 0.1 seconds
			while(m_skipForward>.0f){
				// For example, 0.25 seconds runs as steps of 0.1, 0.1 and about 0.05. The skip
				// only happens while emitting; otherwise it stays pending.
				if(m_skipForward<.1f){
					p_UpdateParticles(m_skipForward);
					m_skipForward=.0f;
				}else{
					p_UpdateParticles(.1f);
					m_skipForward-=.1f;
				}
			}
		}
		// Only this normal step is scaled by play speed. For example, dt 0.016 at speed 0.5
		// advances 0.008 seconds, while the fast-forward above is never scaled.
		p_UpdateParticles(t_dt*m_playSpeed);
		if(m_destroyWhenDone && p_IsActive()==false){
			p_Destroy();
		}
		return 0;
	}
	public final float p_PlaySpeed(){
		return m_playSpeed;
	}
	public final int p_PlaySpeed2(float t_playSpeed){
		m_playSpeed=t_playSpeed;
		return 0;
	}
	/**
	 * Clears particles, sets the group's capacity and adds the data's skip-forward to any pending
	 * amount. It then replaces the controls with one per emitter and leaves the init phase. If the
	 * data is not loaded, none of this happens.
	 */
	public final int p_ReadParticleData(){
		if(m_particleData.p_Loaded()){
			m_particleGroup.p_ResetParticles();
			m_particleGroup.p_MaxParticles2(m_particleData.p_MaxParticles());
			m_skipForward=m_skipForward+m_particleData.p_SkipForward();
			p_ClearEmitterControls();
			c_Enumerator13 t_enumerator=m_particleData.m_emitters.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_Emitter t_emitter=t_enumerator.p_NextObject();
				p_AddEmitterControl(t_emitter);
			}
			p_RenderNode().p_VerifyMatrix();
			m_initPhase=false;
		}
		return 0;
	}
	public final int p_ResetAll(){
		p_ResetEmitters();
		if((m_particleData)!=null){
			// Unlike ReadParticleData, this replaces any pending skip-forward with the data's
			// value instead of adding to it.
			m_skipForward=m_particleData.p_SkipForward();
		}
		m_particleGroup.p_ResetParticles();
		return 0;
	}
	public final int p_ResetEmitters(){
		c_Enumerator14 t_enumerator=m_emitterControls.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_EmitterControl t_emitterControl=t_enumerator.p_NextObject();
			t_emitterControl.p_Reset();
		}
		return 0;
	}
	@Override
	public final int p_SetParentMatrix(){
		// An attached node applies the base parent matrix first. Then, in both modes, the parent's
		// render matrix becomes current and the parent's extra scale and offset are undone.
		if(m_detached==false){
			super.p_SetParentMatrix();
		}
		c_BaseNode t_parent=p_Parent();
		if(t_parent!=null){
			bb_graphics_wrappedmojo2.g_SetMatrix(t_parent.p_RenderNode().p_RenderMatrix());
			float t_xFactor=t_parent.p_ExtraScaleX();
			float t_yFactor=t_parent.p_ExtraScaleY();
			if(t_xFactor!=0.0f || t_yFactor!=0.0f){
				// For example, an extra scale of 2 gives Scale(0.5). A zero factor on one axis
				// uses 1 on that axis.
				bb_graphics_wrappedmojo2.g_Scale(t_xFactor!=0.0f?1.0f/t_xFactor:1.0f,t_yFactor!=0.0f?1.0f/t_yFactor:1.0f);
			}
			float t_xOffset=t_parent.p_ExtraOffsetX();
			float t_yOffset=t_parent.p_ExtraOffsetY();
			if(t_xOffset!=0.0f || t_yOffset!=0.0f){
				bb_graphics_wrappedmojo2.g_Translate(-t_xOffset,-t_yOffset);
			}
		}
		return 0;
	}
	@Override
	public final int p_SetupRenderMatrix(){
		float[] t_m=null;
		if(m_detached==false){
			super.p_SetupRenderMatrix();
		}else{
			// The push and pop pair leaves the global graphics matrix as it was. Only the computed
			// copy is stored on the render node.
			bb_graphics_wrappedmojo2.g_PushMatrix();
			p_SetParentMatrix();
			p_MatrixAddPosition();
			t_m=bb_graphics_wrappedmojo2.g_GetMatrix();
			// Detached particles keep only the position; rotation and scale are reset
			t_m[0]=1.0f;
			t_m[1]=0.0f;
			t_m[2]=0.0f;
			t_m[3]=1.0f;
			p_RenderNode().p_Matrix2(t_m);
			bb_graphics_wrappedmojo2.g_PopMatrix();
		}
		return 0;
	}
	@Override
	public final int p_UpdateAbsoluteXY(float t_offsetX,float t_offsetY){
		// The absolute position is sampled before the base update so the movement can be measured
		// afterwards.
		float t_preX=p_AbsoluteX();
		float t_preY=p_AbsoluteY();
		super.p_UpdateAbsoluteXY(t_offsetX,t_offsetY);
		if(m_autoUpdateDetachedParticles==false){
			return 0;
		}
		if(m_initPhase==false){
			if(m_detached){
				if(m_particleGroup!=null){
					if(m_particleGroup.p_AliveParticles()>0){
						m_particleGroup.p_DeltaX(t_preX-p_AbsoluteX());
						m_particleGroup.p_DeltaY(t_preY-p_AbsoluteY());
					}
				}
			}
		}
		return 0;
	}
	public final int p_UpdateParticles(float t_dt){
		// Emitters advance only while emitting, but existing particles keep updating either way.
		// Detached nodes pass the negated absolute rotation and absolute scale; attached nodes
		// pass 0 rotation and unit scale.
		if(m_emit){
			p_RenderNode().p_VerifyMatrix();
			c_Enumerator14 t_enumerator=m_emitterControls.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_EmitterControl t_emitterControl=t_enumerator.p_NextObject();
				if(m_detached){
					t_emitterControl.p_Update7(t_dt,-p_AbsoluteRotation(),p_AbsoluteScaleX(),p_AbsoluteScaleY());
				}else{
					t_emitterControl.p_Update7(t_dt,0.0f,1.0f,1.0f);
				}
			}
		}
		if(m_detached){
			m_particleGroup.p_Update6(t_dt,p_AbsoluteScaleX(),p_AbsoluteScaleY());
		}else{
			m_particleGroup.p_Update6(t_dt,1.0f,1.0f);
		}
		return 0;
	}
	/**
	 * Shared across all particle nodes and keyed by resolved file name. The shown methods only
	 * ever add entries to it.
	 */
	static c_StringEnMap7 m_particleDataMap;
	/**
	 * Folder prefix that FileName puts in front of every name.
	 */
	static String m_folder;
	static public String m_GetFolder(){
		return c_ParticleNode.m_folder;
	}
	static public int m_SetFolder(String t_folder){
		c_ParticleNode.m_folder=t_folder;
		return 0;
	}
	static public c_ParticleData m_LoadParticleData(String t_fileName){
		// Creates and caches a data object the first time a name is requested. Later nodes with
		// that name share the object whether or not it has finished loading.
		c_ParticleData t_particleData=c_ParticleNode.m_particleDataMap.p_Get7(t_fileName);
		if(t_particleData==null){
			t_particleData=new c_ParticleData().m_ParticleData_new(t_fileName,"");
			c_ParticleNode.m_particleDataMap.p_Set67(t_fileName,t_particleData);
		}
		return t_particleData;
	}
	/**
	 * Emitter controls released by any particle node, available for AddEmitterControl to reuse.
	 */
	static c_Stack66 m_unusedEmitterControls;
	static public Object m_GetFromPool(){
		// Pool 10 holds released particle nodes. A new node of type 10 is built only when the pool
		// is empty.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(10);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ParticleNode().m_ParticleNode_new(10);
	}
	static public c_ParticleNode m_CreateParticleNode3(c_BaseNode t_parent,int t_zOrder,c_Panel t_panel,String t_fileName){
		c_ParticleNode t_node=bb_std_lang.as(c_ParticleNode.class, c_ParticleNode.m_GetFromPool());
		t_node.p_OnCreateParticleNode2(t_parent,t_zOrder,t_panel,t_fileName);
		return t_node;
	}
	public final int p_OnCreateParticleNode2(c_BaseNode t_parent,int t_zOrder,c_Panel t_panel,String t_fileName){
		super.p_OnCreate3(t_parent,t_zOrder,t_panel,0.5f,0.5f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		p_RenderNode().p_FastRenderMatrix(false);
		// In panel-based creation, the panel's width and height become the scale on each axis
		// whenever they are positive.
		if(p_Width()>.0f){
			p_ScaleX2(p_Width());
		}
		if(p_Height()>.0f){
			p_ScaleY2(p_Height());
		}
		if(m_particleGroup==null){
			m_particleGroup=new c_ParticleGroup().m_ParticleGroup_new(this);
		}
		p_FileName(t_fileName);
		return 0;
	}
}
