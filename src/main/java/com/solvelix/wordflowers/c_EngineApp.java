package com.solvelix.wordflowers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * The app behind the scenes. It keeps the scene list, runs every scene each frame (timers,
 * actions, updates), draws them in scene Z order with the nodes that have a global Z in between,
 * routes touches to the topmost touchable scene and the back key to the scenes from the top
 * down, and knows the screen: device size, safe-area offsets, density and the layout scale.
 */
class c_EngineApp extends c_App{
	static final float m_BASE_WIDTH=640.0f;
	static final float m_BASE_HEIGHT=960.0f;

	static c_EnList3 m_scenes=new c_EnList3().m_EnList_new();
	static c_Stack7 m_pendingDestroy=new c_Stack7().m_Stack_new();
	static c_BaseNode m_touchNode;
	static c_Scene m_touchScene;
	static boolean m_touchWasDown;
	static float m_touchX;
	static float m_touchY;
	static float m_lastTouchX;
	static float m_lastTouchY;
	static int m_lastMillisecs;
	static float m_elapsed;
	static int m_updateNumber;
	static boolean m_showFps;
	static int m_fpsFrames;
	static int m_fpsTime;
	static int m_fps;
	static int m_sendResponse;
	static boolean m_sendPending;
	static int m_DeviceLeftOffset;
	static int m_DeviceTopOffset;
	static int m_DeviceHeightDelta;
	static int m_lastDeviceWidth;
	static int m_lastDeviceHeight;

	public final c_EngineApp m_EngineApp_new(){
		super.m_App_new();
		return this;
	}

	// ---- app hooks ----

