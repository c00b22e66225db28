/*
 * Icon-bar button that shows a star count and plays the animations that add stars to it or pay
 * them out. The label shows a stored total (item 139, or item 140 while redeeming) minus
 * m_pending, the points whose animation has not landed yet. PointsAdded raises pending and
 * schedules timers whose id-3 callbacks lower it again, so the count rises as each star arrives.
 * RedeemPoints schedules id-2 timers that each take a share off item 140 and animate a star
 * between the win-screen leaderboard icon and this one, until the total is zero. Online state is
 * cached, polled every update and swaps the button picture while offline.
 */
package com.solvelix.wordflowers;

class c_StarsIcon extends c_Icon implements c_TimerHandler{
	/**
	 * Points already in the stored total whose star animation has not finished; they are
	 * subtracted from the shown count, and the value is kept at zero or above.
	 */
	int m_pending=0;
	/**
	 * When true the count is read from item 140 instead of item 139; OnActive(true) clears it.
	 */
	boolean m_redeeming=false;
	/**
	 * Last count written to the label; during redeeming each id-2 timer step also writes it back
	 * to item 140.
	 */
	int m_points=0;
	float m_hideTimer=0.0f;
	boolean m_isOnline=false;
	boolean m_isOnScreen=false;
	/**
	 * Points removed by each id-2 timer step; RedeemPoints sets it, and it returns to 1 once the
	 * count reaches zero.
	 */
	int m_pointsPerStarAnimation=1;
	float m_pointsTimer=0.0f;
	/**
	 * Subscribes to events 10084, 10085 and 10031, which HandleEvent turns into hide, show and an
	 * online-icon refresh.
	 */
	public final c_StarsIcon m_StarsIcon_new(c_IconScene t_scene) {
		super.m_Icon_new2(t_scene,65536,"stars");
		p_InOutMode2(4);
		p_Tag2(120);
		m_isOnline=c_AppData.m_IsOnline();
		p_WatchEvent(10084);
		p_WatchEvent(10085);
		p_WatchEvent(10031);
		return this;
	}
	public final c_StarsIcon m_StarsIcon_new2() {
		super.m_Icon_new3();
		return this;
	}
	/**
	 * The clamp at zero means an extra decrement can never make the shown count larger than the
	 * stored total.
	 */
	final public int p_AdjustPending(int t_amount) {
		m_pending+=t_amount;
		if(m_pending<0){
			m_pending=0;
		}
		p_UpdatePoints(false);
		return 0;
	}
	final public int p_AnimateImageToIcon(c_BaseNode t_from,float t_time) {
		if(!m_isOnline){
			return 0;
		}
		// No pending point is added while offline or while a leaderboard or store dialog is open.
		if(c_SceneTournamentLeaderboardDialog.m_IsOpen() || c_SceneStoreV2Dialog.m_IsOpen() || c_SceneStoreDialog.m_IsOpen()){
			return 0;
		}
		float t_delay=0.2f;
		// When item 145 is zero a flying star is spawned and the landing moves to 0.7 s instead of
		// 0.2 s; with t_time 0.5 the label pulses at 1.15 s and the timers fire at 1.3 s.
		if(c_AppData.m_GetItem(145)==0){
			new c_AnimatingStarImage().m_AnimatingStarImage_new(p_Target(),t_from,t_time);
			t_delay=0.7f;
		}
		p_PointsAdded(1,t_time+t_delay,true);
		return 0;
	}
	final public int p_ClearPending() {
		m_pending=0;
		p_UpdatePoints(false);
		return 0;
	}
	final public int p_DoEnter() {
		// This must be set before RefreshIconForOnlineStatus runs, because that method returns
		// early while off screen.
		m_isOnScreen=true;
		p_Node().p_FadeIn(0.25f,false);
		super.p_DoEnter();
		p_UpdatePoints(true);
		p_RefreshIconForOnlineStatus();
		return 0;
	}
	final public int p_DoExit() {
		m_isOnScreen=false;
		super.p_DoExit();
		return 0;
	}
	/**
	 * Adds image ids 1 and 22224 to the button; RefreshIconForOnlineStatus finds them by these ids
	 * to swap the picture and shift both.
	 */
	final public int p_DrawStarIcon(c_Panel t_pl) {
		c_Panel t_pnel=c_Panel.m_AddMImagePanel(t_pl,0.0f,0.0f,70.0f,70.0f,0,1,"star_collect_icon",-1,0.0f,0.0f,1.0f,1.0f);
		t_pnel.p_LocalZ(-3);
		c_Panel.m_AddMImagePanel(t_pl,0.0f,0.0f,70.0f,70.0f,0,22224,"button_pressed",-1,0.0f,0.0f,1.0f,1.0f);
		return 0;
	}
	final public int p_HandleEvent(int t_id,c_EventData t_e0,c_EventData t_e1,c_EventData t_e2) {
		if(t_id==10084){
			p_Available2(false);
		}else{
			if(t_id==10085){
				p_Available2(true);
			}else{
				if(t_id==10031){
					p_RefreshIconForOnlineStatus();
				}
			}
		}
		return 0;
	}
	final public int p_IsOnScreen() {
		return ((m_isOnScreen)?1:0);
	}
	final public int p_OnActive(boolean t_onOff) {
		if(t_onOff){
			m_redeeming=false;
			p_UpdatePoints(false);
		}
		return 0;
	}
	/**
	 * Builds hidden container 120 holding button 124, the empty node 123 that stars fly to (see
	 * Target), and badge 121 whose label, also id 121, shows the count.
	 */
	final public c_Panel p_OnAddPanels(c_Panel t_panel,boolean t_portrait) {
		c_Panel t_p=c_Panel.m_AddMNodePanel(t_panel,0.0f,12.0f,400.0f,80.0f,250,120);
		t_p.p_Anchor(0.5f,0.5f);
		t_p.p_Visible(false);
		c_Panel t_pan=c_Panel.m_AddMButtonPanel(t_p,25.0f,0.0f,120.0f,60.0f,26,124,"","click",false,0.0f,false);
		p_DrawStarIcon(t_pan);
		c_Panel t_pnel=c_Panel.m_AddMNodePanel(t_p,0.0f,5.0f,60.0f,60.0f,26,123);
		t_pnel.p_Anchor(0.5f,0.5f);
		t_pan=c_Panel.m_AddMSlicedImagePanel(t_p,48.0f,4.0f,60.0f,60.0f,26,121,"button_bar_eclipse_flipped",0,0.5f,0.5f,1.0f,1.0f,16777215);
		t_pan.p_Anchor(0.0f,0.5f);
		t_pan.p_LocalZ(-1);
		c_Panel.m_AddMLabelPanel(t_pan,0.0f,0.0f,60.0f,60.0f,10,121,"","num",28.0f,16777215,0,0,false,false).p_Anchor(0.5f,0.5f);
		return t_p;
	}
	final public int p_OnAnimateToIconFinish(int t_amount) {
		p_AdjustPending(-t_amount);
		return 0;
	}
	final public int p_OnAnimateToIconStart(int t_amount) {
		p_AdjustPending(t_amount);
		return 0;
	}
	/**
	 * The button is styled here because this is where the node tree first exists; the icon and
	 * count are then synced with it.
	 */
	final public int p_OnGrabNode(c_BaseNode t_node) {
		c_ButtonNode t_bn=p_Node().p_GetMButton(124,false);
		t_bn.p_TouchBorderPercentX1(0.2f);
		t_bn.p_TouchBorderPercentY2(0.2f);
		c_AppColorAction.m_Setup2(t_bn,22222,22223,22224,22226);
		p_RefreshIconForOnlineStatus();
		p_UpdatePoints(false);
		return 0;
	}
	final public int p_OnNodeAction(int t_id,c_EventData t_e0,c_EventData t_e1) {
		if(t_id==124){
			p_Node().p_Pulse(0.25f,1.25f,0);
			if(!m_isOnline){
				new c_SceneYesNoDialog().m_SceneYesNoDialog_new("During the tournament, you need an internet connection to collect stars!","OK",-1,"",-1,-1,-1);
			}else{
				// Online taps raise event 10089 when the tournament leaderboard dialog is already
				// open, and 10087 otherwise.
				c_EventManager.m_CallEvent((((c_SceneTournamentLeaderboardDialog.m_IsOpen())?10089:10087)),null,null,null);
			}
		}
		return 0;
	}
	final public int p_OnResize() {
		p_UpdatePoints(false);
		return 0;
	}
	final public int p_OnTimer(int t_n) {
		// Timers can outlive the node, so each callback is dropped once it is gone.
		if(p_Node()==null){
			return 0;
		}
		// Id 1 plays the landing sound, id 2 is one redeem step and id 3 releases one pending
		// point.
		if(t_n==1){
			p_PlayPointAddedSound();
		}else{
			if(t_n==2){
				c_LabelNode t_lable=null;
				if(m_points>0){
					// Reads the stored total, not m_points, and takes off one share; with 25
					// points and shares of 3, eight steps leave 1 and the ninth clamps 1-3 to 0.
					m_points=c_AppData.m_GetItem(140)-m_pointsPerStarAnimation;
					if(m_points<0){
						m_points=0;
					}
					c_AppData.m_SetItem(140,m_points);
					if(p_Node()!=null){
						t_lable=p_Node().p_GetMLabel(121,true);
						if(t_lable!=null){
							t_lable.p_Text2(String.valueOf(m_points));
							t_lable.p_Pulse(0.25f,1.25f,0);
						}
						c_Icon t_leaderboard=c_IconBar.m_instance.m_winScreenLeaderboardIcon;
						if(t_leaderboard!=null && t_leaderboard.p_Node()!=null){
							c_BaseNode t_from=t_leaderboard.p_Node().p_GetMNode(171,true);
							c_BaseNode t_to=p_Target();
							if(t_from!=null && t_to!=null){
								new c_AnimatingStarImageToLeaderboard().m_AnimatingStarImageToLeaderboard_new(t_from,t_to);
							}
						}
					}
					c_SoundManager.m_DelaySound("daily_star_fill",0.75f,0,0,false,0,null,null);
					// Once the total reaches zero the level stars are cleared and both leaderboard
					// icons refresh to the current tournament state.
					if(m_points==0){
						c_LevelStars.m_Clear();
						c_IconBar.m_instance.m_leaderboardIcon.p_UpdateState3(bb_tournament.g_Tournament.p_GetState());
						c_IconBar.m_instance.m_winScreenLeaderboardIcon.p_UpdateState3(bb_tournament.g_Tournament.p_GetState());
					}
				}
				if(m_points<=0){
					m_pointsPerStarAnimation=1;
					m_points=0;
				}
			}else{
				if(t_n==3){
					p_AdjustPending(-1);
				}
			}
		}
		return 0;
	}
	final public int p_OnUpdate2(float t_dt) {
		p_UpdateOnlineStatus();
		// Counts down by frame time and hides the icon when it runs out; a value of zero leaves it
		// alone.
		if(m_hideTimer>0.0f){
			m_hideTimer-=t_dt;
			if(m_hideTimer<=0.0f){
				m_hideTimer=0.0f;
				p_Available2(false);
			}
		}
		return 0;
	}
	final public int p_PlayPointAddedSound() {
		c_SoundManager.m_PlaySound2("place_letter",3,1.0f,0,false,false);
		return 0;
	}
	final public int p_PointsAdded(int t_amount,float t_delay,boolean t_spawnAnimation) {
		if(m_points<=0){
			m_points=0;
		}
		// Raising pending first keeps the new points off the label until their id-3 timers fire at
		// t_delay+0.1.
		p_OnAnimateToIconStart(t_amount);
		p_Node().p_GetMLabel(121,true).p_Pulse(0.25f,1.25f,0).p_Delayed(t_delay-0.05f);
		for(int t_i=0;t_i<t_amount;t_i=t_i+1){
			c_Timer.m_Create(this,1,t_delay+0.1f).p_AutoDestroy();
			// Pending points are released by these timers only when t_spawnAnimation is true.
			if(t_spawnAnimation){
				c_Timer.m_Create(this,3,t_delay+0.1f).p_AutoDestroy();
			}
		}
		return 0;
	}
	final public int p_RedeemPoints() {
		if(m_points>0 && m_pointsTimer<=0.0f){
			// Spread the points over timed star animations, several points per animation
			m_pointsPerStarAnimation=(m_points+10)/10;
			if(m_pointsPerStarAnimation<1){
				m_pointsPerStarAnimation=1;
			}
			// With 25 points the share is 35/10 = 3; 25/3 = 8 steps cover 24, and each leftover
			// point adds one step, giving 9 timers from 0.3 s to 1.1 s.
			int t_timerCount=m_points/m_pointsPerStarAnimation;
			if(t_timerCount*m_pointsPerStarAnimation<m_points){
				int t_remainder=m_points-m_pointsPerStarAnimation*t_timerCount;
				t_timerCount+=t_remainder;
			}
			for(int t_i=0;t_i<t_timerCount;t_i=t_i+1){
				c_Timer.m_Create(this,2,0.3f+0.1f*(float)t_i).p_AutoDestroy();
			}
		}
		// Returns the count of full shares, 8 in that example, which leaves out the remainder
		// step.
		return m_points/m_pointsPerStarAnimation;
	}
	final public int p_Redeeming(boolean t_onOff) {
		m_redeeming=t_onOff;
		// Switching off also makes the icon available again before the count is reread from item
		// 139.
		if(!t_onOff){
			p_Available2(true);
		}
		p_UpdatePoints(false);
		return 0;
	}
	final public int p_RefreshIconForOnlineStatus() {
		// Off screen nothing changes; DoEnter and UpdateOnlineStatus call this again when it
		// matters.
		if(p_IsOnScreen()==0){
			return 0;
		}
		m_isOnline=c_AppData.m_IsOnline();
		c_ButtonNode t_b=p_Node().p_GetMButton(124,false);
		c_ImageNode t_img=t_b.p_GetMImage(1,false);
		c_ImageNode t_offlineImg=t_b.p_GetMImage(22224,false);
		c_SlicedImageNode t_sliceImage=p_Node().p_GetMSlicedImage(121,false);
		// While offline the offline picture is shown, both images shift right by 25 and the count
		// badge is hidden.
		t_img.p_ImageName2(bb_enif.g_EnIf(m_isOnline,"star_collect_icon","star_collect_offline_icon"));
		t_img.p_X2(((m_isOnline)?0:25));
		t_offlineImg.p_X2(((m_isOnline)?0:25));
		t_sliceImage.p_Visible(m_isOnline);
		return 0;
	}
	final public c_BaseNode p_Target() {
		return p_Node().p_GetMNode(123,true);
	}
	final public int p_Touchable2(boolean t_onOff) {
		c_BaseNode t_root=p_Node();
		if(t_root!=null){
			t_root.p_Touchable2(t_onOff);
		}
		return 0;
	}
	final public int p_UpdateOnlineStatus() {
		// Polled every frame; the icon is redrawn only when the cached flag differs from the
		// current state, in either direction.
		boolean t_wasOnlineButNowOffline=(m_isOnline && !c_AppData.m_IsOnline());
		if((!m_isOnline && c_AppData.m_IsOnline()) || t_wasOnlineButNowOffline==true){
			m_isOnline=c_AppData.m_IsOnline();
			if(m_isOnScreen){
				p_RefreshIconForOnlineStatus();
			}
		}
		return 0;
	}
	final public int p_UpdatePoints(boolean t_animate) {
		if(!p_Active()){
			return 0;
		}
		c_BaseNode t_root=p_Node();
		if(t_root!=null){
			if(m_pending<0){
				m_pending=0;
			}
			// Shown count is stored total minus pending; a stored 12 with 2 stars in flight shows
			// 10.
			int t_pts=c_AppData.m_GetItem(((m_redeeming)?140:139));
			m_points=t_pts-m_pending;
			c_LabelNode t_lable=t_root.p_GetMLabel(121,true);
			t_lable.p_Text2(String.valueOf(m_points));
		}
		return 0;
	}
}
