/*
 * Shows a modal list of the extra valid words the game recorded, laid out in three columns of a
 * scrolling list. The constructor builds the panels, looks up nodes by the ids that p_SetupPanels
 * assigns, fills the list and adds itself as a foreground scene. p_ListSetupItem maps each row to
 * up to three words using the column start indices that p_SetupList computes. Tapping a row opens
 * the dictionary for its words. p_Close starts the exit animations and sets m_done. p_OnUpdate2
 * then removes the scene once the background fade ends.
 */
package com.solvelix.wordflowers;

class c_SceneOtherWordsPlayed extends c_AppScene{
    c_Game m_game;
    boolean m_showCoins;
    c_BaseNode m_dialog;
    c_RectangleNode m_bg;
    String[] m_words=bb_std_lang.emptyStringArray;
    int m_column2Index;
    int m_column3Index;
    boolean m_done;
    public final c_SceneOtherWordsPlayed m_SceneOtherWordsPlayed_new(c_Game t_game){
        super.m_AppScene_new("other words played");
        m_game=null;
        m_showCoins=false;
        m_dialog=null;
        m_bg=null;
        m_words=bb_std_lang.emptyStringArray;
        m_column2Index=0;
        m_column3Index=0;
        m_done=false;
        this.m_game=t_game;
        // Words get a coin prefix only in single-player games on a level the second player data
        // does not yet list as unlocked.
        m_showCoins=!this.m_game.p_Multiplayer() && !c_AppData.m_Player2().p_IsLevelUnlocked(this.m_game.p_Level().m_Set.m_Id,this.m_game.p_Level().m_Id);
        p_SetupPanels();
        p_AutoGenScene();
        // These lookups rely on ids 10, 1, 22222 and 22223 set in p_SetupPanels, so they must run
        // after p_AutoGenScene.
        m_dialog=p_GetMNode(10,true);
        m_bg=p_GetMRectangle(1,true);
        p_GetMSlicedImage(22222,true).p_Color2(11550436);
        p_GetMSlicedImage(22223,true).p_Color2(12796349);
        c_BloopAction.m_CreateBloopAction2(m_dialog,.4f,512);
        m_bg.p_FadeIn(.25f,false);
        p_ResizeDialogBg(m_bg);
        c_SoundManager.m_PlaySound2("ui_slide_in",0,1.0f,0,false,false);
        p_SetupList();
        c_EngineApp.m_AddForegroundScene(this);
        c_IconBar.m_SetExtraWordOpen(true);
        p_EventWatcher().p_WatchEvent(10021);
        return this;
    }
    public final c_SceneOtherWordsPlayed m_SceneOtherWordsPlayed_new2(){
        super.m_AppScene_new2();
        return this;
    }
    /**
     * Sets m_done first so p_OnNodeAction ignores taps during the fade-out. Clears any running
     * actions, such as the opening bloop, before the shrink and fade are queued.
     */
    public final int p_Close(){
        if(!m_done){
            m_done=true;
            c_IconBar.m_SetExtraWordOpen(false);
            m_dialog.p_RemoveAllActions();
            m_dialog.p_FadeOut(.25f,false,false,0);
            m_dialog.p_ShrinkOut(.25f,0);
            m_bg.p_FadeOut(.25f,false,false,0);
            c_SoundManager.m_PlaySound2("ui_slide_out",0,1.0f,0,false,false);
        }
        return 0;
    }
    /**
     * Only fresh items are filled; recycled ones are left unchanged. Row i shows words i,
     * m_column2Index+i and m_column3Index+i, and skips any index past the end of the array.
     */
    public final int p_ListSetupItem(c_ItemNode t_item,int t_index,int t_tag,boolean t_recycle){
        if(!t_recycle){
            if(t_tag==120){
                int t_ind2=m_column2Index+t_index;
                int t_ind3=m_column3Index+t_index;
                String t_coin=bb_enif.g_EnIf(m_showCoins,"\u00a2 ","");
                String t_rowWords="";
                if(t_index<bb_std_lang.length(m_words)){
                    t_item.p_GetMLabel(131,true).p_Text2(t_coin+m_words[t_index]);
                    t_rowWords=m_words[t_index];
                }
                if(t_ind2<bb_std_lang.length(m_words)){
                    t_item.p_GetMLabel(132,true).p_Text2(t_coin+m_words[t_ind2]);
                    t_rowWords=t_rowWords+" "+m_words[t_ind2];
                }
                if(t_ind3<bb_std_lang.length(m_words)){
                    t_item.p_GetMLabel(133,true).p_Text2(t_coin+m_words[t_ind3]);
                    t_rowWords=t_rowWords+" "+m_words[t_ind3];
                }
                // The row's words, joined by spaces, are stored on the item and come back in
                // p_OnNodeAction as t_data2's string.
                t_item.p_UserString2(t_rowWords);
            }
        }
        return 0;
    }
    public final boolean p_OnBack(){
        p_Close();
        return true;
    }
    public final int p_OnEvent(int t_event,c_EventData t_data1,c_EventData t_data2,c_EventData t_data3){
        if(t_event==10021){
            p_Close();
        }
        return 0;
    }
    public final int p_OnNodeAction(int t_type,c_EventData t_data1,c_EventData t_data2){
        if(((m_done)?1:0)!=0){
            return 0;
        }
        if(t_type==30){
            p_Close();
        }else{
            // Tag 120 is a word row. Its stored words are split on single spaces and passed to the
            // dictionary; a row with an empty string opens nothing.
            if(t_type==120){
                c_StringStack t_words=new c_StringStack().m_StringStack_new2();
                if(t_data2.p_GetString3().length()!=0){
                    for(String t_w : t_data2.p_GetString3().split(" ")){
                        t_words.p_Push(t_w);
                    }
                    c_DictionaryHandler.m_ShowDictionary(t_words,false);
                }
            }
        }
        return 0;
    }
    public final int p_OnResize(){
        p_ResizeDialogBg(m_bg);
        return 0;
    }
    public final int p_OnUpdate2(float t_dt){
        // Removal waits until the background has no running actions, meaning its fade-out has
        // finished.
        if(((m_done)?1:0)!=0){
            if(((m_bg.p_HasActions(0,true))?1:0)==0){
                c_EngineApp.m_RemoveForegroundScene(this,true);
            }
        }
        return 0;
    }
    public final int p_SetupList(){
        c_ListNode t_list=p_GetMList(100,true);
        t_list.p_ClearMItems();
        // Row count and column starts all derive from this array's length.
        m_words=m_game.p_OtherValidWords().p_ToKeyArray(false);
        int t_wordCount=bb_std_lang.length(m_words);
        // Words are laid out in three columns; up to 15 words fit in 5 rows
        m_column2Index=5;
        m_column3Index=10;
        t_list.p_InsertMItems(110,1,-1);
        // Above 15 words, rows are the length divided by 3 and rounded up. For example, 16 words
        // give (16+2)/3 = 6 rows and columns starting at 0, 6 and 12. Row 5 then shows words 5 and
        // 11 but not 17, so the third column holds 4 words.
        if(t_wordCount>15){
            m_column2Index=(t_wordCount+2)/3;
            m_column3Index=m_column2Index*2;
            t_list.p_InsertMItems(120,m_column2Index,-1);
        }else{
            // With 15 or fewer words, column starts stay at 5 and 10. Seven words give 5 rows:
            // words 0-4 in column one and 5-6 in column two. Three words give 3 rows and fill only
            // column one.
            if(t_wordCount<=5){
                t_list.p_InsertMItems(120,t_wordCount,-1);
            }else{
                t_list.p_InsertMItems(120,5,-1);
            }
        }
        // Items of tag 110 are 6-unit spacers, placed before and after the word rows.
        t_list.p_InsertMItems(110,1,-1);
        t_list.p_Reload(false);
        // Label 300 stays visible only when there are no words.
        if(t_wordCount!=0){
            p_GetMLabel(300,true).p_Visible(false);
        }
        return 0;
    }
    /**
     * Lays the dialog out in a 640 by 1200 portrait space. The background rectangle and dialog
     * node start hidden; the constructor reveals them with a fade and a bloop.
     */
    public final int p_SetupPanels(){
        c_Panel t_r=p_PortraitPanel();
        // The heading reads OTHER WORDS in multiplayer and BONUS WORDS otherwise.
        String t_headStr=bb_enif.g_EnIf(this.m_game.p_Multiplayer(),"OTHER WORDS","BONUS WORDS");
        c_Panel.m_AddMRectanglePanel(t_r,.0f,.0f,640.0f,1200.0f,0,1,0).p_Alpha2(.6f).p_Visible(false);
        c_Panel t_dialog=c_Panel.m_AddMNodePanel(t_r,10.0f,117.0f,620.0f,411.0f,876,10).p_Anchor(.0f,1.0f).p_Visible(false);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,620.0f,411.0f,0,22222,"settings_panel_base",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-2);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,620.0f,411.0f,0,22223,"settings_panel_overlay",0,0.5f,0.5f,1.0f,1.0f,16777215).p_LocalZ(-1);
        c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,.0f,620.0f,411.0f,0,22225,"settings_panel_outline",0,0.5f,0.5f,1.0f,1.0f,16777215);
        c_Panel.m_AddMImagePanel(t_dialog,152.0f,-14.0f,220.0f,85.0f,26,35,"rv_double_reward/coins2",-1,.0f,.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f).p_LocalZ(1);
        c_Panel.m_AddMLabelPanel(t_dialog,24.0f,20.0f,430.0f,60.0f,10,20,t_headStr,"hdr",42.0f,16777215,1,1,false,false);
        c_Panel.m_AddMLabelPanel(t_dialog,26.0f,88.0f,580.0f,36.0f,10,25,"Words found that aren't in the puzzle","txt",32.0f,16777215,0,1,false,false);
        // The close button uses tag 30, which p_OnNodeAction treats as close.
        c_Panel.m_AddMImagePanel(c_Panel.m_AddMButtonPanel(t_dialog,5.0f,5.0f,60.0f,60.0f,1266,30,"","click",false,.0f,false).p_Anchor(0.5f,0.5f).p_LocalZ(2),.0f,.0f,30.0f,30.0f,30,30,"rv_double_reward/icon_close",-1,.0f,.0f,1.0f,1.0f).p_Anchor(0.5f,0.5f);
        c_Panel t_wordsPane=c_Panel.m_AddMSlicedImagePanel(t_dialog,.0f,143.0f,588.0f,247.0f,26,100,"rounded_rect",0,0.5f,0.5f,1.0f,1.0f,16777215).p_Color2(0).p_Alpha2(.3f);
        c_Panel t_wordsList=c_Panel.m_AddMListPanel(t_wordsPane,.0f,.0f,588.0f,247.0f,30,100,false);
        c_Panel.m_AddMItemPanel(t_wordsList,.0f,.0f,588.0f,6.0f,0,110);
        // The row template has three 196-wide labels, tagged 131-133, one per column as read by
        // p_ListSetupItem.
        c_Panel t_wordRow=c_Panel.m_AddMItemPanel(t_wordsList,.0f,.0f,588.0f,47.0f,0,120);
        c_Panel.m_AddMLabelPanel(t_wordRow,8.0f,.0f,196.0f,47.0f,0,131,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(t_wordRow,196.0f+2.0f,.0f,196.0f,47.0f,0,132,"","hdr",30.0f,16777215,0,1,false,false);
        c_Panel.m_AddMLabelPanel(t_wordRow,388.0f,.0f,196.0f,47.0f,0,133,"","hdr",30.0f,16777215,0,1,false,false);
        // Label 300 covers the whole word pane.
        c_Panel.m_AddMLabelPanel(t_wordsPane,.0f,.0f,588.0f,247.0f,30,300,"","txt",32.0f,16777215,0,0,true,false);
        p_SizeToScreen(0.0f);
        return 0;
    }
}