	@Override
	public int p_OnCreate(){
		m_lastMillisecs=bb_app.g_Millisecs();
		m_fpsTime=m_lastMillisecs;
		m_UpdateDeviceMetrics();
		return 0;
	}
	/**
	 * One frame: elapsed time, screen changes, touches, keys, every scene's update, then the
	 * deferred node commands and scene teardowns.
	 */
	@Override
	public int p_OnUpdate(){
		int t_now=bb_app.g_Millisecs();
		int t_delta=t_now-m_lastMillisecs;
		m_lastMillisecs=t_now;
		if(t_delta<0){
			t_delta=0;
		}
		// A long stall (a suspend or a slow load) counts as a quarter second, so animations do not
		// jump to their end.
		if(t_delta>250){
			t_delta=250;
		}
		m_elapsed=(float)t_delta*0.001f;
		m_updateNumber+=1;
		if(bb_app.g_DeviceWidth()!=m_lastDeviceWidth || bb_app.g_DeviceHeight()!=m_lastDeviceHeight){
			p_OnResize();
		}
		m_UpdateTouch();
		m_UpdateKeys();
		c_Stack7 t_sorted=m_SortedScenes();
		for(int t_i=0;t_i<t_sorted.m_length;t_i=t_i+1){
			c_Scene t_scene=t_sorted.p_Get8(t_i);
			if(!t_scene.m_killed && !t_scene.p_Destroyed()){
				t_scene.p_Update(m_elapsed);
			}
		}
		c_Timer.m_UpdateAll(m_elapsed);
		c_BaseNode.m_RunCommands();
		m_DestroyPending();
		return 0;
	}
	/**
	 * Draws the scenes and the global-Z nodes, lowest Z first; at equal Z scenes come first.
	 */
	@Override
	public int p_OnRender(){
		bb_graphics_wrappedmojo2.g_Cls(0.0f,0.0f,0.0f);
		c_Stack350 t_layers=m_Layers();
		c_RenderNode.m_BeginChain();
		for(int t_i=0;t_i<t_layers.m_length;t_i=t_i+1){
			Object t_layer=t_layers.p_Get8(t_i);
			if(t_layer instanceof c_Scene){
				c_Scene t_scene=(c_Scene)t_layer;
				if(t_scene.m_sceneNode!=null){
					c_RenderNode.m_globalRoot=null;
					t_scene.m_sceneNode.p_RenderNode().p_RenderSetup();
				}
			}else{
				c_BaseNode t_node=(c_BaseNode)t_layer;
				if(t_node.p_VisibleInTree()){
					c_RenderNode.m_globalRoot=t_node;
					t_node.p_RenderNode().p_RenderSetup();
				}
			}
		}
		c_RenderNode.m_globalRoot=null;
		c_RenderNode.m_RenderChain((float)m_DeviceLeftOffset,(float)m_DeviceTopOffset);
		bb_graphics_wrappedmojo2.g_SetMatrix(c_RenderNode.m_Identity());
		bb_graphics_wrappedmojo2.g_SetAlpha(1.0f);
		bb_graphics_wrappedmojo2.g_SetColor(255.0f,255.0f,255.0f);
		m_fpsFrames+=1;
		int t_now=bb_app.g_Millisecs();
		if(t_now-m_fpsTime>=1000){
			m_fps=m_fpsFrames;
			m_fpsFrames=0;
			m_fpsTime=t_now;
			if(m_showFps){
				bb_std_lang.print("FPS: "+m_fps);
			}
		}
		return 0;
	}
	/**
	 * A back press that no scene takes goes to the app's default: it closes.
	 */
	@Override
	public int p_OnBack(){
		if(m_CallOnBack()==0){
			super.p_OnBack();
		}
		return 0;
	}
	@Override
	public int p_OnSuspend(){
		if(m_touchNode!=null){
			m_touchNode.p_TouchCancel();
		}
		m_touchNode=null;
		m_touchScene=null;
		m_touchWasDown=false;
		c_Stack7 t_sorted=m_SortedScenes();
		for(int t_i=0;t_i<t_sorted.m_length;t_i=t_i+1){
			c_Scene t_scene=t_sorted.p_Get8(t_i);
			if(!t_scene.p_Destroyed()){
				t_scene.p_OnSuspend();
			}
		}
		return 0;
	}
	/**
	 * Back from the background: the first frame gets no time jump. A pending email or text is
	 * taken as sent once the player is back.
	 */
	@Override
	public int p_OnResume(){
		m_lastMillisecs=bb_app.g_Millisecs();
		if(m_sendPending){
			m_sendPending=false;
			m_sendResponse=1;
		}
		c_Stack7 t_sorted=m_SortedScenes();
		for(int t_i=0;t_i<t_sorted.m_length;t_i=t_i+1){
			c_Scene t_scene=t_sorted.p_Get8(t_i);
			if(!t_scene.p_Destroyed()){
				t_scene.p_OnResume();
			}
		}
		return 0;
	}
	@Override
	public int p_OnResize(){
		m_UpdateDeviceMetrics();
		c_Stack7 t_sorted=m_SortedScenes();
		for(int t_i=0;t_i<t_sorted.m_length;t_i=t_i+1){
			c_Scene t_scene=t_sorted.p_Get8(t_i);
			if(!t_scene.p_Destroyed() && t_scene.m_sceneNode!=null){
				t_scene.p_HandleResize();
			}
		}
		return 0;
	}

	// ---- scenes ----

