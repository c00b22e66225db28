package com.solvelix.wordflowers;

/**
 * Module initialisation: assigns the globals that the translated modules read but never assign
 * (enumerator pools, recycle stacks, NIL values, constant tables), then creates the app.
 */
class bb_init {
	public static int g_Init() {
		// runtime and platform
		bb_app.g__game=BBGame.Game();
		// graphics
		// collections: stacks, lists, enumerators
		c_EnEnumerator.m_recycle=new c_EnStack6().m_EnStack_new();
		c_EnStackEnumerator3.m_pool=new c_EnStack19().m_EnStack_new();
		c_EnStackEnumerator20.m_pool=new c_EnStack123().m_EnStack_new();
		c_EnStackEnumerator21.m_pool=new c_EnStack129().m_EnStack_new();
		c_EnStackEnumerator22.m_pool=new c_EnStack136().m_EnStack_new();
		c_EnStackEnumerator23.m_pool=new c_EnStack138().m_EnStack_new();
		c_EnStackEnumerator24.m_pool=new c_EnStack141().m_EnStack_new();
		c_EnStackEnumerator25.m_pool=new c_EnStack146().m_EnStack_new();
		c_EnStackEnumerator26.m_pool=new c_EnStack148().m_EnStack_new();
		c_EnStackEnumerator27.m_pool=new c_EnStack153().m_EnStack_new();
		c_EnStackEnumerator28.m_pool=new c_EnStack158().m_EnStack_new();
		c_EnStackEnumerator29.m_pool=new c_EnStack161().m_EnStack_new();
		c_EnStackEnumerator30.m_pool=new c_EnStack163().m_EnStack_new();
		c_EnStackEnumerator31.m_pool=new c_EnStack166().m_EnStack_new();
		c_EnStackEnumerator32.m_pool=new c_EnStack171().m_EnStack_new();
		c_EnStackEnumerator33.m_pool=new c_EnStack176().m_EnStack_new();
		c_EnStackEnumerator34.m_pool=new c_EnStack178().m_EnStack_new();
		c_EnStackEnumerator35.m_pool=new c_EnStack180().m_EnStack_new();
		c_EnStackEnumerator36.m_pool=new c_EnStack183().m_EnStack_new();
		c_EnStackEnumerator37.m_pool=new c_EnStack192().m_EnStack_new();
		c_EnStackEnumerator38.m_pool=new c_EnStack201().m_EnStack_new();
		c_EnStackEnumerator.m_pool=new c_EnStack5().m_EnStack_new();
		c_EnStackEnumerator2.m_pool=new EnStackBase<c_EnStackEnumerator2>(c_EnStackEnumerator2.class);
		c_EnStackEnumerator8.m_pool=new EnStackBase<c_EnStackEnumerator8>(c_EnStackEnumerator8.class);
		c_EnStackEnumerator9.m_pool=new EnStackBase<c_EnStackEnumerator9>(c_EnStackEnumerator9.class);
		c_EnStackEnumerator11.m_pool=new EnStackBase<c_EnStackEnumerator11>(c_EnStackEnumerator11.class);
		c_EnStackEnumerator12.m_pool=new EnStackBase<c_EnStackEnumerator12>(c_EnStackEnumerator12.class);
		c_EnStackEnumerator13.m_pool=new EnStackBase<c_EnStackEnumerator13>(c_EnStackEnumerator13.class);
		c_EnStackEnumerator15.m_pool=new EnStackBase<c_EnStackEnumerator15>(c_EnStackEnumerator15.class);
		c_EnStackEnumerator16.m_pool=new EnStackBase<c_EnStackEnumerator16>(c_EnStackEnumerator16.class);
		c_EnStackEnumerator17.m_pool=new EnStackBase<c_EnStackEnumerator17>(c_EnStackEnumerator17.class);
		c_EnStackEnumerator18.m_pool=new EnStackBase<c_EnStackEnumerator18>(c_EnStackEnumerator18.class);
		c_EnStackEnumerator19.m_pool=new EnStackBase<c_EnStackEnumerator19>(c_EnStackEnumerator19.class);
		c_EnStackEnumerator39.m_pool=new EnStackBase<c_EnStackEnumerator39>(c_EnStackEnumerator39.class);
		c_EnStackEnumerator40.m_pool=new EnStackBase<c_EnStackEnumerator40>(c_EnStackEnumerator40.class);
		c_EnStackReverseEnumerator2.m_reversePool=new c_EnStack10().m_EnStack_new();
		c_EnStackReverseEnumerator3.m_reversePool=new c_EnStack20().m_EnStack_new();
		c_EnStackReverseEnumerator18.m_reversePool=new c_EnStack118().m_EnStack_new();
		c_EnStackReverseEnumerator19.m_reversePool=new c_EnStack122().m_EnStack_new();
		c_EnStackReverseEnumerator20.m_reversePool=new c_EnStack124().m_EnStack_new();
		c_EnStackReverseEnumerator21.m_reversePool=new c_EnStack130().m_EnStack_new();
		c_EnStackReverseEnumerator22.m_reversePool=new c_EnStack137().m_EnStack_new();
		c_EnStackReverseEnumerator23.m_reversePool=new c_EnStack139().m_EnStack_new();
		c_EnStackReverseEnumerator24.m_reversePool=new c_EnStack142().m_EnStack_new();
		c_EnStackReverseEnumerator25.m_reversePool=new c_EnStack147().m_EnStack_new();
		c_EnStackReverseEnumerator26.m_reversePool=new c_EnStack149().m_EnStack_new();
		c_EnStackReverseEnumerator27.m_reversePool=new c_EnStack154().m_EnStack_new();
		c_EnStackReverseEnumerator28.m_reversePool=new c_EnStack159().m_EnStack_new();
		c_EnStackReverseEnumerator29.m_reversePool=new c_EnStack162().m_EnStack_new();
		c_EnStackReverseEnumerator30.m_reversePool=new c_EnStack164().m_EnStack_new();
		c_EnStackReverseEnumerator31.m_reversePool=new c_EnStack167().m_EnStack_new();
		c_EnStackReverseEnumerator32.m_reversePool=new c_EnStack172().m_EnStack_new();
		c_EnStackReverseEnumerator33.m_reversePool=new c_EnStack177().m_EnStack_new();
		c_EnStackReverseEnumerator13.m_reversePool=new EnStackBase<c_EnStackReverseEnumerator13>(c_EnStackReverseEnumerator13.class);
		c_EnStackReverseEnumerator34.m_reversePool=new EnStackBase<c_EnStackReverseEnumerator34>(c_EnStackReverseEnumerator34.class);
		c_EnStackReverseEnumerator37.m_reversePool=new EnStackBase<c_EnStackReverseEnumerator37>(c_EnStackReverseEnumerator37.class);
		// Enumerations run bottom to top until p_Backwards asks for one reverse walk.
		c_EnStack49.m_forwards=1;
		c_EnStack50.m_forwards=1;
		c_EnStack127.m_forwards=1;
		c_EnStack145.m_forwards=1;
		c_EnStack2.m_NIL=0;
		c_EnStack98.m_NIL=0.0f;
		c_EnStack62.m_NIL=false;
		c_Stack6.m_NIL=0.0f;
		c_Stack39.m_NIL=0;
		c_EnDeque4.m_NIL=false;
		c_EnDeque5.m_NIL=0;
		// Monkey arrays are never null: the NIL of an array element is an empty array.
		c_EnStack127.m_NIL=new float[0];
		// Recycle stacks of collection types kept by other classes.
		c_PlaySoundOnLoadData.m_pool=new c_Stack22().m_Stack_new();
		c_PlaySoundOnLoadData.m_stackPool=new c_Stack24().m_Stack_new();
		c_ParticleNode.m_unusedEmitterControls=new c_Stack66().m_Stack_new();
		// collections: maps
		c_EnNodeEnumerator.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnNodeEnumerator2.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnNodeEnumerator3.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnNodeEnumerator4.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnValueEnumerator5.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnValueEnumerator6.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnValueEnumerator7.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnValueEnumerator10.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnValueEnumerator11.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnValueEnumerator12.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnKeyEnumerator.m_pool=new c_EnStack6().m_EnStack_new();
		c_EnKeyEnumerator5.m_pool=new c_EnStack170().m_EnStack_new();
		c_AppAnalytics.m_engageHistory=new c_EnStringMap5().m_EnStringMap_new();
		c_AppAnalytics.m_adjustEventTokens=new c_EnStringMap5().m_EnStringMap_new();
		c_AppStore.m_productMap=new c_EnStringMap4().m_EnStringMap_new();
		c_AppStore.m_transactionMap=new c_EnStringMap5().m_EnStringMap_new();
		c_Facebook.m_fields=new c_StringMap14().m_StringMap_new();
		c_Facebook.m_friendsMap=new c_StringMap13().m_StringMap_new();
		c_Facebook.m_invitableFriendsMap=new c_StringMap13().m_StringMap_new();
		c_GameSplashScreenCalendar.m_calendars=new c_IntEnMap4().m_IntEnMap_new();
		c_GoogleAppEngine.m_dataVals=new c_StringMap14().m_StringMap_new();
		c_GoogleAppEngine.m_dataStatus=new c_StringMap19().m_StringMap_new();
		c_GoogleAppEngine.m_folderStatus=new c_StringMap19().m_StringMap_new();
		c_GoogleAppEngine.m_dataReqs=new c_StringMap25().m_StringMap_new();
		c_GoogleAppEngine.m_folderReqs=new c_StringMap25().m_StringMap_new();
		c_ParticleNode.m_particleDataMap=new c_StringEnMap7().m_StringEnMap_new();
		c_StoreVariants.m_variants=new c_StringEnMap6().m_StringEnMap_new();
		// data
		// game-data lists that c_GameData's loader clears and refills
		c_GameAcknowledgment.m_acknowledgments=new c_EnStack50().m_EnStack_new();
		c_GameSplashScreen.m_splashScreens=new c_EnStack51().m_EnStack_new();
		// set bits of each nibble value, for the word data's bit counts
		c_WordCheck.m_BIT_COUNTS=new int[]{0,1,1,2,1,2,2,3,1,2,2,3,2,3,3,4};
		// engine core
		c_ObjectPool.m_pools=new c_Stack8[400];
		c_NodeIdManager.m_instance=new c_NodeIdManager().m_NodeIdManager_new();
		c_RenderNodeList.m_reusableActions=new c_EnStack34().m_EnStack_new();
		c_RenderNodeList.m_reusableActionLists=new c_EnStack35().m_EnStack_new();
		c_AppColorAction.m_colorActions=new c_EnStack78().m_EnStack_new();
		// engine nodes and assets
		// Particle effect files are looked up as particles/NAME.json.
		c_ParticleNode.m_folder="particles/";
		// services
		// Strings read with length()/compareTo() before anything sets them start empty.
		c_AppAds.m_interstitialAdUnitId="";
		c_AppAds.m_foregroundAdUnitId="";
		c_AppAds.m_rewardedAdUnitId="";
		c_AppAds.m_bannerAdUnitId="";
		c_Adjust.m_adjustId="";
		c_Facebook.m_userId="";
		c_AccountFacebook.m_id="";
		c_AccountFacebook.m_name="";
		c_AccountFacebook.m_email="";
		c_AccountFacebook.m_publicName="";
		c_AppleSignIn.m_userId="";
		c_GoogleAppEngine.m_serverParams="";
		c_ScreenViewPTAnalyticEvent.m_prevScreenName="";
		c_ScreenViewPTAnalyticEvent.m_prevScreenCategory="";
		// Lists that their owners clear or push to but never create.
		c_Facebook.m_requests=new c_Stack33().m_Stack_new();
		c_Facebook.m_friends=new c_Stack34().m_Stack_new();
		c_Facebook.m_invitableFriends=new c_Stack34().m_Stack_new();
		c_AppStore.m_products=new c_Stack40().m_Stack_new();
		c_AppStore.m_coinProducts=new c_Stack40().m_Stack_new();
		// game
		// Monkey globals start as "" and empty arrays, never null.
		c_Account.m_userId="";
		c_Account.m_oldUserId="";
		c_Account.m_deviceId="";
		c_Account.m_country="";
		c_Account.m_releaseType="";
		c_Account.m_referrer="";
		c_Account.m_analyticsId="";
		c_Account.m_lastPurchase="";
		c_Account.m_username="";
		c_Account.m_secret="";
		c_AccountApple.m_id="";
		c_Adjust.m_installTrackingToken="";
		c_Adjust.m_network="";
		c_Adjust.m_campaign="";
		c_Adjust.m_adGroup="";
		c_Adjust.m_creative="";
		c_Adjust.m_clickLabel="";
		c_Adjust.m_trackerToken="";
		c_Adjust.m_trackerName="";
		c_AppAnalytics.m_analyticsUserId="";
		c_AppAnalytics.m_offerSku="";
		c_AppScene.m_currentLevelBackground="";
		c_EditGameData.m_copyPath="";
		c_Facebook.m_appId="";
		c_Facebook.m_accessToken="";
		c_Facebook.m_scores="";
		c_Facebook.m_sendRequestID="";
		c_Facebook.m_loginErrorMessage="";
		c_Facebook.m_sendErrorMessage="";
		c_Facebook.m_permissionData="";
		c_Facebook.m_permissionResponse="";
		c_GameLevelCreator.m_stateText="";
		c_GoogleAppEngine.m_serverUrl="";
		c_GoogleAppEngine.m_hashParamName="";
		c_SceneEditData.m_gameNameMemory="";
		c_WordCheck.m_dataFileName="";
		c_WordCheck.m_bestGetWord="";
		c_CrossFinderSearch.m_searchedWords=new boolean[0];
		c_CrossFinderSearch.m_horizontalRequired=new boolean[0];
		c_CrossFinderSearch.m_verticalRequired=new boolean[0];
		c_Facebook.m_sendUserIDs=new String[0];
		c_WordCheck.m_bitData=new int[0];
		c_WordCheck.m_wordDataOffsets=new int[0];
		c_WordCheck.m_wordData=new int[0];
		c_WordCheck.m_uniqueCharacters=new int[0];
		c_WordCrosser.m_map=new int[0];
		c_Account.m_protoItems=new c_Stack36().m_Stack_new();
		c_Account.m_providers=new c_Stack37().m_Stack_new();
		c_GamePuzzleBank.m_puzzleBanks=new c_EnStack188().m_EnStack_new();
		// One pool of league puzzles per letter count, made when first needed.
		c_GameLevelCreator.m_possibleMultiplayerPuzzles=new c_EnStack195[16];
		// Difficulty weights: by word length (index = letters), and by dictionary commonness 0 to
		// 10, where rarer words weigh more.
		c_GameLevel.m_LENGTH_RATING=new int[]{0,1,1,1,2,3,4,5,6,7,8,9,10,11,12,13};
		c_GameLevel.m_COMMONALITY_RATING=new int[]{1,1,1,2,2,3,3,4,4,5,6};
		// Editor points for a word by its letter count.
		c_GameLevelCreator.m_letterCountPoints=new int[]{0,0,1,2,3,5,7,9,11,13,15,17,19,21,23,25};
		// Days per month and each month's first day of a leap year, so every date has a slot.
		c_GameSplashScreenCalendar.m_monthLengths=new int[]{31,29,31,30,31,30,31,31,30,31,30,31};
		c_GameSplashScreenCalendar.m_monthStarts=new int[]{0,31,60,91,121,152,182,213,244,274,305,335};
		// Event ids of the modules' own events, after the engine's and the game's.
		c_AppModuleAccountDeletion.m_ACCOUNT_DELETION_EVENT=10096;
		c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_DOWNLOADED=10097;
		c_AppModulePTRemoteConfig.m_PT_REMOTE_CONFIG_FAILED=10098;
		// The crosser scores layouts best when they are square.
		c_WordCrosser.m_targetAspectRatio=1.0f;
		// Icons of a campaign level: settings, back, coins, bonus words, video, levels,
		// dictionary and bees (multiplayer shows only settings, back and bonus words: 38).
		c_IconBar.m_GAME_SCENE=2|4|8|32|256|1024|2048|8192;
		return 0;
	}
}
