/*
 * Drives a multi-column editor for a game data tree. Once metadata is ready, a root c_EditGameData
 * is loaded. Up to eight side-by-side scrolling lists each show the children of one selected node,
 * and list i highlights the node that list i+1 expands. Touches reach p_OnNodeAction as action
 * codes plus a packed list/row value; handlers then edit values, open selection dialogs or start
 * other scenes, and refresh and reposition the columns. p_OnUpdate2 steps the load sequence,
 * rebuilds every list when a row reports a change, saves the root once per second and shows the
 * undo and redo buttons as c_MetaData allows, while p_Update redraws the lines joining each
 * highlighted row to the column it opens.
 */
package com.solvelix.wordflowers;

class c_SceneEditData extends c_AppFadeScene{
    /**
     * Shared by every instance of this scene and handed out by p_GetReusablePanels.
     */
    static c_IntMap4 m_reuseablePanels;
    /**
     * Static, so it outlives each scene; p_SetupSelections compares it with m_gameName to decide
     * between rebuilding the selection chain and clearing undo history, then overwrites it.
     */
    static String m_gameNameMemory;
    /**
     * True from construction until c_MetaData reports it has loaded; this is the first stage of
     * the load sequence in p_OnUpdate2.
     */
    boolean m_loadingMetaData=false;
    /**
     * Per column, the flat rows that p_CalcListInfo computes from m_selectedInfo at the same
     * index; row ids in list callbacks index into these stacks.
     */
    c_EnStack155[] m_listInfo=new c_EnStack155[8];
    c_ListNode[] m_lists=new c_ListNode[8];
    c_BaseNode[] m_listPanels=new c_BaseNode[8];
    c_LineNode[] m_listConnector1=new c_LineNode[8];
    c_LineNode[] m_listConnector2=new c_LineNode[8];
    /**
     * Entry 0 is the root created in p_OnUpdate2, and each later entry is the selected child of
     * the one before it. p_SetupSelections nulls everything after the first missing child, so the
     * set entries form a prefix.
     */
    c_EditGameData[] m_selectedInfo=new c_EditGameData[8];
    /**
     * Row of the highlighted item in each list, or -1; p_SetupInfoItem sets it and p_PositionLists
     * reads it to scroll that row into place.
     */
    int[] m_infoIndex=new int[8];
    /**
     * Column count at the previous p_PositionLists call, used so newly opened columns start from
     * the old rightmost slot.
     */
    int m_lastOpenCount=0;
    boolean m_loadingListInfo=false;
    String m_gameName="";
    /**
     * Set by p_InfoItemUpdate; p_OnUpdate2 rebuilds all lists and clears it once no node has
     * focus.
     */
    boolean m_forceReloadLists=false;
    /**
     * Seconds accumulated toward the next one-second autosave of the root.
     */
    float m_saveTimer=0.0f;
    /**
     * Last known undo and redo availability, kept so button visibility is changed only when
     * availability differs.
     */
    boolean m_undo=false;
    boolean m_redo=false;
    /**
     * Builds the scene nodes, stops music and starts metadata creation, then binds each column's
     * panel, list and connector lines by node id: panel 100+i, list 110+i, connectors 300+i and
     * 400+i.
     */
    public final c_SceneEditData m_SceneEditData_new(){
        super.m_AppFadeScene_new("game edit scene");
        p_UseReusablePanels();
        p_AutoGenScene();
        c_SoundManager.m_StopMusic();
        this.m_loadingMetaData=true;
        c_MetaData.m_Create(false);
        c_IconBar.m_CleanUp();
        for(int i=0;i<8;i=i+1){
            this.m_listInfo[i]=new c_EnStack155().m_EnStack_new();
            this.m_lists[i]=p_GetMList(i+110,true);
            this.m_lists[i].p_AllowReTouchThrough(true,0.0f);
            this.m_listPanels[i]=p_GetMNode(i+100,true);
            // Columns further left get a higher z, from 8 for column 0 down to 1 for column 7, so
            // a column sliding out from behind its left neighbour is drawn beneath it.
            this.m_listPanels[i].p_LocalZ(8-i);
            // Connector pairs exist only for columns 0 to 6; p_Update skips any index that has
            // none.
            if(i<7){
                this.m_listConnector1[i]=c_LineNode.m_CreateLineNode(p_SceneNode(),i+300,0.0f,0.0f,100.0f,100.0f,16777215);
                this.m_listConnector2[i]=c_LineNode.m_CreateLineNode(p_SceneNode(),i+400,200.0f,0.0f,100.0f,100.0f,16777215);
            }
        }
        // The scene is registered only after all columns are bound.
        c_EngineApp.m_AddScene(this);
        p_IsMainScene2(true);
        return this;
    }
    public final c_IntMap4 p_GetReusablePanels(){
        return c_SceneEditData.m_reuseablePanels;
    }
    /**
     * The touchable check lets repeated taps start only one main scene, because touch is switched
     * off before the new scene is built.
     */
    public final int p_GotoMain(){
        if(p_GetTouchable()){
            p_SetTouchable(false);
            new c_SceneMain().m_SceneMain_new(false,false);
        }
        return 0;
    }
    /**
     * The dialog receives the array node shown in this list and opens at the add row's screen
     * position.
     */
    public final int p_HandleAddItem(int listIndex,int id){
        c_BaseNode node2=this.m_lists[listIndex].p_GetItem(id);
        new c_AddItemDialog().m_AddItemDialog_new(this.m_selectedInfo[listIndex],this,node2.p_AbsoluteX(),node2.p_AbsoluteY());
        return 0;
    }
    /**
     * val packs the list index above bit 16 and the row below it; for example 131075 gives list 2,
     * row 3. The row's display name picks the command, and level and set commands read the
     * section, set and level names from ancestors at fixed depths.
     */
    public final int p_HandleButton(int val){
        int j=val>>16;
        int i=val&65535;
        c_EditGameData info=this.m_listInfo[j].p_Get8(i);
        // For "test", the parent holds the level name, the ancestor three levels up the set name
        // and the one five up the section name. The game scene starts only when c_GameLevels finds
        // that level.
        if(info.p_DisplayName().compareTo("test")==0){
            String levelName=info.p_Parent().p_StringVal2();
            String setName=info.p_Parent().p_Parent().p_Parent().p_StringVal2();
            String sectionName=info.p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
            c_GameLevel levelData=c_GameLevels.m_GetLevel2(sectionName,setName,levelName);
            if(levelData!=null){
                new c_SceneGame().m_SceneGame_new(levelData,true,false,false,false);
            }
        }
        // Uses the same ancestor walk as "test", but opens the level editor with the level's data
        // node.
        if(info.p_DisplayName().compareTo("editTool")==0){
            String levelName2=info.p_Parent().p_StringVal2();
            String setName2=info.p_Parent().p_Parent().p_Parent().p_StringVal2();
            String sectionName2=info.p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
            c_GameLevel levelData2=c_GameLevels.m_GetLevel2(sectionName2,setName2,levelName2);
            if(levelData2!=null){
                new c_SceneEditLevel().m_SceneEditLevel_new(levelData2,info.p_Parent());
            }
        }
        if(info.p_DisplayName().compareTo("generate all")==0){
            new c_SceneCreateAll().m_SceneCreateAll_new(info.p_Parent());
        }
        // "generate" sits one level shallower: the set name is two levels up and the section four
        // up.
        if(info.p_DisplayName().compareTo("generate")==0){
            String setName2=info.p_Parent().p_Parent().p_StringVal2();
            String sectionName2=info.p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
            c_GameLevelSet setData=c_GameLevels.m_GetSet2(sectionName2,setName2);
            if(setData!=null){
                new c_SceneCreateSet().m_SceneCreateSet_new(setData,info.p_Parent().p_Parent(),false,0);
            }
        }
        // "generateLevel" sits one level deeper: the level name is two up, the set four and the
        // section six. The level id is taken from the set, so both the set and the level must
        // exist.
        if(info.p_DisplayName().compareTo("generateLevel")==0){
            String levelName3=info.p_Parent().p_Parent().p_StringVal2();
            String setName3=info.p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
            String sectionName3=info.p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
            c_GameLevelSet setData2=c_GameLevels.m_GetSet2(sectionName3,setName3);
            c_GameLevel levelData3=setData2!=null?setData2.p_GetLevel(levelName3):null;
            if(levelData3!=null){
                new c_SceneCreateLevel().m_SceneCreateLevel_new(setData2,levelData3.m_Id,info.p_Parent().p_Parent(),false,0);
            }
        }
        // Clears the set's levels, saves it, and passes the save result to c_MetaData together
        // with the set's data node so the action is tracked.
        if(info.p_DisplayName().compareTo("deleteLevels")==0){
            String setName4=info.p_Parent().p_Parent().p_StringVal2();
            String sectionName4=info.p_Parent().p_Parent().p_Parent().p_Parent().p_StringVal2();
            c_GameLevelSet setData3=c_GameLevels.m_GetSet2(sectionName4,setName4);
            if(setData3!=null){
                setData3.p_ClearLevels();
                c_MetaData.m_TrackSetAction(info.p_Parent().p_Parent(),setData3.p_Save());
            }
        }
        return 0;
    }
    /**
     * Opens the help dialog for the row given by the packed list/row value.
     */
    public final int p_HandleHelpTouch(int val){
        int listIndex=val>>16;
        int id=val&65535;
        c_EditGameData gdata=this.m_listInfo[listIndex].p_Get8(id);
        this.m_lists[listIndex].p_GetItem(id);
        new c_EditHelpDialog().m_EditHelpDialog_new(gdata);
        return 0;
    }
    /**
     * Only rows of types 5, 6 and 7 open a child column, and only when a next column exists. The
     * touched row becomes the selected child of the node this list shows.
     */
    public final int p_HandleItemTouch(int listIndex,int id){
        c_EditGameData info=this.m_listInfo[listIndex].p_Get8(id);
        int infoType=info.p_Type();
        if(listIndex+1<8){
            if(infoType==5 || infoType==6 || infoType==7){
                p_SetChildSelected(this.m_selectedInfo[listIndex],info);
            }
        }
        return 0;
    }
    /**
     * Opens the row's menu dialog at the row's screen position.
     */
    public final int p_HandleMenuTouch(int val){
        int listIndex=val>>16;
        int id=val&65535;
        c_EditGameData gdata=this.m_listInfo[listIndex].p_Get8(id);
        c_BaseNode node2=this.m_lists[listIndex].p_GetItem(id);
        new c_EditMenuDialog().m_EditMenuDialog_new(gdata,this,node2.p_AbsoluteX(),node2.p_AbsoluteY());
        return 0;
    }
    /**
     * Restores the default value, then refreshes and repositions the list so the reset button and
     * the title colour are redrawn.
     */
    public final int p_HandleResetTouch(int val){
        int listIndex=val>>16;
        int id=val&65535;
        c_EditGameData gdata=this.m_listInfo[listIndex].p_Get8(id);
        gdata.p_SetDefaultValue();
        p_RefreshList(listIndex,true);
        return 0;
    }
    /**
     * actionType is the id of the pressed control. 243 toggles a boolean, 241 parses typed text by
     * data type and 242 takes a slider value, while 245, 248, 246 and 247 open enum, flag, colour
     * and link dialogs at the pressed control. The list is refreshed afterwards on every path.
     */
    public final int p_HandleValueTouch(int actionType,int val,c_EventData e){
        int listIndex=val>>16;
        int id=val&65535;
        c_EditGameData info=this.m_listInfo[listIndex].p_Get8(id);
        if(actionType==243){
            if(info.p_BoolVal2()){
                info.p_BoolVal(false);
            }else{
                info.p_BoolVal(true);
            }
        }else if(actionType==241){
            int infoType=info.p_Type();
            if(infoType==3){
                // Numeric text is trimmed before parsing; type 0 strings keep the raw text, and
                // type 4 reads hex through c_Util.m_HexToInt.
                float newVal=Float.parseFloat(e.p_GetString3().trim());
                info.p_FloatVal(newVal);
            }else if(infoType==2){
                int intVal=Integer.parseInt(e.p_GetString3().trim());
                info.p_IntVal(intVal);
            }else if(infoType==0){
                info.p_StringVal(e.p_GetString3());
            }else if(infoType==4){
                int intVal2=c_Util.m_HexToInt(e.p_GetString3());
                info.p_IntVal(intVal2);
            }
        }else if(actionType==242){
            int infoType2=info.p_Type();
            if(infoType2==3){
                info.p_FloatVal(e.p_GetFloat2());
            }else if(infoType2==2){
                // Integer values take the slider's float cast to int, which truncates toward zero,
                // so 3.9 becomes 3.
                info.p_IntVal((int)e.p_GetFloat2());
            }
        }else if(actionType==245){
            c_BaseNode node2=this.m_lists[listIndex].p_GetItem(id);
            c_BaseNode backBut=node2.p_GetMButton(245,true);
            new c_EnumSelectDialog().m_EnumSelectDialog_new(info,this,backBut.p_AbsoluteX(),backBut.p_AbsoluteY());
        }else if(actionType==248){
            c_BaseNode node22=this.m_lists[listIndex].p_GetItem(id);
            c_BaseNode backBut2=node22.p_GetMButton(248,true);
            new c_FlagSelectDialog().m_FlagSelectDialog_new(info,this,backBut2.p_AbsoluteX(),backBut2.p_AbsoluteY());
        }else if(actionType==246){
            c_BaseNode node23=this.m_lists[listIndex].p_GetItem(id);
            new c_ColorSelectDialog().m_ColorSelectDialog_new(info,this,node23.p_AbsoluteX(),node23.p_AbsoluteY());
        }else if(actionType==247){
            c_BaseNode node24=this.m_lists[listIndex].p_GetItem(id);
            c_BaseNode backBut3=node24.p_GetMButton(247,true);
            // The link dialog opens only when the row has a link target.
            c_EditGameData linkInfo=info.p_GetLink();
            if(linkInfo!=null){
                new c_LinkSelectDialog().m_LinkSelectDialog_new(linkInfo,info,this,backBut3.p_AbsoluteX(),backBut3.p_AbsoluteY());
            }
        }
        p_RefreshList(listIndex,true);
        return 0;
    }
    /**
     * Runs for recycled rows. It returns at once if a reload is already pending and ignores ids
     * past the current info length. A reloaded, destroyed or added/removed row sets the reload
     * flag, and the added/removed marker is cleared here so it triggers only one rebuild.
     */
    public final int p_InfoItemUpdate(c_ItemNode item,int id,int listIndex){
        if(this.m_forceReloadLists){
            return 0;
        }
        if(id>=this.m_listInfo[listIndex].p_Length()){
            return 0;
        }
        c_EditGameData e=this.m_listInfo[listIndex].p_Get8(id);
        if(e.p_Reloaded()){
            this.m_forceReloadLists=true;
        }
        if(e.p_Destroyed()!=0){
            this.m_forceReloadLists=true;
            return 0;
        }
        if(e.p_ObjectAddedOrRemoved2()){
            e.p_ObjectAddedOrRemoved(false);
            this.m_forceReloadLists=true;
            return 0;
        }
        if(e.p_Reloaded()){
            this.m_forceReloadLists=true;
        }
        return 0;
    }
    /**
     * Row tag 200+i and add-row tag 160+i both map to column i. Fresh rows are filled with
     * m_selectedInfo[i+1] passed in, so the row expanded in the next column is highlighted; column
     * 7 has no next column and passes null. Recycled rows only run the change check.
     */
    public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
        if(!t_recycle){
            if(t_tag==200){
                p_SetupInfoItem(t_item,t_index,0,this.m_selectedInfo[1]);
            }else if(t_tag==201){
                p_SetupInfoItem(t_item,t_index,1,this.m_selectedInfo[2]);
            }else if(t_tag==202){
                p_SetupInfoItem(t_item,t_index,2,this.m_selectedInfo[3]);
            }else if(t_tag==203){
                p_SetupInfoItem(t_item,t_index,3,this.m_selectedInfo[4]);
            }else if(t_tag==204){
                p_SetupInfoItem(t_item,t_index,4,this.m_selectedInfo[5]);
            }else if(t_tag==205){
                p_SetupInfoItem(t_item,t_index,5,this.m_selectedInfo[6]);
            }else if(t_tag==206){
                p_SetupInfoItem(t_item,t_index,6,this.m_selectedInfo[7]);
            }else if(t_tag==207){
                p_SetupInfoItem(t_item,t_index,7,null);
            }else if(t_tag==160){
                p_SetupAddItem(t_item,0);
            }else if(t_tag==161){
                p_SetupAddItem(t_item,1);
            }else if(t_tag==162){
                p_SetupAddItem(t_item,2);
            }else if(t_tag==163){
                p_SetupAddItem(t_item,3);
            }else if(t_tag==164){
                p_SetupAddItem(t_item,4);
            }else if(t_tag==165){
                p_SetupAddItem(t_item,5);
            }else if(t_tag==166){
                p_SetupAddItem(t_item,6);
            }else if(t_tag==167){
                p_SetupAddItem(t_item,7);
            }
        }else if(t_tag==200){
            p_InfoItemUpdate(t_item,t_index,0);
        }else if(t_tag==201){
            p_InfoItemUpdate(t_item,t_index,1);
        }else if(t_tag==202){
            p_InfoItemUpdate(t_item,t_index,2);
        }else if(t_tag==203){
            p_InfoItemUpdate(t_item,t_index,3);
        }else if(t_tag==204){
            p_InfoItemUpdate(t_item,t_index,4);
        }else if(t_tag==205){
            p_InfoItemUpdate(t_item,t_index,5);
        }else if(t_tag==206){
            p_InfoItemUpdate(t_item,t_index,6);
        }else if(t_tag==207){
            p_InfoItemUpdate(t_item,t_index,7);
        }
        return 0;
    }
    /**
     * Returns true when the back press started the main scene, and false when the scene is no
     * longer touchable.
     */
    public final boolean p_OnBack(){
        if(p_GetTouchable()){
            p_SetTouchable(false);
            new c_SceneMain().m_SceneMain_new(false,false);
            return true;
        }
        return false;
    }
    /**
     * Destroys the root data node created in p_OnUpdate2 and clears the reference.
     */
    public final int p_OnDestroy(){
        if(this.m_selectedInfo[0]!=null){
            this.m_selectedInfo[0].p_Destroy2(true);
            this.m_selectedInfo[0]=null;
        }
        return 0;
    }
    /**
     * For row touches the row id comes from the touch event, and for controls inside a row the
     * packed list/row value comes from the panel. Action 207 has no branch, matching
     * p_HandleItemTouch, which never opens a column past 7. Action 20 is the back arrow, and 52
     * and 53 are undo and redo.
     */
    public final int p_OnNodeAction(int action,c_EventData touch,c_EventData panel){
        if(action==200){
            p_HandleItemTouch(0,touch.p_GetInt3());
        }else if(action==201){
            p_HandleItemTouch(1,touch.p_GetInt3());
        }else if(action==202){
            p_HandleItemTouch(2,touch.p_GetInt3());
        }else if(action==203){
            p_HandleItemTouch(3,touch.p_GetInt3());
        }else if(action==204){
            p_HandleItemTouch(4,touch.p_GetInt3());
        }else if(action==205){
            p_HandleItemTouch(5,touch.p_GetInt3());
        }else if(action==206){
            p_HandleItemTouch(6,touch.p_GetInt3());
        }else if(action==20){
            p_GotoMain();
        }else if(action==243 || action==241 || action==242){
            // Typed and slider edits pass the touch event so the new value can be read from it;
            // the dialog actions pass null because they never read it.
            p_HandleValueTouch(action,panel.p_GetInt3(),touch);
        }else if(action==245 || action==248 || action==246 || action==247){
            p_HandleValueTouch(action,panel.p_GetInt3(),null);
        }else if(action==160){
            p_HandleAddItem(0,panel.p_GetInt3());
        }else if(action==161){
            p_HandleAddItem(1,panel.p_GetInt3());
        }else if(action==162){
            p_HandleAddItem(2,panel.p_GetInt3());
        }else if(action==163){
            p_HandleAddItem(3,panel.p_GetInt3());
        }else if(action==164){
            p_HandleAddItem(4,panel.p_GetInt3());
        }else if(action==165){
            p_HandleAddItem(5,panel.p_GetInt3());
        }else if(action==166){
            p_HandleAddItem(6,panel.p_GetInt3());
        }else if(action==167){
            p_HandleAddItem(7,panel.p_GetInt3());
        }else if(action==231){
            p_HandleHelpTouch(panel.p_GetInt3());
        }else if(action==230){
            p_HandleMenuTouch(panel.p_GetInt3());
        }else if(action==232){
            p_HandleResetTouch(panel.p_GetInt3());
        }else if(action==52){
            c_MetaData.m_UndoAction();
        }else if(action==53){
            c_MetaData.m_RedoAction();
        }else if(action==251){
            p_HandleButton(panel.p_GetInt3());
        }
        return 0;
    }
    public final int p_OnResize(){
        p_PositionLists();
        return 0;
    }
    /**
     * Stages the load: wait for metadata, then create the root and wait for it to load, then build
     * the selection chain and the lists. On later frames a pending reload rebuilds everything, but
     * only while no node has focus, so an input being typed into is not torn down.
     */
    public final int p_OnUpdate2(float elapsed){
        if(this.m_loadingMetaData && c_MetaData.m_Loaded2()){
            this.m_loadingMetaData=false;
            this.m_loadingListInfo=true;
            this.m_selectedInfo[0]=new c_EditGameData().m_EditGameData_new3(false);
        }else if(this.m_loadingListInfo && this.m_selectedInfo[0].p_Loaded()){
            this.m_loadingListInfo=false;
            this.m_selectedInfo[0].p_ClearReloaded();
            p_SetupSelections(1);
            p_SetupLists();
        }
        if(!c_BaseNode.m_SomeNodeHasFocus() && this.m_forceReloadLists){
            p_SetupSelections(1);
            p_SetupLists();
            this.m_selectedInfo[0].p_ClearReloaded();
            this.m_forceReloadLists=false;
        }
        c_EditGameData rootInfo=this.m_selectedInfo[0];
        if(rootInfo!=null){
            // The remainder is kept: frames of 0.4 s give totals of 0.4, 0.8 and 1.2, so the save
            // happens on the third frame and 0.2 carries over.
            this.m_saveTimer+=elapsed;
            if(this.m_saveTimer>=1.0f){
                this.m_saveTimer-=1.0f;
                rootInfo.p_SaveChanges();
            }
        }
        // Button visibility is updated only when availability changes.
        if(this.m_undo!=c_MetaData.m_CanUndoAction()){
            this.m_undo=c_MetaData.m_CanUndoAction();
            p_GetMButton(52,true).p_Visible(this.m_undo);
        }
        if(this.m_redo!=c_MetaData.m_CanRedoAction()){
            this.m_redo=c_MetaData.m_CanRedoAction();
            p_GetMButton(53,true).p_Visible(this.m_redo);
        }
        return 0;
    }
    /**
     * Lays the open columns out left to right, one column-0 width apart. When they are wider than
     * the scene, the row is shifted left to keep the rightmost column on screen; for example, 4
     * columns of 222 in a 640-wide scene give startX = 640 - 888 = -248.
     */
    public final int p_PositionLists(){
        float mainWidth=p_SceneNode().p_Width();
        p_SceneNode().p_Height();
        float panelWidth=this.m_listPanels[0].p_Width();
        int openNum=0;
        for(int j=0;j<8;j=j+1){
            if(this.m_selectedInfo[j]!=null){
                openNum+=1;
            }
        }
        float openWidth=openNum*panelWidth;
        float startX=bb_enif.g_EnIf3(openWidth>mainWidth,mainWidth-openWidth,0.0f);
        float offsetY=this.m_listPanels[0].p_AbsoluteY();
        float nextX=startX;
        for(int i=0;i<8;i=i+1){
            if(i<openNum){
                float offset=0.0f;
                // With a highlighted row, the offset is half the gap between this list's view
                // height and list 0's content height, plus that row's position. Without one, it
                // uses list 0's content height plus this list's content height minus the first
                // row's size.
                if(this.m_infoIndex[i]>=0){
                    offset=-0.5f*(this.m_lists[i].p_Height()-this.m_lists[0].p_ListHeight())+this.m_lists[i].p_GetItemOffset(this.m_infoIndex[i]);
                }else{
                    float itemHeight=this.m_lists[0].p_ListHeight()+this.m_lists[i].p_ListHeight()-this.m_lists[i].p_GetItemSize(0);
                    offset=-0.5f*(this.m_lists[i].p_Height()-itemHeight);
                }
                // A list with content at least as tall as its view resets to 0 and stays
                // scrollable. Shorter lists are pinned: a non-negative offset becomes 0, an offset
                // that would push content past the view height becomes listHeight - height, and
                // otherwise the computed offset is used.
                if(this.m_lists[i].p_ListHeight()>=this.m_lists[i].p_Height()){
                    this.m_lists[i].p_ContentOffset(0.0f);
                    this.m_lists[i].p_NonMoveable(false);
                }else if(offset>=0.0f){
                    this.m_lists[i].p_ContentOffset(0.0f);
                    this.m_lists[i].p_NonMoveable(true);
                }else if(this.m_lists[i].p_ListHeight()-offset>=this.m_lists[i].p_Height()){
                    this.m_lists[i].p_ContentOffset(this.m_lists[i].p_ListHeight()-this.m_lists[i].p_Height());
                    this.m_lists[i].p_NonMoveable(true);
                }else{
                    this.m_lists[i].p_ContentOffset(offset);
                    this.m_lists[i].p_NonMoveable(true);
                }
                // A column opened since the last layout first jumps to the previous rightmost slot
                // and then slides out, so it appears to come from behind that column.
                if(i>=this.m_lastOpenCount){
                    this.m_listPanels[i].p_SetPosition(startX+(this.m_lastOpenCount-1)*panelWidth,offsetY);
                    this.m_lists[i].p_ListOffset2(offset);
                }
                c_MoveAction.m_CreateMoveAction2(this.m_listPanels[i],nextX,offsetY,0.3f,2);
                nextX+=panelWidth;
                this.m_listPanels[i].p_FadeIn(0.25f,false);
            }else{
                // Closed columns slide over 0.3 s into the last open slot and fade out over 0.25
                // s.
                c_MoveAction.m_CreateMoveAction2(this.m_listPanels[i],startX+(openNum-1)*panelWidth,offsetY,0.3f,2);
                this.m_listPanels[i].p_FadeOut(0.25f,false,false,0);
            }
        }
        this.m_lastOpenCount=openNum;
        return 0;
    }
    /**
     * The highlighted-row index is reset because it is recorded again only when the highlighted
     * row is set up again; layout is redone only when move is true.
     */
    public final int p_RefreshList(int listIndex,boolean move){
        this.m_infoIndex[listIndex]=-1;
        this.m_lists[listIndex].p_Refresh();
        if(move){
            p_PositionLists();
        }
        return 0;
    }
    /**
     * Same as p_RefreshList for every column, followed by a single layout pass.
     */
    public final int p_RefreshLists(){
        for(int i=0;i<8;i=i+1){
            this.m_infoIndex[i]=-1;
            this.m_lists[i].p_Refresh();
        }
        p_PositionLists();
        return 0;
    }
    /**
     * A non-selectable child does nothing. Otherwise the child is selected and the selection chain
     * rebuilt. Columns up to and including the one showing parentInfo keep their rows and are
     * refreshed, while later columns, and any column with no selection, are rebuilt through
     * p_SetupList2 because their content changed.
     */
    public final int p_SetChildSelected(c_EditGameData parentInfo,c_EditGameData selectedInfo){
        if(selectedInfo.p_Selectable()){
            parentInfo.p_SelectChild(selectedInfo);
            boolean refresh=true;
            p_SetupSelections(1);
            if(selectedInfo.p_DisplayableObject()){
                p_SetupDisplayObject(selectedInfo.p_DisplayName(),parentInfo.p_DisplayName());
            }
            for(int i=0;i<8;i=i+1){
                if(refresh && this.m_selectedInfo[i]!=null){
                    p_RefreshList(i,false);
                }else{
                    p_SetupList2(i);
                }
                if(this.m_selectedInfo[i]==parentInfo){
                    refresh=false;
                }
            }
            p_PositionLists();
        }
        return 0;
    }
    /**
     * Looks the child up by name in parentInfo and does nothing when no child matches.
     */
    public final int p_SetChildSelected2(c_EditGameData parentInfo,String scheduleName){
        c_EditGameData infoToSelect=parentInfo.p_Get7(scheduleName);
        if(infoToSelect!=null){
            p_SetChildSelected(parentInfo,infoToSelect);
        }
        return 0;
    }
    /**
     * Stores the row's own list position as its user value; the add actions later pass
     * panel.p_GetInt3() to p_HandleAddItem as the row id.
     */
    public final int p_SetupAddItem(c_ItemNode item,int listIndex){
        item.p_UserInt(item.p_ListIndex());
        return 0;
    }
    public final int p_SetupDisplayObject(String objectId,String pageId){
        return 0;
    }
    /**
     * Ignores ids beyond the info length and flashes a gray box on reloaded rows. It then shows
     * the menu or help/reset buttons, marks the highlighted row, and reveals one value sub-node
     * chosen by type before setting that sub-node's title label.
     */
    public final int p_SetupInfoItem(c_ItemNode item,int id,int listIndex,c_EditGameData selectedInfo){
        if(id>=this.m_listInfo[listIndex].p_Length()){
            return 0;
        }
        c_EditGameData gdata=this.m_listInfo[listIndex].p_Get8(id);
        int infoType=gdata.p_Type();
        // list index in the high 16 bits, item index in the low 16 bits
        int userVal=(listIndex<<16)+id;
        // A reloaded row's overlay starts fully opaque and fades out over 0.4 s.
        if(gdata.p_Reloaded()){
            c_BaseNode grayBox=item.p_GetMRectangle(211,true);
            grayBox.p_Visible(true);
            grayBox.p_Opacity2(1.0f);
            grayBox.p_FadeOut(0.4f,false,false,0);
        }
        c_BaseNode node2=null;
        if(infoType==5){
            node2=item.p_GetMButton(230,true);
            node2.p_Visible(true);
            node2.p_UserInt(userVal);
        }else{
            // Help shows only when the help text is non-empty. Reset shows only for data values
            // that differ from their default and is hidden otherwise.
            if(gdata.p_HelpText().length()!=0){
                c_BaseNode helpButton=item.p_GetMButton(231,true);
                helpButton.p_Visible(true);
                helpButton.p_UserInt(userVal);
            }
            if(gdata.p_IsDataValue() && !gdata.p_IsDefaultValue()){
                c_BaseNode resetButton=item.p_GetMButton(232,true);
                resetButton.p_Visible(true);
                resetButton.p_UserInt(userVal);
            }else{
                c_BaseNode resetButton2=item.p_GetMButton(232,true);
                resetButton2.p_Visible(false);
            }
        }
        // Records the highlighted row so p_PositionLists can scroll to it and p_Update can anchor
        // the connector lines on it.
        if(selectedInfo!=null && gdata==selectedInfo){
            item.p_GetMImage(210,false).p_ImageName2("editor/basic_box_selected");
            this.m_infoIndex[listIndex]=id;
        }else{
            item.p_GetMImage(210,false).p_ImageName2("editor/basic_box");
        }
        // Branch order matters: types 5 and 6/7 come first, then linked, flag and enumerated
        // values. Any other value with one of those traits gets its dropdown node instead of a
        // toggle, colour field, slider or input.
        if(infoType==5){
            c_BaseNode intNode=item.p_GetMNode(220,true);
            intNode.p_GetMImage(244,true).p_Visible(gdata.p_Selectable());
            if(gdata!=selectedInfo){
                intNode.p_GetMLabel(240,true).p_Color2(13553358);
                intNode.p_GetMLabel(240,true).p_Shadow2(0);
            }else{
                intNode.p_GetMLabel(240,true).p_Color2(0);
                intNode.p_GetMLabel(240,true).p_Shadow2(4);
            }
            node2=intNode;
        }else if(infoType==6 || infoType==7){
            c_BaseNode intNode2=item.p_GetMNode(221,true);
            if(infoType==7){
                intNode2.p_GetMLabel(244,true).p_Text2(String.valueOf(gdata.p_ChildNum()));
            }else{
                intNode2.p_GetMLabel(244,true).p_Visible(false);
            }
            intNode2.p_GetMImage(244,true).p_Visible(gdata.p_Selectable());
            if(gdata!=selectedInfo){
                intNode2.p_GetMLabel(240,true).p_Color2(13553358);
                intNode2.p_GetMLabel(240,true).p_Shadow2(0);
            }else{
                intNode2.p_GetMLabel(240,true).p_Color2(0);
                intNode2.p_GetMLabel(240,true).p_Shadow2(4);
            }
            node2=intNode2;
        }else if(gdata.p_Linked()){
            c_BaseNode intNode3=item.p_GetMNode(227,true);
            String linkName=gdata.p_StringVal2();
            intNode3.p_GetMLabel(247,true).p_Text2(linkName);
            intNode3.p_GetMImage(233,true).p_Visible(linkName.compareTo("")!=0);
            intNode3.p_GetMButton(247,true).p_UserInt(userVal);
            // The title colour shows whether the value still equals its default.
            intNode3.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(gdata.p_IsDefaultValue(),13553358,15844367));
            node2=intNode3;
        }else if(gdata.p_FlagDataType()){
            c_BaseNode intNode4=item.p_GetMNode(228,true);
            String flagName=gdata.p_FlagVal();
            intNode4.p_GetMLabel(248,true).p_Text2(flagName);
            intNode4.p_GetMImage(233,true).p_Visible(flagName.compareTo("")!=0);
            intNode4.p_GetMButton(248,true).p_UserInt(userVal);
            intNode4.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(gdata.p_IsDefaultValue(),13553358,15844367));
            node2=intNode4;
        }else if(gdata.p_Enumerated()){
            c_BaseNode intNode5=item.p_GetMNode(222,true);
            String enumName=gdata.p_EnumVal();
            intNode5.p_GetMLabel(245,true).p_Text2(enumName);
            intNode5.p_GetMImage(233,true).p_Visible(enumName.compareTo("")!=0);
            intNode5.p_GetMButton(245,true).p_UserInt(userVal);
            intNode5.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(gdata.p_IsDefaultValue(),13553358,15844367));
            node2=intNode5;
        }else if(infoType==1){
            c_BaseNode intNode6=item.p_GetMNode(226,true);
            intNode6.p_GetMButton(243,true).p_UserInt(userVal);
            boolean enabled=gdata.p_BoolVal2();
            c_ImageNode boolImage=intNode6.p_GetMImage(243,true);
            // When enabled, the switch image stays unflipped and the "on" label is highlighted;
            // when disabled, the image is flipped and "off" is highlighted.
            if(enabled){
                boolImage.p_FlipX(false);
                intNode6.p_GetMLabel(249,true).p_Color2(4259839);
                intNode6.p_GetMLabel(250,true).p_Color2(13553358);
            }else{
                boolImage.p_FlipX(true);
                intNode6.p_GetMLabel(249,true).p_Color2(13553358);
                intNode6.p_GetMLabel(250,true).p_Color2(4259839);
            }
            intNode6.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(gdata.p_IsDefaultValue(),13553358,15844367));
            node2=intNode6;
        }else if(infoType==8){
            c_BaseNode intNode7=item.p_GetMNode(229,true);
            intNode7.p_GetMButton(251,true).p_UserInt(userVal);
            node2=intNode7;
        }else if(infoType==4){
            c_BaseNode intNode8=item.p_GetMNode(225,true);
            c_InputNode inputBox=intNode8.p_GetMInput(241,true);
            String hexVal=c_Util.m_ToHex24(gdata.p_IntVal2());
            inputBox.p_Text2(hexVal);
            inputBox.p_UserInt(userVal);
            intNode8.p_GetMButton(246,true).p_UserInt(userVal);
            intNode8.p_GetMButton(246,true).p_Color2(gdata.p_IntVal2());
            intNode8.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(gdata.p_IsDefaultValue(),13553358,15844367));
            node2=intNode8;
        }else if(gdata.p_HasMinMax()){
            c_BaseNode intNode9=item.p_GetMNode(224,true);
            c_SliderNode slider=intNode9.p_GetMSlider(242,true);
            c_InputNode inputBox2=intNode9.p_GetMInput(241,true);
            slider.p_UserInt(userVal);
            inputBox2.p_UserInt(userVal);
            String val0="";
            slider.p_SetFill("editor/slider_fill");
            if(infoType==3){
                float fval=gdata.p_FloatVal2();
                slider.p_SetMinMaxVal(gdata.p_MinFloat(),gdata.p_MaxFloat(),false);
                if(gdata.p_SlopedSlider()){
                    slider.p_Sloped2(true);
                }
                slider.p_SetVal(fval);
                val0=c_Util.m_FloatToText(fval,gdata.p_FloatPrecision());
            }else{
                // Integer sliders are switched to integer mode and their text is the plain number;
                // float text uses the row's precision.
                int ival=gdata.p_IntVal2();
                slider.p_SetMinMaxVal(gdata.p_MinInt(),gdata.p_MaxInt(),false);
                if(gdata.p_SlopedSlider()){
                    slider.p_Sloped2(true);
                }
                slider.p_SetVal(ival);
                slider.p_IntSlider(true);
                val0=String.valueOf(ival);
            }
            inputBox2.p_Text2(val0);
            intNode9.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(gdata.p_IsDefaultValue(),13553358,15844367));
            node2=intNode9;
        }else{
            c_BaseNode intNode10=item.p_GetMNode(223,true);
            c_InputNode inputBox3=intNode10.p_GetMInput(241,true);
            inputBox3.p_UserInt(userVal);
            // Text for plain inputs: floats at their precision, strings unchanged, and any other
            // type as an integer.
            String val02=infoType==3?c_Util.m_FloatToText(gdata.p_FloatVal2(),gdata.p_FloatPrecision()):infoType==0?gdata.p_StringVal2():String.valueOf(gdata.p_IntVal2());
            inputBox3.p_Text2(val02);
            intNode10.p_GetMImage(233,true).p_Visible(inputBox3.p_Text().compareTo("")!=0);
            intNode10.p_GetMLabel(240,true).p_Color2(bb_enif.g_EnIf2(gdata.p_IsDefaultValue(),13553358,15844367));
            node2=intNode10;
        }
        node2.p_Visible(true);
        node2.p_GetMLabel(240,true).p_Text2(gdata.p_DisplayName());
        return 0;
    }
    /**
     * Rebuilds one column from its selected node. Regular rows use template 200+i, and an array
     * node gets one extra add row with template 160+i after them. A column with no selection only
     * has its info cleared; p_PositionLists fades its panel out.
     */
    public final int p_SetupList2(int listIndex){
        this.m_listInfo[listIndex].p_Clear();
        if(this.m_selectedInfo[listIndex]!=null){
            this.m_listPanels[listIndex].p_Visible(true);
            this.m_selectedInfo[listIndex].p_CalcListInfo(this.m_listInfo[listIndex]);
            this.m_lists[listIndex].p_ClearMItems();
            this.m_lists[listIndex].p_InsertMItems(listIndex+200,this.m_listInfo[listIndex].p_Length(),-1);
            if(this.m_selectedInfo[listIndex].p_IsArray()){
                this.m_lists[listIndex].p_InsertMItems(listIndex+160,1,-1);
            }
            this.m_infoIndex[listIndex]=-1;
            this.m_lists[listIndex].p_Reload(false);
        }
        return 0;
    }
    /**
     * Resets every column's highlight, rebuilds every column, then lays them all out once.
     */
    public final int p_SetupLists(){
        for(int i=0;i<8;i=i+1){
            this.m_infoIndex[i]=-1;
            p_SetupList2(i);
        }
        p_PositionLists();
        return 0;
    }
    /**
     * Builds the shared layout: a top bar with back, undo and redo buttons (the last two hidden
     * until p_OnUpdate2 shows them), plus column 0 with one row template holding a sub-node per
     * value kind and one add-row template. Columns 1 to 7 copy both templates through
     * p_AddTemplate, with node ids offset by the column index.
     */
    public final int p_SetupReusablePanels(){
        c_Panel mainPanel=p_PortraitPanel();
        c_Panel.m_AddMImagePanel(mainPanel,0.0f,0.0f,640.0f,960.0f,0,10,"editor/background",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel menuBar=c_Panel.m_AddMSlicedImagePanel(mainPanel,0.0f,0.0f,640.0f,50.0f,64,11,"editor/file_menu_bar",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(100);
        c_Panel.m_AddMButtonPanel(menuBar,0.0f,5.0f,40.0f,40.0f,608,20,"editor/back_arrow","",false,0.0f,false);
        c_Panel undoButton=c_Panel.m_AddMButtonPanel(menuBar,110.0f,5.0f,100.0f,40.0f,1138,52,"editor/button_grey","",false,0.0f,false).p_Visible(false);
        c_Panel.m_AddMLabelPanel(undoButton,0.0f,0.0f,100.0f,40.0f,0,52,"Undo","txt",26.0f,16777215,0,0,false,false);
        c_Panel redoButton=c_Panel.m_AddMButtonPanel(menuBar,10.0f,5.0f,100.0f,40.0f,1138,53,"editor/button_grey","",false,0.0f,false).p_Visible(false);
        c_Panel.m_AddMLabelPanel(redoButton,0.0f,0.0f,100.0f,40.0f,0,53,"Redo","txt",26.0f,16777215,0,0,false,false);
        // Column 0's panel is 222 wide and the others are 202; p_PositionLists steps every column
        // by column 0's width.
        c_Panel nodePanel=c_Panel.m_AddMNodePanel(mainPanel,0.0f,50.0f,222.0f,910.0f,424,100).p_Visible(false);
        c_Panel listPanel=c_Panel.m_AddMListPanel(nodePanel,0.0f,1.0f,200.0f,910.0f,0,110,false);
        c_Panel listAddPanel=c_Panel.m_AddMItemPanel(listPanel,0.0f,0.0f,200.0f,62.0f,64,160);
        c_Panel.m_AddMImagePanel(listAddPanel,-6.0f,-2.0f,212.0f,73.0f,0,210,"editor/basic_box",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMLabelPanel(listAddPanel,0.0f,1.0f,200.0f,60.0f,0,240,"+","txt",30.0f,4259839,0,0,false,false);
        c_Panel.m_AddMImagePanel(listAddPanel,0.0f,0.0f,150.0f,40.0f,30,240,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f).p_Alpha2(0.5f);
        c_Panel listItemPanel=c_Panel.m_AddMItemPanel(listPanel,0.0f,0.0f,200.0f,62.0f,64,200);
        // Rectangle 211 is the gray overlay that p_SetupInfoItem flashes on reloaded rows.
        c_Panel.m_AddMRectanglePanel(listItemPanel,0.0f,0.0f,200.0f,62.0f,0,211,2600544).p_Visible(false).p_Alpha2(0.8f);
        c_Panel.m_AddMImagePanel(listItemPanel,-6.0f,-2.0f,212.0f,73.0f,0,210,"editor/basic_box",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMButtonPanel(listItemPanel,1.0f,2.0f,20.0f,20.0f,10,231,"editor/help","",false,0.0f,false).p_Visible(false);
        c_Panel.m_AddMButtonPanel(listItemPanel,1.0f,2.0f,20.0f,20.0f,18,232,"editor/reset","",false,0.0f,false).p_Visible(false);
        c_Panel.m_AddMButtonPanel(listItemPanel,1.0f,2.0f,20.0f,20.0f,10,230,"editor/menu","",false,0.0f,false).p_Visible(false);
        // Sub-node ids 220 to 229 match the branches of p_SetupInfoItem; each starts hidden, and
        // one is revealed per row.
        c_Panel intNode=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,220).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode,0.0f,0.0f,200.0f,30.0f,30,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel.m_AddMImagePanel(intNode,1.0f,0.0f,18.0f,18.0f,22,244,"editor/arrow",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel intNode2=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,221).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode2,0.0f,1.0f,200.0f,24.0f,30,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel.m_AddMLabelPanel(intNode2,15.0f,0.0f,18.0f,18.0f,22,244,"","txt",16.0f,4259839,0,2,false,false);
        c_Panel.m_AddMImagePanel(intNode2,1.0f,0.0f,18.0f,18.0f,22,244,"editor/arrow",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel intNode3=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,222).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode3,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel enumArrow=c_Panel.m_AddMButtonPanel(intNode3,0.0f,2.0f,194.0f,28.0f,28,245,"editor/dropdown_menu","",false,0.0f,false);
        c_Panel.m_AddMImagePanel(enumArrow,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMLabelPanel(enumArrow,0.0f,0.0f,194.0f,28.0f,0,245,"","txt",20.0f,4259839,0,0,false,false);
        c_Panel intNode4=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,228).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode4,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel flagArrow=c_Panel.m_AddMButtonPanel(intNode4,0.0f,2.0f,194.0f,28.0f,28,248,"editor/dropdown_menu","",false,0.0f,false);
        c_Panel.m_AddMImagePanel(flagArrow,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMLabelPanel(flagArrow,0.0f,0.0f,194.0f,28.0f,0,248,"","txt",20.0f,4259839,0,0,false,false);
        c_Panel intNode5=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,223).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode5,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel gameDataPanel2=c_Panel.m_AddMImagePanel(intNode5,0.0f,2.0f,194.0f,28.0f,28,241,"editor/input_field",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMImagePanel(gameDataPanel2,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMInputPanel(gameDataPanel2,0.0f,0.0f,194.0f,28.0f,0,241,"","txt",20.0f,4259839,0,0,false);
        c_Panel intNode6=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,224).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode6,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,16777215,0,0,false,false);
        c_Panel.m_AddMImagePanel(intNode6,3.0f,3.0f,58.0f,26.0f,12,241,"editor/slider_numeric_input",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMInputPanel(intNode6,3.0f,3.0f,58.0f,26.0f,12,241,"","txt",14.0f,4259839,0,0,false);
        c_Panel.m_AddMSliderPanel(intNode6,3.0f,4.0f,130.0f,24.0f,20,242,"editor/slider_field","editor/slider_knob",false);
        c_Panel intNode7=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,225).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode7,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel gameDataPanel3=c_Panel.m_AddMImagePanel(intNode7,3.0f,2.0f,163.0f,28.0f,12,241,"editor/input_field",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMImagePanel(gameDataPanel3,0.0f,0.0f,160.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMInputPanel(gameDataPanel3,0.0f,0.0f,163.0f,28.0f,0,241,"","txt",20.0f,4259839,0,0,false);
        c_Panel.m_AddMButtonPanel(intNode7,3.0f,3.0f,27.0f,27.0f,20,246,"editor/color_clicker_box","",false,0.0f,false);
        c_Panel intNode8=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,226).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode8,0.0f,2.0f,198.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel boolButton=c_Panel.m_AddMButtonPanel(intNode8,0.0f,2.0f,107.0f,28.0f,28,243,"","",false,0.0f,false);
        c_Panel.m_AddMImagePanel(boolButton,0.0f,0.0f,107.0f,28.0f,30,243,"editor/boolean_button",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMLabelPanel(boolButton,0.0f,0.0f,53.0f,28.0f,14,249,"on","txt",20.0f,4259839,0,0,false,false);
        c_Panel.m_AddMLabelPanel(boolButton,0.0f,0.0f,53.0f,28.0f,22,250,"off","txt",20.0f,13553358,0,0,false,false);
        c_Panel intNode9=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,229).p_Visible(false);
        c_Panel bPanel=c_Panel.m_AddMButtonPanel(intNode9,0.0f,22.0f,190.0f,34.0f,26,251,"editor/button_blue","",false,0.0f,false);
        c_Panel.m_AddMLabelPanel(bPanel,0.0f,0.0f,190.0f,34.0f,0,240,"on","txt",20.0f,4259839,0,0,false,false).p_LocalZ(1);
        c_Panel intNode10=c_Panel.m_AddMNodePanel(listItemPanel,0.0f,1.0f,200.0f,60.0f,0,227).p_Visible(false);
        c_Panel.m_AddMLabelPanel(intNode10,0.0f,1.0f,200.0f,30.0f,0,240,"","txt",20.0f,13553358,0,0,false,false);
        c_Panel linkArrow=c_Panel.m_AddMButtonPanel(intNode10,0.0f,2.0f,194.0f,28.0f,28,247,"editor/dropdown_menu","",false,0.0f,false);
        c_Panel.m_AddMImagePanel(linkArrow,0.0f,0.0f,164.0f,26.0f,30,233,"editor/input_glow",-1,0.0f,0.0f,1.0f,1.0f);
        c_Panel.m_AddMLabelPanel(linkArrow,0.0f,0.0f,194.0f,28.0f,28,247,"True","txt",24.0f,4259839,0,0,false,false);
        for(int i=1;i<8;i=i+1){
            c_Panel scNodePanel=c_Panel.m_AddMNodePanel(mainPanel,0.0f,50.0f,202.0f,910.0f,424,i+100).p_Visible(false);
            c_Panel scListPanel=c_Panel.m_AddMListPanel(scNodePanel,0.0f,1.0f,200.0f,910.0f,0,i+110,false);
            // Ids 200+i and 160+i are the tags that p_ListSetupItem and p_OnNodeAction map back to
            // column i.
            c_Panel.m_AddMItemPanel(scListPanel,0.0f,0.0f,200.0f,62.0f,64,i+200).p_AddTemplate(listItemPanel,true);
            c_Panel.m_AddMItemPanel(scListPanel,0.0f,0.0f,200.0f,62.0f,64,i+160).p_AddTemplate(listAddPanel,true);
        }
        p_SizeToScreen(0.0f);
        return 0;
    }
    /**
     * Needs m_selectedInfo[startIndex-1] to be set. When the stored game name matches, it walks
     * selected children from startIndex until one is missing and clears every later entry.
     * Otherwise it leaves the selections alone and clears c_MetaData's undo/redo actions. The name
     * is stored either way, so only a call whose name differs from the stored one takes the
     * clearing path.
     */
    public final int p_SetupSelections(int startIndex){
        if(startIndex<1){
            startIndex=1;
        }
        if(c_SceneEditData.m_gameNameMemory.compareTo(this.m_gameName)==0){
            int i=startIndex;
            while(i<8){
                this.m_selectedInfo[i]=this.m_selectedInfo[i-1].p_SelectedChild();
                if(this.m_selectedInfo[i]==null){
                    for(;i<8;i=i+1){
                        this.m_selectedInfo[i]=null;
                    }
                    break;
                }
                // Each displayable node in the chain is passed with its parent's display name to
                // p_SetupDisplayObject.
                if(this.m_selectedInfo[i].p_DisplayableObject()){
                    p_SetupDisplayObject(this.m_selectedInfo[i].p_DisplayName(),this.m_selectedInfo[i-1].p_DisplayName());
                }
                i+=1;
            }
        }else{
            c_MetaData.m_ClearActions();
        }
        c_SceneEditData.m_gameNameMemory=this.m_gameName;
        return 0;
    }
    /**
     * After the base update, draws two lines from the right edge of the highlighted row in column
     * i-1 to the top and bottom of column i's content. frontAnchor carries the previous column's
     * highlighted row; when it is missing both lines are hidden, so pair 0 never shows.
     */
    public final int p_Update(float elapsed){
        super.p_Update(elapsed);
        c_BaseNode frontAnchor=null;
        for(int i=0;i<7;i=i+1){
            if(this.m_listConnector1[i]!=null){
                c_BaseNode currentAnchor=null;
                c_EditGameData scheduleData=this.m_selectedInfo[i+1];
                if(scheduleData!=null){
                    // Finds the row in column i whose data is the node expanded in column i+1; a
                    // negative result leaves no anchor for the next column.
                    int itemIndex=this.m_listInfo[i].p_Find8(scheduleData,0);
                    if(itemIndex>=0){
                        currentAnchor=this.m_lists[i].p_GetItem(itemIndex);
                    }
                }
                if(frontAnchor!=null){
                    float x1=frontAnchor.p_AbsoluteX()+frontAnchor.p_AbsoluteWidth();
                    float y1=frontAnchor.p_AbsoluteY();
                    float y2=y1+frontAnchor.p_AbsoluteHeight();
                    float x2=this.m_lists[i].p_AbsoluteX();
                    // Subtracting the list offset keeps the line ends on the content as it
                    // scrolls.
                    float y3=this.m_lists[i].p_AbsoluteY()-this.m_lists[i].p_ListOffset();
                    float y4=y3+this.m_lists[i].p_ListHeight();
                    this.m_listConnector1[i].p_SetLine2(x1,y1,x2,y3);
                    this.m_listConnector2[i].p_SetLine2(x1,y2,x2,y4);
                    this.m_listConnector1[i].p_Visible(true);
                    this.m_listConnector2[i].p_Visible(true);
                }else{
                    this.m_listConnector1[i].p_Visible(false);
                    this.m_listConnector2[i].p_Visible(false);
                }
                frontAnchor=currentAnchor;
            }
        }
        return 0;
    }
}