	/**
	 * Adds a scene at its own Z order (0 unless set).
	 */
	public static int m_AddScene(c_Scene t_scene){
		if(t_scene==null || t_scene.p_Destroyed()){
			return 0;
		}
		t_scene.m_killed=false;
		if(!m_scenes.p_Contains(t_scene)){
			m_scenes.p_AddLast(t_scene);
		}
		return 0;
	}
	/**
	 * Adds a dialog in front of every scene: its Z order is one above the highest.
	 */
	public static int m_AddForegroundScene(c_Scene t_scene){
		if(t_scene==null || t_scene.p_Destroyed()){
			return 0;
		}
		int t_z=0;
		c_Enumerator5 t_e=m_scenes.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Scene t_other=t_e.p_NextObject();
			if(t_other!=t_scene && !t_other.m_killed && t_other.p_GetSceneZOrder()>=t_z){
				t_z=t_other.p_GetSceneZOrder()+1;
			}
		}
		t_scene.p_SetSceneZOrder(t_z);
		t_scene.m_foreground=true;
		m_AddScene(t_scene);
		return 0;
	}
	/**
	 * Takes a dialog out of the scene list; with t_destroy it is torn down after this frame.
	 */
	public static int m_RemoveForegroundScene(c_Scene t_scene,boolean t_destroy){
		if(t_scene==null){
			return 0;
		}
		m_scenes.p_RemoveFirst(t_scene);
		if(m_touchScene==t_scene){
			m_CancelTouch();
		}
		if(t_destroy){
			t_scene.m_killed=true;
			if(!m_pendingDestroy.p_Contains(t_scene)){
				m_pendingDestroy.p_Push(t_scene);
			}
		}
		return 0;
	}
	/**
	 * Removes a scene and tears it down after this frame's updates.
	 */
	public static int m_KillScene(c_Scene t_scene){
		return m_RemoveForegroundScene(t_scene,true);
	}
	static int m_RemoveSceneFromList(c_Scene t_scene){
		m_scenes.p_RemoveFirst(t_scene);
		return 0;
	}
	static int m_DestroyPending(){
		while(!m_pendingDestroy.p_IsEmpty()){
			c_Scene t_scene=m_pendingDestroy.p_Get8(0);
			m_pendingDestroy.p_Remove(0);
			t_scene.p_Destroy();
		}
		return 0;
	}
	public static c_EnList3 m_GetScenes(){
		return m_scenes;
	}
	/**
	 * The live scenes in Z order, lowest first; equal Z keeps the order they were added in.
	 */
	static c_Stack7 m_SortedScenes(){
		c_Stack7 t_sorted=new c_Stack7().m_Stack_new();
		c_Enumerator5 t_e=m_scenes.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Scene t_scene=t_e.p_NextObject();
			if(!t_scene.m_killed && !t_scene.p_Destroyed()){
				// goes in after every scene of lower or equal Z
				int t_at=t_sorted.m_length;
				while(t_at>0 && t_sorted.p_Get8(t_at-1).p_GetSceneZOrder()>t_scene.p_GetSceneZOrder()){
					t_at-=1;
				}
				t_sorted.p_Insert(t_at,t_scene);
			}
		}
		return t_sorted;
	}
	/**
	 * The draw order: scenes and global-Z nodes by Z, scenes first at equal Z.
	 */
	static c_Stack350 m_Layers(){
		c_Stack7 t_scenes=m_SortedScenes();
		c_Stack12 t_found=new c_Stack12().m_Stack_new();
		for(int t_i=0;t_i<t_scenes.m_length;t_i=t_i+1){
			c_Scene t_scene=t_scenes.p_Get8(t_i);
			if(t_scene.m_sceneNode!=null){
				t_scene.m_sceneNode.p_CollectGlobalZ(t_found);
			}
		}
		// sorted by global Z, equal Z in the order found
		c_Stack12 t_globals=new c_Stack12().m_Stack_new();
		for(int t_i2=0;t_i2<t_found.m_length;t_i2=t_i2+1){
			c_BaseNode t_node=t_found.p_Get8(t_i2);
			int t_at=t_globals.m_length;
			while(t_at>0 && t_globals.p_Get8(t_at-1).p_GlobalZ2()>t_node.p_GlobalZ2()){
				t_at-=1;
			}
			t_globals.p_Insert(t_at,t_node);
		}
		c_Stack350 t_layers=new c_Stack350().m_Stack_new();
		int t_g=0;
		for(int t_i3=0;t_i3<t_scenes.m_length;t_i3=t_i3+1){
			c_Scene t_scene=t_scenes.p_Get8(t_i3);
			while(t_g<t_globals.m_length && t_globals.p_Get8(t_g).p_GlobalZ2()<t_scene.p_GetSceneZOrder()){
				t_layers.p_Push(t_globals.p_Get8(t_g));
				t_g+=1;
			}
			t_layers.p_Push(t_scene);
		}
		while(t_g<t_globals.m_length){
			t_layers.p_Push(t_globals.p_Get8(t_g));
			t_g+=1;
		}
		return t_layers;
	}

	// ---- back key and keyboard ----

	/**
	 * Offers the back key to the scenes from the top down until one takes it: 1 when one did.
	 */
	public static int m_CallOnBack(){
		c_Stack7 t_scenes=m_SortedScenes();
		for(int t_i=t_scenes.m_length-1;t_i>=0;t_i--){
			c_Scene t_scene=t_scenes.p_Get8(t_i);
			if(!t_scene.p_Destroyed() && t_scene.p_OnBack()){
				return 1;
			}
		}
		return 0;
	}
	static int m_UpdateKeys(){
		int t_char=bb_input.g_GetChar();
		while(t_char!=0){
			String t_text=String.valueOf((char)t_char);
			// The focused node (a text input) gets keys before the scenes.
			c_BaseNode t_focus=c_BaseNode.m_focusNode;
			if(t_focus!=null && !t_focus.p_Destroyed() && t_focus.p_OnKeyboardInput(t_text)){
				t_char=bb_input.g_GetChar();
				continue;
			}
			c_Stack7 t_scenes=m_SortedScenes();
			for(int t_i=t_scenes.m_length-1;t_i>=0;t_i--){
				c_Scene t_scene=t_scenes.p_Get8(t_i);
				if(t_scene.p_GetTouchable() && t_scene.p_OnKeyboardInput(t_text)){
					break;
				}
			}
			t_char=bb_input.g_GetChar();
		}
		return 0;
	}

	// ---- touch ----

	/**
	 * A press goes to the node under the finger: global-Z nodes first, then the scenes from the top
	 * down (touchable ones only); a dialog's scene node takes a press that misses its nodes. That
	 * node then gets the moves and the release, wherever the finger goes.
	 */
	static int m_UpdateTouch(){
		boolean t_down=bb_input.g_TouchDown(0)!=0;
		float t_x=bb_input.g_TouchX(0)-(float)m_DeviceLeftOffset;
		float t_y=bb_input.g_TouchY(0)-(float)m_DeviceTopOffset;
		if(t_down){
			m_touchX=t_x;
			m_touchY=t_y;
		}
		if(t_down && !m_touchWasDown){
			m_touchWasDown=true;
			m_lastTouchX=t_x;
			m_lastTouchY=t_y;
			m_StartTouch(t_x,t_y);
		}else if(t_down){
			if(m_touchNode!=null && !m_touchNode.p_Destroyed() && (t_x!=m_lastTouchX || t_y!=m_lastTouchY)){
				m_touchNode.p_OnTouchMove(t_x,t_y);
			}
			m_lastTouchX=t_x;
			m_lastTouchY=t_y;
		}else if(m_touchWasDown){
			m_touchWasDown=false;
			c_BaseNode t_node=m_touchNode;
			m_touchNode=null;
			m_touchScene=null;
			if(t_node!=null && !t_node.p_Destroyed()){
				t_node.p_DoTouchUp(m_touchX,m_touchY);
			}
		}
		return 0;
	}
	static int m_StartTouch(float t_x,float t_y){
		m_touchNode=null;
		m_touchScene=null;
		c_Stack350 t_layers=m_Layers();
		for(int t_i=t_layers.m_length-1;t_i>=0;t_i--){
			Object t_layer=t_layers.p_Get8(t_i);
			if(t_layer instanceof c_BaseNode){
				c_BaseNode t_global=(c_BaseNode)t_layer;
				c_Scene t_owner=t_global.p_Scene2();
				// An icon lifted over a dialog (a tutorial pointing at it) is tapped there whatever
				// the icon bar's own flag; an app scene's lifted nodes still follow their scene.
				if(!t_global.p_VisibleInTree() || t_owner instanceof c_AppScene && !t_owner.m_touchable){
					continue;
				}
				c_BaseNode t_found=t_global.p_FindTouchNode(t_x,t_y);
				if(t_found!=null){
					m_BeginTouch(t_found,t_found.p_Scene2(),t_x,t_y);
					return 0;
				}
				continue;
			}
			c_Scene t_scene=(c_Scene)t_layer;
			if(!m_TakesTouches(t_scene) || t_scene.m_sceneNode==null || !t_scene.m_sceneNode.p_Visible2()){
				continue;
			}
			c_BaseNode t_found=t_scene.m_sceneNode.p_FindTouchNode(t_x,t_y);
			if(t_found==null){
				// A dialog keeps touches that miss its nodes from the scenes below; other scenes
				// (the icon bar over the game) let them through.
				if(!t_scene.m_foreground){
					continue;
				}
				t_found=t_scene.m_sceneNode;
			}
			m_BeginTouch(t_found,t_scene,t_x,t_y);
			return 0;
		}
		return 0;
	}
	/**
	 * An app scene that is not touchable (mid-transition, busy) takes no touches. The icon bar's
	 * flag only matters over a dialog: the dialogs make it touchable while they raise it over
	 * themselves and untouchable again as they close, and with no dialog open its icons work.
	 */
	static boolean m_TakesTouches(c_Scene t_scene){
		if(t_scene.p_GetTouchable()){
			return true;
		}
		if(t_scene instanceof c_AppScene){
			return false;
		}
		c_Enumerator5 t_e=m_scenes.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Scene t_other=t_e.p_NextObject();
			if(t_other.m_foreground && !t_other.m_killed && !t_other.p_Destroyed()){
				return false;
			}
		}
		return true;
	}
	/**
	 * True while a live dialog is in front of t_scene: a higher Z, or the same Z and added later.
	 */
	static boolean m_IsCovered(c_Scene t_scene){
		boolean t_after=false;
		c_Enumerator5 t_e=m_scenes.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Scene t_other=t_e.p_NextObject();
			if(t_other==t_scene){
				t_after=true;
			}else if(t_other.m_foreground && !t_other.m_killed && !t_other.p_Destroyed() && (t_other.p_GetSceneZOrder()>t_scene.p_GetSceneZOrder() || t_after && t_other.p_GetSceneZOrder()==t_scene.p_GetSceneZOrder())){
				return true;
			}
		}
		return false;
	}
	static int m_BeginTouch(c_BaseNode t_node,c_Scene t_scene,float t_x,float t_y){
		if(c_BaseNode.m_focusNode!=null && c_BaseNode.m_focusNode!=t_node){
			c_BaseNode.m_ReleaseFocus(true);
		}
		m_touchNode=t_node;
		m_touchScene=t_scene;
		t_node.p_DoTouchDown(t_x,t_y);
		return 0;
	}
	static int m_CancelTouch(){
		c_BaseNode t_node=m_touchNode;
		m_touchNode=null;
		m_touchScene=null;
		if(t_node!=null && !t_node.p_Destroyed()){
			t_node.p_TouchCancel();
		}
		return 0;
	}
	/**
	 * The last touch position in screen space (device pixels less the safe-area offsets).
	 */
	public static float m_GetTouchX(int t_index){
		if(t_index!=0){
			return bb_input.g_TouchX(t_index)-(float)m_DeviceLeftOffset;
		}
		return m_touchX;
	}
	public static float m_GetTouchY(int t_index){
		if(t_index!=0){
			return bb_input.g_TouchY(t_index)-(float)m_DeviceTopOffset;
		}
		return m_touchY;
	}

	// ---- time ----

	public static float m_GetElapsed(){
		return m_elapsed;
	}
	public static int m_GetUpdateNumber(){
		return m_updateNumber;
	}
	public static int m_ToggleShowFps(){
		m_showFps=!m_showFps;
		return 0;
	}

	// ---- screen ----

	/**
	 * Reads the safe-area insets of the activity window and works out the height delta: how much
	 * taller the device is than the 640x960 layout at the device's width.
	 */
	static int m_UpdateDeviceMetrics(){
		m_lastDeviceWidth=bb_app.g_DeviceWidth();
		m_lastDeviceHeight=bb_app.g_DeviceHeight();
		int t_left=0;
		int t_top=0;
		Activity t_activity=BBAndroidGame.Activity();
		if(t_activity!=null && android.os.Build.VERSION.SDK_INT>=28){
			View t_view=t_activity.getWindow()!=null?t_activity.getWindow().getDecorView():null;
			WindowInsets t_insets=t_view!=null?t_view.getRootWindowInsets():null;
			DisplayCutout t_cutout=t_insets!=null?t_insets.getDisplayCutout():null;
			if(t_cutout!=null){
				t_left=Math.max(t_cutout.getSafeInsetLeft(),t_cutout.getSafeInsetRight());
				t_top=t_cutout.getSafeInsetTop();
			}
		}
		m_DeviceLeftOffset=t_left;
		m_DeviceTopOffset=t_top;
		m_DeviceHeightDelta=m_lastDeviceHeight-(int)((float)m_lastDeviceWidth*m_BASE_HEIGHT/m_BASE_WIDTH);
		return 0;
	}
	public static float m_GetScreenWidth(){
		return (float)(bb_app.g_DeviceWidth()-m_DeviceLeftOffset*2);
	}
	public static int m_GetScreenHeight(){
		return bb_app.g_DeviceHeight()-m_DeviceTopOffset;
	}
	public static float m_GetBaseWidth(){
		return m_BASE_WIDTH;
	}
	public static float m_GetBaseHeight(){
		return m_BASE_HEIGHT;
	}
	/**
	 * The scale of screen-scaled panels: the 640x960 layout fitted into the screen.
	 */
	public static float m_GetScreenScale(){
		float t_w=m_GetScreenWidth();
		float t_h=(float)m_GetScreenHeight();
		if(t_w<=.0f || t_h<=.0f){
			return 1.0f;
		}
		return Math.min(t_w/m_BASE_WIDTH,t_h/m_BASE_HEIGHT);
	}
	public static float m_GetDeviceHeight(){
		return (float)bb_app.g_DeviceHeight();
	}
	public static float m_GetDeviceWidth(){
		return (float)bb_app.g_DeviceWidth();
	}
	public static float m_GetDeviceTopOffset(){
		return (float)m_DeviceTopOffset;
	}
	public static float m_GetDeviceHeightDelta(){
		return (float)m_DeviceHeightDelta;
	}
	/**
	 * Wider than the 640x960 layout (a negative height delta), as on tablets in landscape ratio.
	 */
	public static boolean m_IsWide(){
		return bb_app.g_DeviceWidth()*m_BASE_HEIGHT>bb_app.g_DeviceHeight()*m_BASE_WIDTH;
	}
	static DisplayMetrics m_Metrics(){
		Activity t_activity=BBAndroidGame.Activity();
		if(t_activity==null){
			return null;
		}
		return t_activity.getResources().getDisplayMetrics();
	}
	/**
	 * A screen diagonal of 7 inches or more counts as a tablet.
	 */
	public static boolean m_IsTablet2(){
		float t_ppi=m_DisplayPPI();
		if(t_ppi<=.0f){
			return false;
		}
		double t_w=(double)bb_app.g_DeviceWidth()/(double)t_ppi;
		double t_h=(double)bb_app.g_DeviceHeight()/(double)t_ppi;
		return Math.sqrt(t_w*t_w+t_h*t_h)>=7.0;
	}
	/**
	 * Android's density scale (1 for mdpi, 2 for xhdpi ...).
	 */
	public static float m_DisplayDensity2(){
		DisplayMetrics t_metrics=m_Metrics();
		return t_metrics!=null?t_metrics.density:1.0f;
	}
	public static float m_DisplayPPI(){
		DisplayMetrics t_metrics=m_Metrics();
		return t_metrics!=null?(float)t_metrics.densityDpi:160.0f;
	}

	// ---- sharing ----

	/**
	 * Opens the mail app with the message filled in. The response (m_GetSendResponse) is -1 until
	 * the player comes back, then 1; 0 if no app could take it.
	 */
	public static int m_SendEmail(String t_to,String t_cc,String t_subject,String t_body,String t_attachment,boolean t_html){
		Activity t_activity=BBAndroidGame.Activity();
		m_sendResponse=-1;
		m_sendPending=true;
		try{
			Intent t_intent=new Intent(Intent.ACTION_SENDTO,Uri.parse("mailto:"+Uri.encode(t_to)));
			if(t_cc.length()>0){
				t_intent.putExtra(Intent.EXTRA_CC,new String[]{t_cc});
			}
			t_intent.putExtra(Intent.EXTRA_SUBJECT,t_subject);
			if(t_html){
				t_intent.putExtra(Intent.EXTRA_TEXT,android.text.Html.fromHtml(t_body,android.text.Html.FROM_HTML_MODE_LEGACY));
			}else{
				t_intent.putExtra(Intent.EXTRA_TEXT,t_body);
			}
			if(t_attachment.length()>0){
				t_intent.putExtra(Intent.EXTRA_STREAM,Uri.parse(t_attachment));
			}
			t_activity.startActivity(t_intent);
		}catch(Exception t_e){
			m_sendPending=false;
			m_sendResponse=0;
		}
		return 0;
	}
	/**
	 * Opens the messaging app with the text filled in, to the number if one is given.
	 */
	public static int m_SendText(String t_number,String t_message){
		Activity t_activity=BBAndroidGame.Activity();
		m_sendResponse=-1;
		m_sendPending=true;
		try{
			Intent t_intent=new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+Uri.encode(t_number)));
			t_intent.putExtra("sms_body",t_message);
			t_activity.startActivity(t_intent);
		}catch(Exception t_e){
			m_sendPending=false;
			m_sendResponse=0;
		}
		return 0;
	}
	public static int m_GetSendResponse(){
		return m_sendResponse;
	}
}
