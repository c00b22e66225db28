/*
 * Builds and runs a level-selection screen: a vertical scroll list with one node per non-excluded
 * level group, each showing up to five set slots and, for the selected set, a grid of up to twenty
 * level buttons, followed by an optional veteran node and a cross-promotion panel. The constructor
 * lays out panel templates, then CreateGroups clones them into prefab nodes and starts an eased
 * scroll toward a start group. Set taps toggle m_selectedSet, refill the nodes and animate their
 * heights, while OnUpdate2 restacks the nodes and advances the scroll every frame. Once m_done is
 * set, input is ignored and the scene is removed after the dialog's actions finish.
 */
package com.solvelix.wordflowers;

class c_SceneSelectLevel extends c_AppFadeScene
{
	public final c_SceneSelectLevel m_SceneSelectLevel_new(String imageName)
	{
		super.m_AppFadeScene_new("select level");
		// Must be filled before p_SetupPanels, which loops over these indexes to build one promo
		// banner button per entry.
		m_crossPromoIndexes = c_AppMain.m_GetCrossPromoIndexes(3, true, -1);
		p_SetupPanels();
		p_AutoGenScene();
		// An empty name falls back to the daily background image.
		if(imageName.length() != 0)
		{
			p_GetMImage(1, false).p_ImageName2(imageName);
		}else
		{
			p_GetMImage(1, false).p_ImageName2(c_AppData.m_GetDailyBackground());
		}
		c_EngineApp.m_AddScene(this);
		// The dialog (id 10) and scroll (id 200) nodes are looked up only after p_SetupPanels and
		// p_AutoGenScene have run.
		m_dialog = this.p_GetMSlicedImage(10, true);
		m_scroll = this.p_GetMScroll(200, true);
		// Needs m_scroll, because every group node is created inside the scroll's content node.
		this.p_CreateGroups();
		// Event 10003 is routed through p_OnEvent to p_OnBack.
		p_EventWatcher().p_WatchEvent(10003);
		this.p_IsMainScene2(true);
		return this;
	}
	public final int p_AdjustBackgrounds()
	{
		p_ResizeBackGroundImage(p_GetMImage(1, true));
		this.p_ResizeDialogBg(m_scroll);
		return 0;
	}
	public final int p_CreateGroups()
	{
		// Fills m_groups and m_groupNodes, fills the node contents, sizes them instantly with time
		// 0, then stacks them. No scroll target exists yet, so the -1 update time only lays out
		// positions.
		p_GetGroupData();
		p_SetupGroupNodes();
		p_ResizeGroupNodes(0.0f);
		p_UpdateScrollNode(-1.0f);
		c_PrefabNode startNode = null;
		if(m_startGroupIndex >= 0)
		{
			startNode = m_groupNodes.p_Get8(m_startGroupIndex);
		}else
		{
			// With no start index, the second-to-last node is used, since the promo node is always
			// last. With three groups and no veteran node that is index 2, the third group; with a
			// veteran node it is the veteran node.
			startNode = m_groupNodes.p_Get8(m_groupNodes.p_Length() - 2);
		}
		p_ScrollTo(startNode, 0.25f);
		return 0;
	}
	public final int p_DoCrossPromo(int appIndex)
	{
		// Logs the selection before opening the store for the value read from the pressed promo
		// button.
		c_AppAnalytics.m_OnCrossPromo("itemSelected", -1, c_CrossPromo.m_GetAppName(appIndex) + "_banner", "level_list");
		c_CrossPromo.m_OpenAppStore(appIndex, 3, "list_banner", "");
		return 0;
	}
	public final int p_GetGroupData()
	{
		// Picks the start group: the active level's group if there is one, otherwise the group of
		// the player's highest unlocked set.
		c_GameLevelGroup group = null;
		if(m_activeLevel != null)
		{
			// The active level's set becomes the preselected set, so its level grid opens on
			// entry.
			m_selectedSet = m_activeLevel.m_Set;
			group = m_selectedSet.m_Group;
		}
		m_setUnlocked = c_AppData.m_Player2().p_GetSetUnlocked();
		c_GameLevelSet set = c_GameLevels.m_GetSet(m_setUnlocked);
		if(set != null)
		{
			m_groupUnlocked = set.m_Group.m_Id;
			if(group == null)
			{
				group = set.m_Group;
			}
		}
		// Nodes are appended in order, so for every i below m_groups' length, m_groupNodes entry i
		// belongs to group i. That index pairing is what the resize, setup and scroll loops rely
		// on.
		m_groups.p_Clear();
		int count = c_GameLevels.m_GetGroupCount();
		c_Panel groupPanel = p_GetPanel(205, true);
		for(int i = 0; i < count; i = i + 1){
			c_GameLevelGroup group2 = c_GameLevels.m_GetGroup(i);
			if(group2 != null && !group2.p_Excluded())
			{
				m_groups.p_Push1226(group2);
				c_PrefabNode node = c_PrefabNode.m_CreatePrefabNode(m_scroll.p_ContentNode(), 0, groupPanel, this);
				m_groupNodes.p_Push1233(node);
				node.p_ChangeToChildTouchOnly();
				if(group2 == group)
				{
					m_startGroupIndex = m_groupNodes.p_Length() - 1;
				}
			}
			// While the player has a current veteran level, the start index is reset to -1, so
			// p_CreateGroups falls back to the second-to-last node.
			if(c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99) != null)
			{
				m_startGroupIndex = -1;
			}
		}
		if(c_AppData.m_GetFlag(11))
		{
			// The veteran node comes after all real groups, so loops bounded by m_groups' length
			// skip it; it is handled only through m_veteranGroupNode.
			c_PrefabNode vetNode = c_PrefabNode.m_CreatePrefabNode(m_scroll.p_ContentNode(), 650, groupPanel, this);
			m_groupNodes.p_Push1233(vetNode);
			vetNode.p_ChangeToChildTouchOnly();
			m_veteranGroupNode = vetNode;
		}
		c_PrefabNode promoNode = c_PrefabNode.m_CreatePrefabNode(m_scroll.p_ContentNode(), 0, p_GetPanel(700, true), this);
		m_groupNodes.p_Push1233(promoNode);
		promoNode.p_ChangeToChildTouchOnly();
		return 0;
	}
	public final boolean p_IsTransitionInCompleted()
	{
		// The transition counts as finished once the bloop action started on the dialog in
		// p_OnTransitionIn has ended.
		return !m_dialog.p_HasActions(0, true);
	}
	public final boolean p_OnBack()
	{
		// m_done keeps repeated back presses from creating more than one follow-up scene. Back
		// returns to the active level only if it is unlocked, otherwise to the main scene.
		if(!m_done)
		{
			if(m_activeLevel != null && m_activeLevel.p_IsUnlocked())
			{
				new c_SceneGame().m_SceneGame_new(m_activeLevel, false, false, false, false);
			}else
			{
				new c_SceneMain().m_SceneMain_new(false, false);
			}
			m_done = true;
		}
		return true;
	}
	public final int p_OnEvent(int eventId, c_EventData eventData0, c_EventData eventData1, c_EventData eventData2)
	{
		// After leaving the scene, watched events are ignored.
		if(m_done)
		{
			return 0;
		}
		switch(eventId)
		{
			case 10003:
			{
				p_OnBack();
				break;
			}
		}
		return 0;
	}
	public final int p_OnNodeAction(int nodeId, c_EventData eventData0, c_EventData eventData1)
	{
		if(m_done)
		{
			return 0;
		}
		// Node ids are 320 for set buttons, 654 for the veteran button, 430 to 449 for level
		// buttons and 710 upward for promo banners. The ranges do not overlap, so the check order
		// does not matter.
		if(nodeId == 320)
		{
			int index = eventData1.p_GetInt3();
			c_GameLevelSet set = c_GameLevels.m_GetSet(index);
			// Tapping the already selected set clears the selection and collapses its grid. The
			// scroll still targets the tapped set, so its group stays in view either way.
			if(m_selectedSet == set)
			{
				m_selectedSet = null;
			}else
			{
				m_selectedSet = set;
			}
			p_SetupGroupNodes();
			p_ResizeGroupNodes(0.25f);
			p_ScrollTo2(set, 0.75f);
		}else
		if(nodeId == 654)
		{
			c_GameLevel level = c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
			if(level == null)
			{
				return 0;
			}
			new c_SceneGame().m_SceneGame_new(level, false, false, false, false);
			m_done = true;
		}else
		if(nodeId >= 430 && nodeId <= 449)
		{
			// The level index is the button's position within the set, as stored by
			// p_SetupLevelNodes.
			int levelIndex = eventData1.p_GetInt3();
			// Level taps do nothing when no set is selected or the level is missing or locked.
			if(m_selectedSet == null)
			{
				return 0;
			}
			c_GameLevel level2 = m_selectedSet.p_GetLevel2(levelIndex);
			if(level2 == null || !level2.p_IsUnlocked())
			{
				return 0;
			}
			new c_SceneGame().m_SceneGame_new(level2, false, false, false, true);
			m_done = true;
		}else
		if(nodeId >= 710)
		{
			p_DoCrossPromo(eventData1.p_GetInt3());
		}
		return 0;
	}
	public final int p_OnResize()
	{
		// After a resize the nodes are resized instantly and restacked so positions match the new
		// layout.
		p_AdjustBackgrounds();
		p_ResizeGroupNodes(0.0f);
		p_UpdateScrollNode(-1.0f);
		return 0;
	}
	public final int p_OnTransitionIn()
	{
		p_SceneNode().p_FadeIn(0.25f, false);
		c_IconBar.m_CleanUp();
		c_IconBar.m_Show(14, false);
		c_IconBar.m_SetCoinCapsuleLight(false);
		c_AppMain.m_SetMusic("music_menu");
		c_AppMain.m_PlayMusic();
		c_SoundManager.m_PlaySound2("ui_slide_in", 0, 1.0f, 0, false, false);
		c_BloopAction.m_CreateBloopAction2(m_dialog, 0.4f, 512);
		p_AdjustBackgrounds();
		return 0;
	}
	public final int p_OnUpdate2(float updaterate)
	{
		if(m_done)
		{
			// The scene is not removed until the dialog has no running actions, so any animation
			// on it can finish.
			if(!m_dialog.p_HasActions(0, true))
			{
				c_EngineApp.m_RemoveForegroundScene(this, true);
			}
			return 0;
		}
		// Restacks nodes, updates visibility and advances any pending scroll every frame.
		p_UpdateScrollNode(updaterate);
		return 0;
	}
	public final int p_ResizeGroupNodes(float animTime)
	{
		// Only real group nodes are resized here. The veteran and promo nodes keep their template
		// size.
		int count = m_groups.p_Length();
		c_Panel scrollPanel = m_scroll.p_ManagedPanel2();
		for(int i = 0; i < count; i = i + 1){
			c_GameLevelGroup group = m_groups.p_Get8(i);
			c_BaseNode groupNode = m_groupNodes.p_Get8(i);
			groupNode.p_GetMNode(360, true);
			c_Panel levelPanel = null;
			// The selected set's group is grown to fit its level grid, whose rows are 140 high. Up
			// to 5 levels uses panel 601 (460), up to 10 uses 602 (600), up to 15 uses 603 (740),
			// and more uses 604 (880); a set of 12 levels gives 740. Every other group shrinks to
			// panel 600 (350) and fades out its level container.
			if(m_selectedSet != null && m_selectedSet.m_Group == group)
			{
				p_SetupLevelNodes(groupNode);
				int levelCount = m_selectedSet.p_GetLevelCount();
				int levelPanelId = 604;
				if(levelCount <= 5)
				{
					levelPanelId = 601;
				}else
				if(levelCount <= 10)
				{
					levelPanelId = 602;
				}else
				if(levelCount <= 15)
				{
					levelPanelId = 603;
				}
				levelPanel = scrollPanel.p_GetPanel(levelPanelId, false);
				groupNode.p_GetMNode(360, true).p_FadeIn(animTime, false);
			}else
			{
				levelPanel = scrollPanel.p_GetPanel(600, false);
				groupNode.p_GetMNode(360, true).p_FadeOut(animTime, false, false, 0);
			}
			// The panel is looked up without creating it, so an id missing from the scroll panel
			// leaves the node's size unchanged.
			if(levelPanel != null)
			{
				groupNode.p_DoResize(levelPanel.p_Width(), levelPanel.p_Height(), animTime, 3);
				c_BaseNode barNode = groupNode.p_GetMSlicedImage(61, true);
				barNode.p_DoResize(levelPanel.p_Width(), levelPanel.p_Height() + 0.0f, animTime, 3);
				barNode = groupNode.p_GetMSlicedImage(60, true);
				barNode.p_DoResize(levelPanel.p_Width(), levelPanel.p_Height() + 0.0f, animTime, 3);
			}
		}
		return 0;
	}
	/**
	 * p_UpdateScrollNode counts m_scrollTimer down from m_scrollTime and divides by m_scrollTime,
	 * so callers pass positive times.
	 */
	public final int p_ScrollTo(c_BaseNode targetNode, float time)
	{
		m_targetScrollNode = targetNode;
		m_scrollTimer = time;
		m_scrollTime = time;
		return 0;
	}
	public final int p_ScrollTo2(c_GameLevelSet levelSet, float time)
	{
		// A null set, or a set whose group is not in the list, starts no scroll.
		if(levelSet != null)
		{
			c_GameLevelGroup group = levelSet.m_Group;
			int count = m_groups.p_Length();
			for(int i = 0; i < count; i = i + 1){
				c_GameLevelGroup group2 = m_groups.p_Get8(i);
				if(group2 == group)
				{
					c_BaseNode groupNode = m_groupNodes.p_Get8(i);
					p_ScrollTo(groupNode, time);
					break;
				}
			}
		}
		return 0;
	}
	public final int p_SetupGroupNodes()
	{
		c_GameLevel level = c_AppData.m_Player2().p_GetCurrentLevel();
		int count = m_groups.p_Length();
		for(int i = 0; i < count; i = i + 1){
			c_GameLevelGroup group = m_groups.p_Get8(i);
			c_BaseNode groupNode = m_groupNodes.p_Get8(i);
			groupNode.p_SetAutoClip(false, true);
			// The ribbon marks groups whose id is below the unlocked group, or every group when
			// the player has no current level.
			groupNode.p_GetMImage(265, true).p_Visible(group.m_Id < m_groupUnlocked || level == null);
			groupNode.p_GetMSlicedImage(61, true).p_Color2(group.m_ColorSetsFrom);
			groupNode.p_GetMSlicedImage(60, true).p_Color2(group.m_ColorSetsTo);
			groupNode.p_GetMLabel(240, true).p_Text2(group.m_DisplayName);
			c_GameLevel levelStart = group.p_GetFirstLevel();
			c_GameLevel levelEnd = group.p_GetLastLevel();
			if(levelStart != null && levelEnd != null)
			{
				groupNode.p_GetMLabel(241, true).p_Text2("Levels " + String.valueOf(levelStart.m_GameId) + " - " + String.valueOf(levelEnd.m_GameId));
			}
			int setCount = group.p_GetSetCount();
			// The set slots are spaced by stepping their first anchor value down by 1 from
			// setCount/2. With three sets the anchors are 1.5, 0.5 and -0.5, and slots beyond
			// setCount are hidden.
			float setY = (float)setCount * 0.5f;
			for(int j = 0; j < 5; j = j + 1){
				int setId = j + 311;
				c_BaseNode setNode = groupNode.p_GetMNode(setId, true);
				if(j < setCount)
				{
					setNode.p_SetAnchor(setY, 0.5f);
					setY += -1.0f;
					c_ButtonNode buttonNode = setNode.p_GetMButton(320, true);
					c_GameLevelSet set = group.p_GetSet2(j);
					// Sets up to and including the highest unlocked set id are open.
					boolean unlocked = set.m_Id <= m_setUnlocked;
					buttonNode.p_UserInt(set.m_Id);
					setNode.p_GetMLabel(340, true).p_Text2(set.m_DisplayName);
					buttonNode.p_Locked2(!unlocked);
					setNode.p_GetMRectangle(318, true).p_Visible(unlocked);
					setNode.p_GetMRectangle(319, true).p_Visible(!unlocked);
					String imageName = "";
					if(unlocked)
					{
						imageName = set.m_BgImage;
						// The thumbnail name is the background name minus its last four characters
						// plus "_thumb", so "forest.png" becomes "forest_thumb". Locked sets keep
						// an empty image name and show the lock icon instead.
						imageName = bb_std_lang.slice(imageName, 0, imageName.length() - 4);
						imageName = imageName + "_thumb";
					}
					buttonNode.p_ImageName2(imageName);
					setNode.p_GetMLabel(340, true).p_Visible(unlocked);
					setNode.p_GetMImage(370, true).p_Visible(!unlocked);
					// The selected set gets its highlight border and the header font, and its
					// level grid is filled.
					if(set == m_selectedSet)
					{
						setNode.p_GetMNode(330, true).p_Visible(true);
						setNode.p_GetMLabel(340, true).p_FontName2("hdr");
						p_SetupLevelNodes(groupNode);
					}else
					{
						setNode.p_GetMNode(330, true).p_Visible(false);
						setNode.p_GetMLabel(340, true).p_FontName2("txt");
					}
				}else
				{
					setNode.p_Visible(false);
				}
			}
		}
		// The veteran node reuses the group template with fixed colors. Its overlay is the base
		// color mixed at 0.5 with the second constant.
		if(m_veteranGroupNode != null)
		{
			c_BaseNode vetNode = m_veteranGroupNode;
			c_BaseNode baseSlice = vetNode.p_GetMSlicedImage(60, true);
			baseSlice = vetNode.p_GetMSlicedImage(60, true);
			baseSlice.p_Color2(9323693);
			baseSlice = vetNode.p_GetMSlicedImage(61, true);
			int barColor = 9323693;
			int mixColor = 16777215;
			barColor = c_ColorRGB.m_Mix2(barColor, mixColor, 0.5f);
			baseSlice.p_Color2(barColor);
			vetNode.p_GetMLabel(240, true).p_Text2("MASTER");
			int lastLevelGameId = c_GameLevels.m_GetLastLevel().m_GameId;
			vetNode.p_GetMLabel(241, true).p_Text2("Levels " + String.valueOf(lastLevelGameId) + "+");
			c_GameLevel vetLevel = c_AppData.m_Player2().p_GetCurrentVeteranLevel(-99);
			// Veteran play unlocks only when every playable set is unlocked and the veteran
			// unlocked counter is above zero. The completed count shown is that counter minus one.
			boolean levelUnlocked = c_AppData.m_Player2().p_GetSetUnlocked() >= c_GameLevels.m_GetPlayableSetCount() && c_AppData.m_Player2().p_GetVeteranLevelUnlocked() > 0;
			c_ButtonNode vetButton = vetNode.p_GetMButton(654, true);
			c_LabelNode label = vetButton.p_GetMLabel(654, true);
			c_BaseNode vetImage = vetButton.p_GetMImage(654, true);
			c_LabelNode vetText = vetNode.p_GetMLabel(653, true);
			vetNode.p_GetMNode(360, true).p_Visible(false);
			vetNode.p_GetMImage(265, true).p_Visible(false);
			vetButton.p_Visible(true);
			vetButton.p_Locked2(!levelUnlocked);
			label.p_Visible(levelUnlocked);
			if(vetLevel != null)
			{
				label.p_Text2(String.valueOf(vetLevel.m_GameId));
			}
			vetImage.p_Visible(!levelUnlocked);
			vetText.p_Visible(levelUnlocked);
			vetText.p_Text2(String.valueOf(c_AppData.m_Player2().p_GetVeteranLevelUnlocked() - 1) + " Completed");
			// The veteran node hides all five set slots, its level container and its ribbon.
			for(int s = 0; s < 5; s = s + 1){
				vetNode.p_GetMNode(s + 311, true).p_Visible(false);
			}
		}
		return 0;
	}
	public final int p_SetupLevelNodes(c_BaseNode sceneNode)
	{
		if(m_selectedSet == null)
		{
			return 0;
		}
		c_BaseNode levelNodes = sceneNode.p_GetMNode(360, true);
		// The ring marks the active level, or the player's current level when no active level is
		// set.
		c_GameLevel currentLevel = m_activeLevel;
		if(currentLevel == null)
		{
			currentLevel = c_AppData.m_Player2().p_GetCurrentLevel();
		}
		// The ring is hidden first, so it stays hidden when the current level is not in this set.
		levelNodes.p_GetMNode(450, true).p_Visible(false);
		for(int i = 0; i < 20; i = i + 1){
			c_GameLevel level = m_selectedSet.p_GetLevel2(i);
			c_ButtonNode buttonNode = levelNodes.p_GetMButton(430 + i, true);
			if(level != null)
			{
				buttonNode.p_GetMLabel(460, true).p_Text2(String.valueOf(level.m_GameId));
				float scale = 1.0f;
				// Longer numbers get smaller labels: 1 below 10, 0.86 below 100, 0.8 below 1000,
				// else 0.73. Level 245 is drawn at 0.8.
				if(level.m_GameId < 10)
				{
					scale = 1.0f;
					buttonNode.p_GetMLabel(460, true).p_SetScale(scale, scale);
				}else
				if(level.m_GameId < 100)
				{
					scale = 0.86f;
					buttonNode.p_GetMLabel(460, true).p_SetScale(scale, scale);
				}else
				if(level.m_GameId < 1000)
				{
					scale = 0.8f;
					buttonNode.p_GetMLabel(460, true).p_SetScale(scale, scale);
				}else
				{
					scale = 0.73f;
					buttonNode.p_GetMLabel(460, true).p_SetScale(scale, scale);
				}
				buttonNode.p_Visible(true);
				buttonNode.p_UserInt(i);
				boolean unlocked = false;
				// A level is playable if its set comes before the highest unlocked set, or is that
				// set and the level itself reports unlocked.
				if(m_selectedSet.m_Id < m_setUnlocked || (m_selectedSet.m_Id == m_setUnlocked && level.p_IsUnlocked()))
				{
					unlocked = true;
				}
				if(!unlocked)
				{
					p_GetMGameBoard2(buttonNode, 460, true).p_Visible(false);
					buttonNode.p_Locked2(true);
				}else
				{
					p_GetMGameBoard2(buttonNode, 460, true).p_Visible(true);
					p_GetMGameBoard2(buttonNode, 460, true).p_Level2(level);
					if(level == currentLevel)
					{
						levelNodes.p_GetMNode(450, true).p_Visible(true);
						levelNodes.p_GetMNode(450, true).p_SetPosition(buttonNode.p_X(), buttonNode.p_Y());
						levelNodes.p_GetMImage(450, true).p_Pulse(1.5f, 1.2f, 393216);
					}
					buttonNode.p_Locked2(false);
				}
			}else
			{
				// Slots beyond the set's level count are hidden, so sets with fewer than twenty
				// levels show a partial grid.
				buttonNode.p_Visible(false);
			}
		}
		return 0;
	}
	public final int p_SetupPanels()
	{
		// Builds every panel template in a 640-wide design space. It creates the 620x320 group
		// template (id 205) with its base/overlay images, title, level range, ribbon, optional
		// veteran controls, set slots and level container, then the spacer, height and promo
		// panels used by layout.
		int scrollWidth = 640;
		int scrollHeight = 960;
		c_Panel rootPanel = p_PortraitPanel();
		c_Panel.m_AddMImagePanel(rootPanel, 0.0f, 0.0f, (float)scrollWidth, 1136.0f, 126, 1, "", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
		c_Panel dialogPanel = c_Panel.m_AddMSlicedImagePanel(rootPanel, 0.0f, 0.0f, (float)scrollWidth, (float)(scrollHeight), 412, 10, "", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215).p_Visible(false).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMImagePanel(dialogPanel, 0.0f, -8.0f, (float)(scrollWidth), 22.0f, 1754, 530, "category_crease_top", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Visible(false).p_Color2(0).p_Alpha2(0.5f);
		c_Panel scrollPanel = c_Panel.m_AddMScrollPanel(dialogPanel, 0.0f, 0.0f, (float)scrollWidth, (float)(scrollHeight), 1946, 200, 0.0f, 0.0f, 0.0f, 0.0f, false, true);
		c_Panel panel = scrollPanel.p_AddPanel3(0.0f, 0.0f, 640.0f, 320.0f, 64, 205, null);
		int groupWidth = 620;
		int groupHeight = 320;
		panel = c_Panel.m_AddMNodePanel(panel, 0.0f, 0.0f, (float)groupWidth, (float)(groupHeight), 24, 205);
		c_Panel.m_AddMSlicedImagePanel(panel, 0.0f, 0.0f, (float)(groupWidth), (float)(groupHeight), 0, 60, "category_panel_base", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel.m_AddMSlicedImagePanel(panel, 0.0f, 0.0f, (float)(groupWidth), (float)(groupHeight), 0, 61, "category_panel_overlay", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
		c_Panel subPanel = c_Panel.m_AddMLabelPanel(panel, 0.0f, -10.0f, 320.0f, 80.0f, 26, 240, "", "hdr", 50.0f, 16777215, 0, 0, false, false);
		subPanel = c_Panel.m_AddMLabelPanel(subPanel, 0.0f, 42.0f, 100.0f, 50.0f, 30, 241, "", "txt", 22.0f, 16777215, 0, 0, false, false);
		subPanel.p_Anchor(0.5f, 0.5f);
		subPanel = c_Panel.m_AddMImagePanel(panel, -14.0f, -3.0f, 110.0f, 110.0f, 114, 265, "ribbon", -1, 0.0f, 0.0f, 1.0f, 1.0f);
		subPanel.p_LocalZ(1);
		if(c_AppData.m_GetFlag(11))
		{
			c_Panel vetPanel = c_Panel.m_AddMButtonPanel(panel, 0.0f, 0.0f, 286.0f, 86.0f, 126, 654, "button_blue", "click", false, 0.0f, true).p_Visible(false);
			c_Panel.m_AddMLabelPanel(vetPanel, 0.0f, 0.0f, 320.0f, 86.0f, 30, 654, "", "hdr", 40.0f, 16777215, 0, 0, false, false).p_Anchor(0.5f, 0.5f).p_Visible(false);
			c_Panel.m_AddMImagePanel(vetPanel, 0.0f, 0.0f, 186.0f, 186.0f, 126, 654, "set_lock_icon", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Visible(false);
			c_Panel.m_AddMLabelPanel(panel, 0.0f, 42.0f, 100.0f, 50.0f, 28, 653, "", "hdr", 28.0f, 16777215, 0, 0, false, false).p_Anchor(0.5f, 0.5f).p_Visible(false);
		}
		int setWidth = 120;
		int setHeight = 224;
		int subWidth = 108;
		int subHeight = 186;
		c_Panel setPanel = c_Panel.m_AddMNodePanel(panel, 0.0f, 100.0f, (float)(setWidth), (float)(setHeight), 26, 311).p_Anchor(0.5f, 0.5f);
		c_Panel.m_AddMRectanglePanel(setPanel, 0.0f, 5.0f, (float)(subWidth), (float)(subHeight), 122, 318, 0).p_Alpha2(0.33f);
		c_Panel.m_AddMRectanglePanel(setPanel, 0.0f, 0.0f, (float)(subWidth), (float)(subHeight), 122, 319, 0).p_Alpha2(0.3f).p_Visible(false);
		c_Panel.m_AddMButtonPanel(setPanel, 0.0f, 0.0f, (float)(subWidth), (float)(subHeight), 122, 320, "", "", false, 0.0f, false);
		subPanel = c_Panel.m_AddMNodePanel(setPanel, 0.0f, 0.0f, (float)(subWidth), (float)(subHeight), 122, 330).p_Visible(false);
		int border = 4;
		c_Panel.m_AddMRectanglePanel(subPanel, 0.0f, 0.0f, (float)(subWidth), (float)(border), 2, 331, 16777215);
		c_Panel.m_AddMRectanglePanel(subPanel, 0.0f, -1.0f, (float)(subWidth), (float)(border), 4, 332, 16777215);
		c_Panel.m_AddMRectanglePanel(subPanel, 0.0f, 0.0f, (float)(border), (float)(subHeight), 8, 333, 16777215);
		c_Panel.m_AddMRectanglePanel(subPanel, 0.0f, 0.0f, (float)(border), (float)(subHeight), 16, 334, 16777215);
		c_Panel.m_AddMLabelPanel(setPanel, 0.0f, 0.0f, (float)(setWidth), 26.0f, 124, 340, "", "txt", 26.0f, 16777215, 0, 0, false, false);
		c_Panel.m_AddMImagePanel(setPanel, 0.0f, 0.0f, (float)(subWidth), (float)(subHeight), 122, 370, "level_node_lockicon", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Visible(false);
		// Set slots 312..315 copy the layout of slot 311
		int numLocations = 4;
		for(int i = 0; i < numLocations; i = i + 1){
			c_Panel.m_AddMNodePanel(panel, 0.0f, 100.0f, (float)(setWidth), (float)(setHeight), 26, i + 312).p_AddTemplate(setPanel, true).p_Anchor(0.5f, 0.5f);
		}
		int levelWidth = 620;
		int levelHeight = 590;
		c_Panel levelPanel = c_Panel.m_AddMNodePanel(panel, 0.0f, 324.0f, (float)(levelWidth), (float)(levelHeight), 0, 360);
		c_Panel ringPanel = c_Panel.m_AddMNodePanel(levelPanel, 0.0f, 0.0f, 120.0f, 120.0f, 0, 450).p_Visible(false);
		c_Panel.m_AddMImagePanel(ringPanel, 0.0f, -2.0f, 123.0f, 123.0f, 126, 450, "level_node_ring", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Anchor(0.5f, 0.5f);
		subPanel = c_Panel.m_AddMButtonPanel(levelPanel, 10.0f, 5.0f, 120.0f, 120.0f, 0, 430, "", "click", false, 0.0f, true);
		c_Panel.m_AddMImagePanel(subPanel, 0.0f, 0.0f, 110.0f, 110.0f, 126, 460, "word_well", -1, 0.0f, 0.0f, 1.0f, 1.0f).p_Alpha2(0.3f).p_Color2(0);
		c_AppScene.m_AddMGameBoardPanel(subPanel, 0.0f, 0.0f, 135.0f, 135.0f, 126, 460);
		c_Panel.m_AddMLabelPanel(subPanel, -2.0f, 0.0f, 60.0f, 30.0f, 126, 460, "", "num", 26.0f, 16777215, 0, 0, false, false).p_LocalZ(1).p_Alpha2(0.6f).p_Anchor(0.5f, 0.5f);
		// Level buttons 430..449 in a 5-column grid, all copying the first button's layout
		numLocations = 20;
		for(int i2 = 0; i2 < numLocations; i2 = i2 + 1){
			// Buttons fill rows of five: x is 10 plus 120 per column, and y is 5 for row 0,
			// otherwise 140 per row. Button 7 lands in row 1, column 2, at x 250 and y 140.
			int row = (int)((float)(i2) / 5.0f);
			int col = i2 % 5;
			float xx = 10.0f + (float)(col) * 120.0f;
			float yy = row == 0 ? 5.0f : (float)(row) * 140.0f;
			c_Panel.m_AddMButtonPanel(levelPanel, xx, yy, 120.0f, 120.0f, 0, 430 + i2, "", "click", false, 0.0f, true).p_AddTemplate(subPanel, true);
		}
		float buttomSpacerHeight = 80.0f;
		float topSpacerHeight = 80.0f;
		int dh = c_EngineApp.m_DeviceHeightDelta;
		// On taller devices, the extra height is scaled into 640-wide units and split between the
		// top and bottom spacers by the top-offset share. Example: delta 100 at width 320 gives
		// 200 units; a top offset of 40 gives a ratio of 0.4, so the top is 160 and the bottom
		// 200.
		if(dh > 0)
		{
			float scaledDelta = (float)(dh) / bb_app.g_DeviceWidth() * 640.0f;
			float ratio = (float)c_EngineApp.m_DeviceTopOffset / (float)c_EngineApp.m_DeviceHeightDelta;
			buttomSpacerHeight = 80.0f + scaledDelta * (1.0f - ratio);
			topSpacerHeight = ratio * scaledDelta + 80.0f;
		}
		scrollPanel.p_AddPanel3(0.0f, 0.0f, 620.0f, topSpacerHeight, 64, 510, null);
		scrollPanel.p_AddPanel3(0.0f, 0.0f, 620.0f, buttomSpacerHeight, 64, 520, null);
		// Panels 600 to 604 exist only to supply the collapsed and expanded group heights read by
		// p_ResizeGroupNodes.
		scrollPanel.p_AddPanel3(0.0f, 0.0f, 620.0f, 350.0f, 64, 600, null);
		scrollPanel.p_AddPanel3(0.0f, 0.0f, 620.0f, 460.0f, 64, 601, null);
		scrollPanel.p_AddPanel3(0.0f, 0.0f, 620.0f, 600.0f, 64, 602, null);
		scrollPanel.p_AddPanel3(0.0f, 0.0f, 620.0f, 740.0f, 64, 603, null);
		scrollPanel.p_AddPanel3(0.0f, 0.0f, 620.0f, 880.0f, 64, 604, null);
		c_Panel promoPanel = scrollPanel.p_AddPanel3(0.0f, 0.0f, 640.0f, 1.0f, 64, 700, null);
		c_Panel labelPanel = c_Panel.m_AddMNodePanel(promoPanel, 0.0f, 0.0f, 620.0f, 320.0f, 24, 700);
		c_Panel.m_AddMLabelPanel(labelPanel, 0.0f, 15.0f, 620.0f, 50.0f, 26, 700, "Try one of our other games:", "hdr", 35.0f, 16777215, 0, 0, false, false);
		int xx = 0;
		int yy = 60;
		for(int j = 0; j < m_crossPromoIndexes.p_Length(); j = j + 1){
			int index = m_crossPromoIndexes.p_Get8(j);
			int appID = c_AppMain.m_GetCrossPromoAppId(index);
			String imageName = c_AppMain.m_GetCrossPromoBanner(index);
			// Each banner is 245 high and placed 250 apart. Installed apps get an OPEN button,
			// others the store badge.
			subPanel = c_Panel.m_AddMButtonPanel(promoPanel, (float)(xx), (float)(yy + 5), 620.0f, 245.0f, 122, 710 + j, imageName, "", false, 0.0f, false).p_UserInt(appID);
			if(c_CrossPromo.m_IsAppInstalled(appID))
			{
				c_Panel.m_AddMSlicedImagePanel(subPanel, 10.0f, 10.0f, 132.0f, 48.0f, 12, 710, "button_blue", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
				c_Panel.m_AddMLabelPanel(subPanel, 10.0f, 10.0f, 132.0f, 48.0f, 12, 710, "OPEN", "hdr", 28.0f, 16777215, 0, 0, false, false);
			}else
			{
				c_Panel.m_AddMSlicedImagePanel(subPanel, 10.0f, 15.0f, 251.875f, 75.0f, 12, 710, "googleplay_badge", 0, 0.5f, 0.5f, 1.0f, 1.0f, 16777215);
			}
			yy += 250;
		}
		// The promo height is 60 plus 250 per banner, so three banners give 810.
		promoPanel.p_BaseHeight2(yy);
		this.p_SizeToScreen(0.0f);
		return 0;
	}
	public final int p_UpdateScrollNode(float updateTime)
	{
		c_Panel scrollPanel = m_scroll.p_ManagedPanel2();
		// Every node in m_groupNodes, including the veteran and promo nodes, is stacked top to
		// bottom below the top spacer. Nodes entirely outside the viewport are hidden.
		float yy = scrollPanel.p_GetPanel(510, false).p_Height();
		float scrollY = m_scroll.p_ContentY();
		float scrollBottom = scrollY + m_scroll.p_Height();
		c_EnStackEnumerator28 enu = m_groupNodes.p_ObjectEnumerator();
		while(enu.p_HasNext())
		{
			c_BaseNode node = enu.p_NextObject();
			node.p_Y2(yy);
			yy += node.p_Height();
			boolean visible = node.p_Y() + node.p_Height() >= scrollY && node.p_Y() <= scrollBottom;
			node.p_Visible(visible);
		}
		yy += scrollPanel.p_GetPanel(520, false).p_Height();
		// The content height is the top spacer plus all node heights plus the bottom spacer.
		m_scroll.p_ContentHeight2(yy);
		if(m_targetScrollNode != null)
		{
			// Any touch on the scroll cancels the automatic scroll.
			if(m_scroll.p_Touched())
			{
				m_targetScrollNode = null;
			}else
			{
				// The target centers the node in the view. Each frame blends the current offset
				// toward it, with the weight taken from the remaining timer fraction; the target
				// is dropped once the timer runs out.
				float targetY = m_targetScrollNode.p_Y() + m_targetScrollNode.p_Height() * 0.5f - m_scroll.p_Height() * 0.5f;
				yy = m_scroll.p_ContentY();
				m_scrollTimer = m_scrollTimer - updateTime;
				if(m_scrollTimer < 0.0f)
				{
					m_scrollTimer = 0.0f;
					m_targetScrollNode = null;
				}
				float t = c_Util.m_CalcSoft(m_scrollTimer / m_scrollTime);
				yy = yy * t + targetY * (1.0f - t);
				// The upper clamp runs first and the zero clamp last, so content shorter than the
				// view stays at 0 instead of going negative. With content 2000 and view 960, a
				// target of 1900 is clamped to 1040.
				if(m_scroll.p_Height() + yy > m_scroll.p_ContentHeight())
				{
					yy = m_scroll.p_ContentHeight() - m_scroll.p_Height();
				}
				if(yy < 0.0f)
				{
					yy = 0.0f;
				}
				m_scroll.p_ContentY2(yy);
			}
		}
		return 0;
	}
	/**
	 * Cross-promo app indexes, one banner per entry.
	 */
	c_IntEnStack m_crossPromoIndexes;
	c_SlicedImageNode m_dialog;
	c_ScrollNode m_scroll;
	/**
	 * The set whose level grid is open; null means every group is collapsed.
	 */
	c_GameLevelSet m_selectedSet;
	/**
	 * The highest unlocked set id, compared against set ids with <= and <.
	 */
	int m_setUnlocked;
	int m_groupUnlocked;
	c_EnStack156 m_groups;
	/**
	 * Group nodes in m_groups order, then the optional veteran node, then the promo node last.
	 */
	c_EnStack157 m_groupNodes;
	/**
	 * Index of the node to scroll to on entry; -1 selects the fallback in p_CreateGroups.
	 */
	int m_startGroupIndex;
	c_PrefabNode m_veteranGroupNode;
	/**
	 * Pending scroll target, cleared on touch or when m_scrollTimer reaches zero.
	 */
	c_BaseNode m_targetScrollNode;
	float m_scrollTimer;
	float m_scrollTime;
	/**
	 * Set once a follow-up scene is created; blocks input and triggers removal in p_OnUpdate2.
	 */
	boolean m_done;
	/**
	 * Static, so it persists across scene instances. It selects the initial set and the level
	 * p_OnBack returns to.
	 */
	static c_GameLevel m_activeLevel;
	/**
	 * Must be called before constructing the scene to affect its initial selection and back
	 * target.
	 */
	public static int m_SetActiveLevel(c_GameLevel level)
	{
		m_activeLevel = level;
		return 0;
	}
	/**
	 * Only sets defaults; m_SceneSelectLevel_new must follow to build the panels and nodes.
	 */
	public c_SceneSelectLevel()
	{
		m_crossPromoIndexes = null;
		m_dialog = null;
		m_scroll = null;
		m_selectedSet = null;
		m_setUnlocked = 0;
		m_groupUnlocked = 0;
		m_groups = (new c_EnStack156()).m_EnStack_new();
		m_groupNodes = (new c_EnStack157()).m_EnStack_new();
		m_startGroupIndex = -1;
		m_veteranGroupNode = null;
		m_targetScrollNode = null;
		m_scrollTimer = 0.0f;
		m_scrollTime = 0.0f;
		m_done = false;
	}
}
