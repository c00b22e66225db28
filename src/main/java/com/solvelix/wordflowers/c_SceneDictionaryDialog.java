/*
 * Shows a dialog with one horizontal page per word in m_dictionary, each page holding a vertical
 * list of that word's definitions. Definitions come either as a JSON array passed in or from an
 * HTTP lookup that p_requestLookup starts and p_OnUpdate2 polls. The field m_status moves from 2
 * (waiting) to 1 (data) or -1 (failure), and only then does p_ListSetupItem build page content
 * through p_SetupDefinition. Page changes come from dragging the list, the arrow or tab buttons,
 * or p_SwipePage, and p_UpdatePage then refreshes the header, tabs, arrows and dots. p_Close
 * starts the exit animations, and p_OnUpdate2 removes the scene once the backdrop has finished
 * fading.
 */
package com.solvelix.wordflowers;

class c_SceneDictionaryDialog extends c_AppScene{
    /**
     * Words shown, one page each; a page index is also the index of that word's entry in
     * m_dictionaryJson.
     */
    c_StringStack m_dictionary=null;
    /**
     * Array with one entry per word, in the same order as m_dictionary; null at construction makes
     * the constructor start a network lookup.
     */
    c_EnJsonArray m_dictionaryJson=null;
    /**
     * Tab mode and history mode exclude each other: the constructor turns history on only when
     * tabs are off and there is more than one word.
     */
    boolean m_useTabs=false;
    /**
     * These layout values are changed by the constructor before p_SetupPanels2 reads them, so the
     * mode adjustments must stay ahead of that call.
     */
    float m_listH=588.0f;
    float m_scrollY=83.0f;
    boolean m_history=false;
    float m_listY=26.0f;
    /**
     * Number of page dots; nonzero only in history mode, where it equals the word count.
     */
    int m_numDots=0;
    float m_panelW=594.0f;
    float m_closeX=0.0f;
    float m_closeY=0.0f;
    float m_listW=532.0f;
    c_EnHttpRequest m_request=null;
    /**
     * Seconds left before a pending lookup gives up; p_OnUpdate2 counts it down only while
     * m_status is 2.
     */
    float m_timeoutTimer=0.0f;
    /**
     * 0 before setup, 2 while a lookup is pending, 1 once definitions are available, -1 after a
     * failed lookup; page content is built only in states 1 and -1.
     */
    int m_status=0;
    c_BaseNode m_dialog=null;
    c_RectangleNode m_bg=null;
    c_ListNode m_list_horiz=null;
    /**
     * Page currently shown; p_OnUpdate2 re-derives it from the list's scroll position each frame,
     * and p_Close hands it to c_DictionaryHandler.
     */
    int m_curListIndex=0;
    /**
     * Set once by p_Close; afterwards input and events are ignored and p_OnUpdate2 only waits to
     * remove the scene.
     */
    boolean m_done=false;
    /**
     * Per page, whether p_SetupDefinition has already added that page's panels, so they are built
     * once even if the page is set up again.
     */
    c_BoolEnStack m_listLoaded=new c_BoolEnStack().m_BoolEnStack_new3();
    /**
     * Per page, how many child list items p_SetupDefinition created, read by p_ListSetupItem to
     * insert the matching items.
     */
    c_IntEnStack m_wordDefinitionCounts=new c_IntEnStack().m_IntEnStack_new3();
    public final c_SceneDictionaryDialog m_SceneDictionaryDialog_new(c_StringStack t_dictionary,boolean t_useTabs,
        c_EnJsonArray t_dictionaryJson,int t_startIndex){
        super.m_AppScene_new("dictionary");
        this.m_dictionary=t_dictionary;
        this.m_dictionaryJson=t_dictionaryJson;
        // Tab mode makes the list 15 units shorter (588 to 573); history mode makes it 60 shorter
        // (528) and moves it down from 26 to 86 to leave room for the arrows and dots.
        if(t_useTabs){
            this.m_useTabs=true;
            this.m_listH-=15.0f;
            this.m_scrollY+=15.0f;
        }else{
            if(this.m_dictionary.p_Length()>1){
                this.m_history=true;
                this.m_listH-=60.0f;
                this.m_listY+=60.0f;
                this.m_numDots=this.m_dictionary.p_Length();
            }
        }
        // Panels must be described before p_AutoGenScene builds nodes from them; every p_GetM*
        // lookup below relies on the IDs given in p_SetupPanels2.
        this.p_SetupPanels2(false,false);
        this.p_AutoGenScene();
        // With cached JSON the dialog can show content at once; otherwise the lookup sets m_status
        // to 2 and the pages stay empty until it finishes.
        if(this.m_dictionaryJson==null){
            this.p_requestLookup();
        }else{
            this.m_status=1;
        }
        this.m_dialog=this.p_GetMNode(10,true);
        this.m_bg=this.p_GetMRectangle(1,true);
        c_AppColorAction.m_Setup2(this.m_dialog,22222,22223,22224,22226).p_MixColors(0.1f,16777215);
        this.m_list_horiz=this.p_GetMList(50,true);
        // The list stays untouchable and the buttons locked until p_OnUpdate2 sees m_status become
        // 1 or -1.
        this.m_list_horiz.p_Touchable2(false);
        this.m_list_horiz.p_ClearMItems();
        // One page item (tag 60) per word; p_ListSetupItem fills each page's inner list with
        // definitions.
        this.m_list_horiz.p_InsertMItems(60,this.m_dictionary.p_Length(),-1);
        this.m_list_horiz.p_Reload(false);
        this.m_list_horiz.p_ForceAlignList(true);
        if(this.m_history){
            c_AppColorAction.m_Setup2(this.p_GetMButton(190,true),22222,22223,22224,22226).p_MixColors(0.1f,
                16777215);
            c_AppColorAction.m_Setup2(this.p_GetMButton(191,true),22222,22223,22224,22226).p_MixColors(0.1f,
                16777215);
            this.p_GetMButton(190,true).p_Locked2(true);
            this.p_GetMButton(191,true).p_Locked2(true);
        }else{
            if(!this.m_useTabs){
                // A single word without tabs has only one page, so the list is fixed in place.
                this.m_list_horiz.p_NonMoveable(true);
            }else{
                this.p_GetMLabel(15,true).p_Text2(this.m_dictionary.p_Get8(0));
                this.p_GetMLabel(16,true).p_Text2(this.m_dictionary.p_Get8(1));
                this.p_GetMButton(15,true).p_Locked2(true);
                this.p_GetMButton(16,true).p_Locked2(true);
            }
        }
        // Opens on the requested page; p_Close stores the page last viewed through
        // c_DictionaryHandler.m_SetStartIndex.
        this.m_list_horiz.p_ScrollToItem(t_startIndex,true,0.0f,0.6f);
        this.p_UpdatePage();
        c_BloopAction.m_CreateBloopAction2(this.m_dialog,0.4f,512);
        this.m_bg.p_FadeIn(0.25f,false);
        c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
        c_SpinnerAction.m_CreateSpinnerAction(this.p_GetMImage(7000,true),1.0f,-1);
        c_EngineApp.m_AddForegroundScene(this);
        this.p_ResizeDialogBg(this.m_bg);
        // Event 10074 closes the dialog through p_OnEvent.
        this.p_EventWatcher().p_WatchEvent(10074);
        return this;
    }
    public final c_SceneDictionaryDialog m_SceneDictionaryDialog_new2(){
        super.m_AppScene_new2();
        return this;
    }
    /**
     * Runs its body only on the first call; the scene is removed later by p_OnUpdate2 once the
     * backdrop's fade-out has no actions left.
     */
    public final int p_Close(){
        if(!this.m_done){
            this.m_done=true;
            this.m_dialog.p_FadeOut(0.25f,false,false,0);
            this.m_dialog.p_ShrinkOut(0.25f,0);
            this.m_bg.p_FadeOut(0.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
            c_DictionaryHandler.m_SetStartIndex(this.m_curListIndex);
        }
        return 0;
    }
    @Override
    public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
        // Called per list item; while the lookup is pending (status 2) it does nothing, so pages
        // stay empty until the data arrives.
        if(this.m_status==1 || this.m_status==-1){
            if(t_tag==60){
                c_ListNode t_child_horiz=t_item.p_GetMList(150,true);
                if(t_child_horiz!=null){
                    // Builds the page's panels only the first time; m_listLoaded keeps later calls
                    // from adding duplicate panels for the same index.
                    if(!this.m_listLoaded.p_Get8(t_index)){
                        this.m_listLoaded.p_Set8(t_index,true);
                        if(this.m_status==1){
                            this.p_SetupDefinition(t_index,t_child_horiz,false);
                        }else{
                            if(this.m_status==-1){
                                this.p_SetupDefinition(t_index,t_child_horiz,true);
                            }
                        }
                    }
                    // The item's UserInt set to 1 marks that its inner list has already been
                    // filled, so the items are not inserted twice.
                    if(t_item.p_UserInt2()!=1){
                        t_item.p_UserInt(1);
                        t_child_horiz.p_ClearMItems();
                        for(int t_i=0;t_i<=this.m_wordDefinitionCounts.p_Get8(t_index)-1;t_i=t_i+1){
                            // Child item IDs are index*1000+155+i. They stay distinct between
                            // pages while a page has fewer than 1000 items. This matches the IDs
                            // SetupDefinition gives its panels.
                            t_child_horiz.p_InsertMItems(t_index*1000+155+t_i,1,-1);
                        }
                        t_child_horiz.p_Reload(false);
                        // The inner list's content changed, so the backdrop is resized to match.
                        this.p_ResizeDialogBg(this.m_bg);
                    }
                }
            }
        }
        return 0;
    }
    @Override
    public final boolean p_OnBack(){
        this.p_Close();
        return true;
    }
    @Override
    public final int p_OnEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
        // After p_Close has started, further events are ignored so the exit animation and stored
        // index are not repeated.
        if(this.m_done){
            return 0;
        }
        if(t_event==10074){
            this.p_Close();
        }
        return 0;
    }
    @Override
    public final int p_OnNodeAction(int t_id,c_EventData t_data,c_EventData t_data2){
        // Input arriving during the exit animation is ignored.
        if(this.m_done){
            return 0;
        }
        if(t_id==30){
            this.p_Close();
        }else{
            if(t_id==190 || t_id==191 || t_id==15 || t_id==16){
                // Tapping the tab of the page already shown does nothing: tab 15 acts only on page
                // 1, tab 16 only on page 0.
                if(t_id==15){
                    if(this.m_curListIndex!=1){
                        return 0;
                    }
                }
                if(t_id==16){
                    if(this.m_curListIndex!=0){
                        return 0;
                    }
                }
                // 15 and 190 go to the previous page, 16 and 191 to the next one
                this.p_SwipePage(t_id==15 || t_id==190);
            }
        }
        return 0;
    }
    @Override
    public final int p_OnResize(){
        this.p_ResizeDialogBg(this.m_bg);
        return 0;
    }
    @Override
    public final int p_OnUpdate2(float t_elapsed){
        if(this.m_done){
            // Removal waits until the backdrop's fade-out from p_Close has finished.
            if(!this.m_bg.p_HasActions(0,true)){
                c_EngineApp.m_RemoveForegroundScene(this,true);
            }
            return 0;
        }
        // Maps scroll position (0 to 1) to the nearest page; with 3 words and position 0.7,
        // 0.7*2+0.5 = 1.9 gives page 1. With one word the result is always 0.
        int t_newIndex=bb_math.g_Clamp((int)(this.m_list_horiz.p_GetListPos()*(this.m_dictionary.p_Length()-1)+0.5f),0,this.m_dictionary.p_Length()-1);
        if(t_newIndex!=this.m_curListIndex){
            this.m_curListIndex=t_newIndex;
            this.p_UpdatePage();
        }
        if(this.m_status==2){
            // Waits also for the backdrop fade-in to finish, so content does not appear while the
            // dialog is still animating in.
            if(this.m_request.p_GetDone() && !this.m_bg.p_HasActions(0,true)){
                this.m_dictionaryJson=this.m_request.p_GetResponseArray();
                // Success needs both a zero response code and at least one entry; any other
                // outcome sets -1, and each page then shows the connection message.
                if(this.m_request.p_GetResponseCode()==0 && this.m_dictionaryJson.p_Length()>0){
                    this.m_status=1;
                    // The received array is handed to c_DictionaryHandler.m_SetDictionaryJson.
                    c_DictionaryHandler.m_SetDictionaryJson(this.m_dictionaryJson);
                }else{
                    this.m_status=-1;
                }
            }else{
                // The timer also keeps running while a finished request waits for the fade-in;
                // when it reaches zero the dialog closes without showing a result.
                if(this.m_timeoutTimer>0.0f){
                    this.m_timeoutTimer-=t_elapsed;
                    if(this.m_timeoutTimer<=0.0f){
                        this.m_timeoutTimer=0.0f;
                        this.p_Close();
                    }
                }
            }
        }else{
            // Runs once after loading: the list becoming touchable stops the check on later
            // frames. It also unlocks whichever buttons the mode created and fades out the
            // spinner.
            if((this.m_status==1 || this.m_status==-1) && !this.m_list_horiz.p_Touchable()){
                this.m_list_horiz.p_Touchable2(true);
                if(this.m_history){
                    this.p_GetMButton(190,true).p_Locked2(false);
                    this.p_GetMButton(191,true).p_Locked2(false);
                }else{
                    if(this.m_useTabs){
                        this.p_GetMButton(15,true).p_Locked2(false);
                        this.p_GetMButton(16,true).p_Locked2(false);
                    }
                }
                this.p_GetMImage(7000,true).p_FadeOut(0.12f,false,false,0);
            }
        }
        return 0;
    }
    /**
     * Adds a page's definition panels to the managed panel of that page's inner list and records
     * their count in m_wordDefinitionCounts. The panel IDs run index*1000+155 upward, matching the
     * items p_ListSetupItem inserts.
     */
    public final int p_SetupDefinition(int t_listID,c_ListNode t_node_horiz,boolean t_networkErr){
        if(t_node_horiz!=null){
            c_Panel t_p=t_node_horiz.p_ManagedPanel2();
            int t_baseID=t_listID*1000;
            this.m_wordDefinitionCounts.p_Set9(t_listID,0);
            if(t_networkErr){
                // On a failed lookup each page gets a single item holding the connection message,
                // so its count is 1.
                c_Panel t_itemP=c_Panel.m_AddMItemPanel(t_p,0.0f,0.0f,this.m_listW,54.0f,0,t_baseID+155);
                c_Panel.m_AddMLabelPanel(t_itemP,0.0f,0.0f,this.m_listW,95.0f,10,1,
                    "Sorry, there was a connection problem. Please try again later.","txt",28.0f,2899536,0,1,
                    true,false);
                this.m_wordDefinitionCounts.p_Set9(t_listID,1);
            }else{
                c_EnJsonObject t_entry=this.m_dictionaryJson.p_GetObject2(t_listID);
                String t_luw=t_entry.p_GetString("luw","");
                c_EnJsonArray t_words=t_entry.p_GetArray("dws");
                int t_bw=0;
                // When the entry lists several words, index 0 is skipped and only entries from
                // index 1 get sections.
                if(t_words.p_Length()>1){
                    t_bw=1;
                }
                int t_itemID=0;
                for(int t_w=t_bw;t_w<t_words.p_Length();t_w=t_w+1){
                    c_EnJsonObject t_wordObj=t_words.p_GetObject2(t_w);
                    String t_dw=t_wordObj.p_GetString("dw","");
                    // Index 0 is reached only when there is exactly one word, and then the entry's
                    // "luw" string is shown as its heading.
                    if(t_w==0){
                        t_dw=t_luw;
                    }
                    c_EnJsonArray t_defs=t_wordObj.p_GetArray("ds");
                    // set when the service has no definition for this word
                    boolean t_noDefinition=t_wordObj.p_GetBool("ndm",false);
                    // Heading item for the word; t_itemID keeps counting across all words so IDs
                    // on the page never repeat.
                    c_Panel t_itemP_1=c_Panel.m_AddMItemPanel(t_p,0.0f,0.0f,this.m_listW,80.0f,10,
                        t_baseID+155+t_itemID);
                    t_itemID+=1;
                    c_Panel.m_AddMLabelPanel(t_itemP_1,0.0f,10.0f,this.m_listW,80.0f,
                        30,1,t_dw.toLowerCase(),"txt",42.0f,16777215,0,1,true,false);
                    int t_w2=0;
                    String t_lastDs="";
                    // definitions come in pairs of text and source; pairs sharing a source are listed together
                    while(t_w2+1<t_defs.p_Length() && !t_noDefinition){
                        while(true){
                            String t_def=t_defs.p_GetString2(t_w2,"");
                            c_LabelNode t_lbl=c_LabelNode.m_CreateLabelNode(null,0,0.0f,0.0f,this.m_listW,0.0f,
                                t_def,"txt",30.0f,0,0,1,true,false,null);
                            t_lbl.p_ScaleWithScreen(false);
                            // The text is laid out in a throwaway label to measure its wrapped
                            // height; the item is 10% taller than that height plus 8 units.
                            int t_h=(int)(t_lbl.p_Height()*1.1f);
                            t_lbl.p_Destroy();
                            c_Panel t_itemP_2=c_Panel.m_AddMItemPanel(t_p,0.0f,0.0f,this.m_listW,(float)(t_h
                                +8),10,t_baseID+155+t_itemID);
                            if(t_noDefinition){
                                c_LabelNode t_lbl_2=c_LabelNode.m_CreateLabelNode(null,0,0.0f,0.0f,562.0f,0.0f,
                                    "Our in-game service does not have this definition.  Tap LOOKUP below to look it up in the official Merriam Webster’s Scrabble dictionary.",
                                    "txt",28.0f,16777215,0,1,true,false,null);
                                t_lbl_2.p_ScaleWithScreen(false);
                                int t_lblH=(int)t_lbl_2.p_Height();
                                t_lbl_2.p_Destroy();
                                c_Panel.m_AddMLabelPanel(t_itemP_2,0.0f,0.0f,this.m_listW,(float)t_lblH,30,1,
                                    "Our in-game service does not have this definition.  Tap LOOKUP below to look it up in the official Merriam Webster’s Scrabble dictionary.",
                                    "txt",30.0f,16777215,0,1,true,false);
                            }else{
                                c_Panel.m_AddMLabelPanel(t_itemP_2,0.0f,0.0f,this.m_listW,(float)t_h,30,
                                    2,t_def,"txt",30.0f,16777215,0,1,true,false);
                            }
                            t_itemID+=1;
                            // The odd element after each definition is its source; only the last
                            // one read is shown in the footer below.
                            t_lastDs=t_defs.p_GetString2(t_w2+1,"");
                            int t_w3=t_w2+2;
                            if(t_w3+1>=t_defs.p_Length() || t_lastDs.compareTo(t_defs.p_GetString2(t_w3+
                                1,""))!=0){
                                t_w2=t_w3;
                                break;
                            }
                            t_w2=t_w3;
                        }
                    }
                    // Every word ends with two footer items: either the two no-definition notes or
                    // the source line and an image button, hence the +2 below.
                    float t_width=this.m_listW;
                    int t_footerID=t_baseID+155+t_itemID;
                    if(t_noDefinition){
                        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMItemPanel(t_p,0.0f,0.0f,t_width,
                            112.0f,0,t_footerID),0.0f,0.0f,this.m_listW,
                            112.0f,30,1,
                            "Our in-game service does not have this definition.  Tap LOOKUP below to look it up in the official Merriam Webster’s Scrabble dictionary.",
                            "txt",30.0f,13882323,0,1,true,false);
                        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMItemPanel(t_p,0.0f,0.0f,this.m_listW,
                            50.0f,0,t_baseID+155+t_itemID+1),0.0f,0.0f,this.m_listW,
                            50.0f,30,1,"* LOOKUP will leave Wordscapes","txt",
                            28.0f,13882323,0,1,true,false);
                    }else{
                        c_Panel.m_AddMLabelPanel(c_Panel.m_AddMItemPanel(t_p,0.0f,0.0f,t_width,
                            64.0f,0,t_footerID),0.0f,0.0f,this.m_listW,64.0f,
                            30,1,t_lastDs,"txt",28.0f,13882323,0,1,true,false);
                        c_Panel.m_AddMButtonPanel(c_Panel.m_AddMItemPanel(t_p,0.0f,0.0f,this.m_listW,
                            48.0f,10,t_baseID+155+t_itemID+1),0.0f,0.0f,217.0f,
                            26.0f,102,160,"wordnik_badge_a1.png","",false,0.0f,false);
                    }
                    // Example: one word with three definitions gives 1 heading + 3 + 2 footer = 6
                    // items, IDs base+155 to base+160.
                    t_itemID+=2;
                    this.m_wordDefinitionCounts.p_Set9(t_listID,t_itemID);
                }
            }
            // Resizing the scene panel to the base size lays out the panels just added.
            this.p_ScenePanel().p_Resize(c_EngineApp.m_GetBaseWidth(),c_EngineApp.m_GetBaseHeight(),false);
        }
        return 0;
    }
    /**
     * Describes every panel the dialog uses. The numeric IDs given here (1, 10, 30, 50, 60, 150,
     * 15, 16, 20, 190, 191, 192 upward, 7000) are the ones the other methods look up, so they must
     * stay in step.
     */
    public final int p_SetupPanels2(boolean t_hud,boolean t_hudShowFTUE){
        c_Panel t_panel=this.p_PortraitPanel();
        // Full-screen dimming rectangle, hidden at first; the constructor fades it in and p_Close
        // fades it out.
        c_Panel.m_AddMRectanglePanel(t_panel,0.0f,0.0f,640.0f,1200.0f,0,1,0).p_Alpha2(0.6f).p_Visible(
            false);
        c_Panel t_pan=c_Panel.m_AddMNodePanel(t_panel,0.0f,0.0f,this.m_panelW,700.0f,126,
            10).p_Visible(false).p_Anchor(0.5f,0.5f);
        c_Panel.m_AddMSlicedImagePanel(t_pan,0.0f,0.0f,this.m_panelW,700.0f,0,22222,
            "settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
        c_Panel.m_AddMSlicedImagePanel(t_pan,0.0f,0.0f,this.m_panelW,700.0f,0,22223,
            "settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
        c_Panel.m_AddMSlicedImagePanel(t_pan,0.0f,0.0f,this.m_panelW,700.0f,0,22225,
            "settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMButtonPanel(t_pan,this.m_closeX,this.m_closeY,60.0f,60.0f,1042,30,"redx","click",
            false,0.5f,false);
        // Dark rounded backing behind the list, 30 units wider than the definition column.
        c_Panel.m_AddMSlicedImagePanel(t_pan,0.0f,this.m_listY,30.0f+this.m_listW,this.m_listH,
            28,40,"rounded_rect",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(0).p_Alpha2(0.35f);
        // Nested lists: the horizontal list 50 holds page items tagged 60, and each page holds a
        // vertical list 150 of definition items.
        c_Panel.m_AddMListPanel(c_Panel.m_AddMItemPanel(c_Panel.m_AddMListPanel(t_pan,0.0f,this.m_listY,
            30.0f+this.m_listW,this.m_listH,1948,50,true),0.0f,0.0f,30.0f+this.m_listW,this.m_listH,30,
            60),0.0f,0.0f,this.m_listW,this.m_listH,30,150,false);
        if(this.m_useTabs){
            c_Panel t_p=c_Panel.m_AddMButtonPanel(t_pan,-130.0f,20.0f,250.0f,70.0f,26,15,"button_blue2",
                "click",false,0.0f,true);
            c_Panel.m_AddMLabelPanel(t_p,0.0f,0.0f,250.0f,70.0f,0,15,"word1","hdr",28.0f,16777215,0,0,false,
                false);
            c_Panel.m_AddMLabelPanel(c_Panel.m_AddMButtonPanel(t_pan,130.0f,20.0f,250.0f,70.0f,26,16,
                "button_blue","click",false,0.0f,true),0.0f,0.0f,250.0f,70.0f,0,16,"word2","hdr",28.0f,
                16777215,0,0,false,false);
        }else{
            // Single header label; p_UpdatePage replaces its text with the current page's word.
            c_Panel.m_AddMLabelPanel(t_pan,0.0f,20.0f,500.0f,56.0f,26,20,this.m_dictionary.p_Top(),"hdr",56.0f,
                16777215,0,0,false,false);
        }
        if(this.m_history){
            // Back arrow (ID 190) built from layered images.
            c_Panel t_p_1=c_Panel.m_AddMButtonPanel(t_pan,10.0f,10.0f,72.0f,72.0f,108,190,"icon_back","",false,
                0.0f,false);
            c_Panel.m_AddMImagePanel(t_p_1,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,
                1.0f).p_LocalZ(-2);
            c_Panel.m_AddMImagePanel(t_p_1,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,
                1.0f,1.0f).p_LocalZ(-1);
            c_Panel.m_AddMImagePanel(t_p_1,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,
                1.0f);
            c_Panel.m_AddMImagePanel(t_p_1,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,
                0.0f,1.0f,1.0f);
            // Forward arrow (ID 191) reuses the back icon rotated 180 degrees.
            c_Panel t_p2=c_Panel.m_AddMButtonPanel(t_pan,10.0f,10.0f,72.0f,72.0f,116,191,"",
                "",false,0.0f,false).p_Anchor(0.5f,0.5f);
            c_Panel.m_AddMImagePanel(t_p2,0.0f,0.0f,72.0f,72.0f,30,191,"icon_back",-1,0.0f,0.0f,1.0f,1.0f).p_Rotation(
                180.0f).p_Anchor(0.5f,0.5f);
            c_Panel.m_AddMImagePanel(t_p2,0.0f,0.0f,72.0f,72.0f,0,22222,"button_small_base",-1,0.0f,0.0f,1.0f,
                1.0f).p_LocalZ(-2);
            c_Panel.m_AddMImagePanel(t_p2,0.0f,0.0f,72.0f,72.0f,0,22223,"button_small_overlay",-1,0.0f,0.0f,
                1.0f,1.0f).p_LocalZ(-1);
            c_Panel.m_AddMImagePanel(t_p2,0.0f,0.0f,72.0f,72.0f,0,22224,"button_small_pressed",-1,0.0f,0.0f,1.0f,
                1.0f);
            c_Panel.m_AddMImagePanel(t_p2,0.0f,0.0f,72.0f,72.0f,0,22225,"button_small_ui_glass_overlay",-1,0.0f,
                0.0f,1.0f,1.0f);
            // page dots, shrunk to fit between the two arrow buttons and centred
            float t_dotW=25.0f;
            // Dots are 25 units wide unless they would exceed listW-130 = 402; 20 dots would
            // shrink to 20.1 each.
            if((float)(this.m_numDots)*t_dotW>this.m_listW-130.0f){
                t_dotW=(this.m_listW-130.0f)/(float)(this.m_numDots);
            }
            int t_startXI=0;
            // Offset of the leftmost dot from centre: 3 dots of 25 give 25 (dots at -25, 0, 25); 4
            // dots give 12.5+25 = 37 after truncation.
            if((this.m_numDots%2)!=0){
                t_startXI=(int)((float)((this.m_numDots-1)/2)*t_dotW);
            }else{
                t_startXI=(int)(t_dotW/2.0f+(float)(this.m_numDots/2-1)*t_dotW);
            }
            for(int t_i=0;t_i<this.m_numDots;t_i=t_i+1){
                c_Panel.m_AddMCirclePanel(t_pan,(float)(-t_startXI),40.0f,t_dotW*0.7f,t_dotW*0.7f,28,192+t_i,
                    16777215);
                // The position is truncated to int at each step, so 4 dots land at -37, -12, 13
                // and 38, slightly off-centre.
                t_startXI=(int)(t_startXI-t_dotW);
            }
        }
        // Loading spinner (ID 7000), spun by the constructor and faded out once data arrives.
        c_Panel.m_AddMImagePanel(t_pan,0.0f,0.0f,32.0f,32.0f,126,7000,"spinner",16777215,0.5f,0.5f,1.0f,1.0f);
        // Scales the described layout to the screen before p_AutoGenScene builds it.
        this.p_SizeToScreen(0.0f);
        return 0;
    }
    /**
     * Moves one page back or forward, staying within 0 and the last index, and scrolls the list
     * there with a 0.6 animation.
     */
    public final int p_SwipePage(boolean t_previous){
        if(t_previous){
            if(this.m_curListIndex>0){
                this.m_curListIndex-=1;
            }else{
                this.m_curListIndex=0;
            }
        }else{
            if(this.m_curListIndex<this.m_dictionary.p_Length()-1){
                this.m_curListIndex+=1;
            }else{
                this.m_curListIndex=this.m_dictionary.p_Length()-1;
            }
        }
        this.m_list_horiz.p_ScrollToItem(this.m_curListIndex,true,0.0f,0.6f);
        this.p_UpdatePage();
        return 0;
    }
    /**
     * Syncs the mode's controls with m_curListIndex: tab images, arrow visibility and page dots,
     * and the header text.
     */
    public final int p_UpdatePage(){
        if(this.m_useTabs){
            if(this.m_curListIndex==0){
                this.p_GetMButton(15,true).p_ImageName2("button_blue2.png");
                this.p_GetMButton(16,true).p_ImageName2("button_blue.png");
            }else{
                if(this.m_curListIndex==1){
                    this.p_GetMButton(15,true).p_ImageName2("button_blue.png");
                    this.p_GetMButton(16,true).p_ImageName2("button_blue2.png");
                }
            }
        }
        if(this.m_history){
            if(this.m_curListIndex==0){
                // Each arrow's UserInt records whether it is shown (1) or hidden (-1), so a fade
                // starts only when the state changes and not on every call.
                if(this.p_GetMButton(190,true).p_UserInt2()!=-1){
                    this.p_GetMButton(190,true).p_FadeOut(0.08f,false,false,0);
                    this.p_GetMButton(190,true).p_UserInt(-1);
                }
                if(this.p_GetMButton(191,true).p_UserInt2()!=1){
                    this.p_GetMButton(191,true).p_FadeIn(0.08f,false);
                    this.p_GetMButton(191,true).p_UserInt(1);
                }
            }else{
                if(this.m_curListIndex==this.m_dictionary.p_Length()-1){
                    if(this.p_GetMButton(190,true).p_UserInt2()!=1){
                        this.p_GetMButton(190,true).p_FadeIn(0.08f,false);
                        this.p_GetMButton(190,true).p_UserInt(1);
                    }
                    if(this.p_GetMButton(191,true).p_UserInt2()!=-1){
                        this.p_GetMButton(191,true).p_FadeOut(0.08f,false,false,0);
                        this.p_GetMButton(191,true).p_UserInt(-1);
                    }
                }else{
                    if(this.p_GetMButton(190,true).p_UserInt2()!=1){
                        this.p_GetMButton(190,true).p_FadeIn(0.08f,false);
                        this.p_GetMButton(190,true).p_UserInt(1);
                    }
                    if(this.p_GetMButton(191,true).p_UserInt2()!=1){
                        this.p_GetMButton(191,true).p_FadeIn(0.08f,false);
                        this.p_GetMButton(191,true).p_UserInt(1);
                    }
                }
            }
            // All dots are dimmed to half opacity, then the current page's dot is set to full.
            for(int t_i=0;t_i<this.m_dictionary.p_Length();t_i=t_i+1){
                this.p_GetMCircle(192+t_i,true).p_Opacity2(0.5f);
            }
            this.p_GetMCircle(192+this.m_curListIndex,true).p_Opacity2(1.0f);
        }
        // In tab mode no label with ID 20 is created, so the text update is skipped there.
        if(this.p_GetMLabel(20,true)!=null){
            this.p_GetMLabel(20,true).p_Text2(this.m_dictionary.p_Get8(this.m_curListIndex));
        }
        return 0;
    }
    /**
     * Joins all words in lower case, separated by commas, into one request, starts it, and sets
     * the 30-second timeout and the pending status.
     */
    public final int p_requestLookup(){
        String t_words="";
        c_Enumerator25 t_enumerator=this.m_dictionary.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            String t_w=t_enumerator.p_NextObject();
            String t_prefix=t_words;
            String t_separator="";
            if(t_prefix.compareTo("")==0){
                t_separator="";
            }else{
                t_separator=",";
            }
            // Words ["Cat","Dog"] give "cat,dog"; a comma is added only once the string is not
            // empty.
            t_words=t_prefix+t_separator+t_w.toLowerCase();
        }
        this.m_request=c_Account.m_newHashHttpRequest(1,
            "https://games.example/defn?ws="+t_words+"&a_v=WC.H.1116",1,false);
        this.m_request.p_Start();
        this.m_timeoutTimer=30.0f;
        this.m_status=2;
        return 0;
    }
}
