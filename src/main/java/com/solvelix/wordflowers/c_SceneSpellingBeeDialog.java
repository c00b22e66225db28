/*
 * Shows a modal dialog that offers bee-refill store products. It is built from panels whose
 * numeric ids are later looked up by the p_GetM* calls. The constructor builds the panels, adds
 * the scene to the foreground and bumps a static open count. It then either fills the product rows
 * at once or shows a loading spinner while the store is queried. p_OnUpdate2 drives three timed
 * flows: a short delay before a purchase starts, repeated product queries while none are loaded,
 * and removal of the scene once the closing fade ends. p_Close only starts the exit animation.
 */
package com.solvelix.wordflowers;

class c_SceneSpellingBeeDialog extends c_AppScene implements c_IOnStoreBuyProductComplete{
	/**
	 * Number of live dialogs. The constructor increments it and p_OnDestroy decrements it, so
	 * m_IsOpen is true from construction until destruction of any instance.
	 */
	static int m_dialogOpen;
	boolean m_outOfBees=false;
	c_BaseNode m_dialogBg=null;
	c_BaseNode m_dialog=null;
	/**
	 * True while the product list is hidden behind spinner 104. While it is set, p_OnUpdate2 polls
	 * the store and p_SetupProducts skips filling rows.
	 */
	boolean m_gettingProducts=false;
	c_EnStack135 m_products=new c_EnStack135().m_EnStack_new();
	/**
	 * Set once by p_Close. After that, events and node actions are ignored, and p_OnUpdate2 only
	 * waits for the background fade to finish before removing the scene.
	 */
	boolean m_done=false;
	float m_buyTimer=.0f;
	c_AppStoreProduct m_buyProduct=null;
	/**
	 * Countdown between product re-queries. A value at or below zero means no countdown is
	 * running.
	 */
	float m_productsTimer=.0f;
	public static boolean m_IsOpen(){
		return m_dialogOpen>0;
	}
	public final c_SceneSpellingBeeDialog m_SceneSpellingBeeDialog_new(boolean t_outOfBees){
		super.m_AppScene_new("spelling bee dialog");
		m_outOfBees=t_outOfBees;
		c_AppData.m_SetFlag(8,false);
		p_SetupPanels();
		p_AutoGenScene();
		c_EngineApp.m_AddForegroundScene(this);
		m_dialogOpen+=1;
		// Ids 10 and 20 match the dim rectangle and dialog node created in p_SetupPanels. The
		// later ids 70, 100, 104, 200 and 210 come from the same place.
		m_dialogBg=p_GetMRectangle(10,true);
		m_dialog=p_GetMNode(20,true);
		m_dialogBg.p_FadeIn(.25f,false);
		p_ResizeDialogBg(m_dialogBg);
		c_AppColorAction.m_Setup2(m_dialog,22222,22223,22224,22226);
		c_RotationAction.m_CreateRotationAction2(p_GetMImage(70,true),30.0f,1.0f,65536);
		c_BloopAction.m_CreateBloopAction2(m_dialog,0.4f,512);
		c_IconBar.m_SetBeeZOrder(p_GetSceneZOrder());
		c_IconBar.m_BeeIconTouchable(true);
		p_EventWatcher().p_WatchEvent(10071);
		// If the query leaves the store busy, the rows wait behind the spinner. Otherwise
		// p_SetupProducts runs now and may itself switch to the spinner if it finds fewer than
		// three offers.
		if(!c_Store.m_HaveProducts()){
			c_Store.m_QueryProducts();
		}
		if(c_Store.m_IsBusy()){
			p_GetProducts();
		}
		if(!m_gettingProducts){
			p_SetupProducts();
		}
		return this;
	}
	/**
	 * A null product closes the dialog instead of buying. Otherwise it shows the dim (200) and
	 * spinner (210), blocks touches, and arms m_buyTimer so the store call happens later in
	 * p_OnUpdate2.
	 */
	public final int p_BuyProduct(c_AppStoreProduct t_p){
		if(t_p!=null){
			m_buyProduct=t_p;
			p_GetMRectangle(200,true).p_FadeIn(.25f,false);
			c_ImageNode t_spinner=p_GetMImage(210,true);
			t_spinner.p_Visible(true);
			// the purchase starts once this delay runs out in p_OnUpdate2
			m_buyTimer=.25f;
			p_SetTouchable(false);
		}else{
			p_Close();
		}
		return 0;
	}
	public final int p_Close(){
		// Guarded by m_done so repeated calls, from back, close button or event 10071, start the
		// fade only once.
		if(!m_done){
			m_dialog.p_ShrinkOut(.25f,0);
			m_dialog.p_FadeOut(.25f,false,false,0);
			m_dialogBg.p_FadeOut(.25f,false,false,0);
			m_done=true;
		}
		return 0;
	}
	/**
	 * Hides the product list (100) and spins image 104. Setting m_gettingProducts makes
	 * p_OnUpdate2 poll the store and call p_SetupProducts once products arrive.
	 */
	public final int p_GetProducts(){
		c_BaseNode t_list=p_GetMNode(100,true);
		t_list.p_Visible(false);
		c_ImageNode t_spinner=p_GetMImage(104,true);
		c_RotationAction.m_CreateRotationAction2(t_spinner,-240.0f,1.0f,65536);
		p_GetMImage(104,true).p_FadeIn(.25f,false);
		m_gettingProducts=true;
		return 0;
	}
	public final boolean p_OnBack(){
		p_Close();
		return true;
	}
	public final int p_OnDestroy(){
		m_dialogOpen-=1;
		return 0;
	}
	public final int p_OnEvent(int t_id,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
		if(m_done){
			return 0;
		}
		// Event 10071 is the one watched in the constructor; receiving it closes the dialog.
		if(t_id==10071){
			p_Close();
		}
		return 0;
	}
	public final boolean p_OnKeyboardInput(String t_input){
		// Enter is routed as a press of the close button, id 30.
		if(t_input.compareTo("enter")==0){
			p_OnNodeAction(30,null,null);
		}
		return false;
	}
	public final int p_OnNodeAction(int t_id,c_EventData t_data1,c_EventData t_data2){
		if(m_done){
			return 0;
		}
		if(t_id==30){
			p_Close();
		}else{
			if(t_id==117){
				if(t_data2!=null){
					// The button's user int is the row's position in m_products, set in
					// p_SetupProducts. The bounds check ignores values outside the current list.
					int t_index=t_data2.p_GetInt3();
					if(t_index>=0 && t_index<m_products.p_Length()){
						p_BuyProduct(m_products.p_Get8(t_index));
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnResize(){
		p_ResizeDialogBg(m_dialogBg);
		return 0;
	}
	/**
	 * Only a zero result closes the dialog. On failure the dim and spinner go away and the dialog
	 * stays open for another try. The scene check skips UI work once the scene is gone.
	 */
	public final int p_OnStoreBuyProductComplete(int t_result,c_StoreProduct t_product,String t_data){
		if(!m_done && p_SceneNode()!=null){
			if(p_GetMRectangle(200,true)!=null){
				p_GetMRectangle(200,false).p_FadeOut(.25f,false,false,0);
			}
			c_ImageNode t_spinner=p_GetMImage(210,true);
			if(t_spinner!=null){
				p_GetMImage(210,true).p_Visible(false);
			}
			p_SetTouchable(true);
			if(t_result==0){
				c_SoundManager.m_PlaySound2("purchase_complete",0,1.0f,0,false,false);
				c_IconBar.m_BeesAdded();
				p_Close();
			}
		}
		return 0;
	}
	public final int p_OnUpdate2(float t_dt){
		if(m_done){
			// Waits until the background fade started by p_Close has no running actions. Only then
			// does it restore the icon bar's z-order and touch state and remove the scene. The
			// early return stops the buy and product timers while closing.
			if(!m_dialogBg.p_HasActions(0,true)){
				c_IconBar.m_ResetBeeZOrder();
				c_IconBar.m_BeeIconTouchable(false);
				c_EngineApp.m_RemoveForegroundScene(this,true);
			}
			return 0;
		}
		if(m_buyTimer>.0f){
			m_buyTimer-=t_dt;
			// Example: with dt of 0.016 the 0.25 delay reaches zero on the 16th frame, and the buy
			// call is made once.
			if(m_buyTimer<=.0f){
				if(m_buyProduct!=null){
					c_Store.m_BuyProduct2(m_buyProduct.m_Sku,this);
					// If the store reports not busy right after the call, the dim and spinner are
					// cleared here. Otherwise p_OnStoreBuyProductComplete clears them.
					if(!c_Store.m_IsBusy()){
						p_GetMRectangle(200,false).p_FadeOut(.25f,false,false,0);
						c_ImageNode t_spinner=p_GetMImage(210,true);
						t_spinner.p_FadeOut(.25f,false,false,0);
						p_SetTouchable(true);
					}
				}
			}
		}
		if(m_gettingProducts){
			if(!c_Store.m_IsBusy()){
				if(c_Store.m_HaveProducts()){
					m_gettingProducts=false;
				}else{
					// retry the product query every 10 seconds until the store has products
					if(m_productsTimer>.0f){
						m_productsTimer-=t_dt;
						if(m_productsTimer<=.0f){
							c_Store.m_QueryProducts();
						}
					}else{
						m_productsTimer=10.0f;
					}
				}
			}
			// Once products exist, p_SetupProducts fills the rows. If it still finds fewer than
			// three, it calls p_GetProducts, which sets m_gettingProducts again.
			if(!m_gettingProducts){
				p_SetupProducts();
			}
		}
		return 0;
	}
	/**
	 * Row node 101 is built once. Rows 102 and 103, at y 100 and 200, are copies made with
	 * p_AddTemplate, so every row has child ids 110 to 117. The buy dim 200 and spinner 210 sit on
	 * the root, outside the clipped dialog node 20.
	 */
	public final int p_SetupPanels(){
		c_Panel t_root=p_PortraitPanel();
		c_Panel t_p=c_Panel.m_AddMRectanglePanel(t_root,.0f,.0f,640.0f,1200.0f,0,10,0);
		t_p.p_Alpha2(0.6f);
		t_p.p_Visible(false);
		t_p=c_Panel.m_AddMNodePanel(t_root,.0f,.0f,480.0f,724.0f,126,20);
		t_p.p_Visible(false);
		t_p.p_Anchor(.5f,.5f);
		t_p.p_Clip(true);
		c_Panel t_cNode=t_p;
		t_p=c_Panel.m_AddMSlicedImagePanel(t_cNode,.0f,.0f,480.0f,724.0f,0,22222,"settings_panel_base",0,.5f,.5f,1.0f,1.0f,16777215);
		t_p.p_LocalZ(-2);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_cNode,.0f,.0f,480.0f,724.0f,0,22223,"settings_panel_overlay",0,.5f,.5f,1.0f,1.0f,16777215);
		t_p.p_LocalZ(-1);
		t_p=c_Panel.m_AddMSlicedImagePanel(t_cNode,.0f,.0f,480.0f,724.0f,0,22225,"settings_panel_outline",0,.5f,.5f,1.0f,1.0f,16777215);
		// Title and prompt text depend on whether the dialog was opened because bees ran out.
		t_p=c_Panel.m_AddMLabelPanel(t_cNode,.0f,20.0f,480.0f,52.0f,26,40,m_outOfBees?"OUT OF BEES":"SPELLING BEE","hdr",48.0f,16777215,0,0,false,false);
		t_p=c_Panel.m_AddMImagePanel(t_cNode,.0f,94.0f,270.0f,124.0f,26,41,"bee_dialog_image",-1,.0f,.0f,1.0f,1.0f);
		t_p.p_Anchor(0.5f,0.5f);
		t_p.p_AddMod(63);
		t_p=c_Panel.m_AddMImagePanel(t_p,.0f,6.0f,480.0f,480.0f,30,70,"sunburst",-1,.0f,.0f,1.0f,1.0f);
		t_p.p_Alpha2(0.8f);
		t_p.p_Anchor(.5f,.5f);
		t_p.p_LocalZ(-1);
		c_Panel t_promptPanel=c_Panel.m_AddMLabelPanel(t_cNode,.0f,286.0f,512.0f,56.0f,26,50,m_outOfBees?"Refill your bees to\nkeep them working!":"Reveals a letter and leaves \ncoins on the rarest word","hdr",32.0f,16777215,0,0,true,false);
		t_p=c_Panel.m_AddMLabelPanel(t_cNode,.0f,360.0f,512.0f,18.0f,26,51,"( up to 4 bees per level )","hdr",24.0f,14540253,0,0,true,false);
		t_p=c_Panel.m_AddMNodePanel(t_cNode,.0f,24.0f,480.0f,300.0f,124,100);
		c_Panel t_productsPanel=t_p;
		t_p=c_Panel.m_AddMNodePanel(t_productsPanel,.0f,.0f,480.0f,100.0f,0,101);
		c_Panel t_productPanel=t_p;
		t_p=c_Panel.m_AddMRectanglePanel(t_productPanel,.0f,.0f,480.0f,100.0f,0,110,0);
		t_p.p_Alpha2(0.1f);
		t_p.p_LocalZ(-1);
		t_p=c_Panel.m_AddMImagePanel(t_productPanel,4.0f,-28.0f,124.0f,124.0f,0,111,"",-1,.0f,.0f,1.0f,1.0f);
		t_p=t_p.p_AddMod(63);
		t_p=c_Panel.m_AddMLabelPanel(t_productPanel,132.0f,.0f,200.0f,100.0f,0,112,"","hdr",40.0f,16777215,0,1,false,false);
		t_p.p_Visible(false);
		t_p=c_Panel.m_AddMLabelPanel(t_productPanel,132.0f,-12.0f,200.0f,100.0f,0,113,"","hdr",40.0f,16777215,0,1,false,false);
		t_p.p_Visible(false);
		t_p=c_Panel.m_AddMLabelPanel(t_productPanel,132.0f,20.0f,200.0f,100.0f,0,114,"","hdr",20.0f,14540253,0,1,false,false);
		t_p=t_p.p_Visible(false);
		c_Panel t_badgePanel=c_Panel.m_AddMImagePanel(t_productPanel,228.0f,.0f,80.0f,80.0f,14,115,"store_badge",-1,.0f,.0f,1.0f,1.0f);
		t_badgePanel.p_Rotation(15.0f);
		t_badgePanel.p_Visible(false);
		t_badgePanel.p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_badgePanel,.0f,-9.0f,80.0f,26.0f,30,115,"","hdr",24.0f,16777215,0,0,false,false);
		t_p.p_Anchor(.5f,.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_badgePanel,-1.0f,9.0f,80.0f,18.0f,30,116,"","hdr",16.0f,16777215,0,0,false,false);
		t_p.p_Anchor(.5f,.5f);
		t_p=c_Panel.m_AddMButtonPanel(t_productPanel,10.0f,.0f,160.0f,80.0f,22,117,"button_blue","click",false,.0f,true);
		c_Panel t_buttonPanel=t_p.p_Anchor(0.5f,0.5f);
		t_buttonPanel=t_buttonPanel.p_Anchor(0.5f,0.5f);
		t_p=c_Panel.m_AddMLabelPanel(t_buttonPanel,.0f,.0f,160.0f,80.0f,30,117,"","hdr",32.0f,16777215,0,0,false,false);
		t_p.p_Anchor(.5f,.5f);
		t_p=c_Panel.m_AddMNodePanel(t_productsPanel,.0f,100.0f,480.0f,100.0f,0,102);
		t_p.p_AddTemplate(t_productPanel,true);
		t_p=c_Panel.m_AddMNodePanel(t_productsPanel,.0f,200.0f,480.0f,100.0f,0,103);
		t_p.p_AddTemplate(t_productPanel,true);
		t_p=c_Panel.m_AddMImagePanel(t_cNode,.0f,184.0f,64.0f,64.0f,126,104,"spinner",-1,0.5f,0.5f,1.0f,1.0f);
		t_p.p_Visible(false);
		t_p=c_Panel.m_AddMButtonPanel(t_cNode,5.0f,5.0f,60.0f,60.0f,18,30,"redx","click",false,.5f,false);
		t_p.p_Anchor(0.5f,0.5f);
		c_Panel t_buyDim=c_Panel.m_AddMRectanglePanel(t_root,.0f,.0f,640.0f,960.0f,0,200,0);
		t_buyDim.p_Alpha2(0.3f);
		t_buyDim.p_Visible(false);
		c_Panel t_buySpinner=c_Panel.m_AddMImagePanel(t_root,.0f,.0f,64.0f,64.0f,126,210,"spinner",-1,0.5f,0.5f,1.0f,1.0f);
		t_buySpinner.p_Visible(false);
		p_SizeToScreen(.0f);
		return 0;
	}
	/**
	 * Walks store group 2 and keeps only products that give bees and nothing else. The row node is
	 * chosen by store index t_i. Striping, badges and the button's user int use t_count, the
	 * product's position among the rows filled so far.
	 */
	public final int p_SetupProducts(){
		if(!m_gettingProducts){
			int t_count=0;
			int t_i=0;
			while(t_i<c_AppStore.m_GetNumProducts(2)){
				c_AppStoreProduct t_p=c_AppStore.m_GetProduct(2,t_i);
				if(t_p!=null){
					// only bee-only products are offered here
					if(t_p.m_Bees>0 && t_p.m_Coins<=0 && t_p.m_Hints<=0 && t_p.m_DirectedHints<=0 && t_p.m_MultiHints<=0){
						m_products.p_Push367(t_p);
						c_BaseNode t_n=p_GetMNode(101+t_i,true);
						if(t_n!=null){
							// Every second filled row hides its tint rectangle 110 to make
							// alternating rows. For example, counts 0 and 2 keep the tint and
							// count 1 hides it.
							if(t_count%2==1){
								t_n.p_GetMRectangle(110,false).p_Visible(false);
							}
							c_ImageNode t_img=t_n.p_GetMImage(111,false);
							t_img.p_ImageName2(t_p.m_Icon);
							// Without a bonus, a single count label 112 is shown. With a bonus,
							// the count uses label 113 and the bonus text shows in 114 below it.
							if(t_p.m_Bonus.length()==0 || t_p.m_Bonus.length()<=0){
								c_LabelNode t_l=t_n.p_GetMLabel(112,false);
								t_l.p_Text2(String.valueOf(t_p.m_Bees));
								t_l.p_Visible(true);
							}else{
								c_LabelNode t_l1=t_n.p_GetMLabel(113,false);
								t_l1.p_Text2(String.valueOf(t_p.m_Bees));
								t_l1.p_Visible(true);
								c_LabelNode t_l2=t_n.p_GetMLabel(114,false);
								t_l2.p_Text2(t_p.m_Bonus);
								t_l2.p_Visible(true);
							}
							String t_badge="";
							String t_badge2="";
							// The second filled row gets a "Most Popular" badge. The third gets
							// "Best Value" and swaps to the store_badge2 image.
							if(t_count==1){
								t_badge="Most";
								t_badge2="Popular";
							}else{
								if(t_count==2){
									t_badge="Best";
									t_badge2="Value";
								}
							}
							if(t_badge.length()!=0){
								c_ImageNode t_img2=t_n.p_GetMImage(115,true);
								t_img2.p_Visible(true);
								c_LabelNode t_l3=t_n.p_GetMLabel(115,true);
								t_l3.p_Text2(t_badge);
								c_LabelNode t_l4=t_n.p_GetMLabel(116,true);
								t_l4.p_Text2(t_badge2);
								if(t_badge.compareTo("Best")==0){
									c_ImageNode t_img3=t_n.p_GetMImage(115,true);
									t_img3.p_ImageName2("store_badge2");
								}
							}
							t_n.p_GetMButton(117,true).p_UserInt(t_count);
							c_LabelNode t_l5=t_n.p_GetMLabel(117,true);
							t_l5.p_Text2(t_p.p_CostText(false));
							t_count+=1;
						}
					}
				}
				t_i+=1;
			}
		}
		// With fewer than three offers the list stays behind the spinner and loading continues.
		// Three or more fade the list in and fade spinner 104 out.
		if(m_products.p_Length()<3){
			p_GetProducts();
		}else{
			c_BaseNode t_list1=p_GetMNode(100,true);
			t_list1.p_FadeIn(.25f,false);
			p_GetMImage(104,true).p_FadeOut(.25f,false,false,0);
		}
		return 0;
	}
}
