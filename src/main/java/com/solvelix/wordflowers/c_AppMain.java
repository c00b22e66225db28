package com.solvelix.wordflowers;

import android.content.Intent;
import android.net.Uri;

/**
 * The game's app. OnCreate loads the saved data and creates the modules, then the loading scene,
 * which hands over to the first level or the main menu. Every frame it runs the modules after the
 * scenes. It is also the account's app: the whole state is c_AppData's save text.
 */
class c_AppMain extends c_EngineApp implements c_IAccountApp {
	static String m_AppName="Word Flowers";
	static String m_PACKAGE="com.solvelix.wordflowers";
	/**
	 * Overridden by the Java system property "wordflowers.server", the game server's base URL.
	 */
	static String m_SERVER_URL="https://games.example/";
	static String m_SERVER_SECRET="wf972";
	static String[] m_FONTS=new String[]{"hdr","txt","num","tile"};
	static String[] m_GAME_MUSIC=new String[]{"music_game_1","music_game_2","music_game_3"};
	static String[] m_CROSS_PROMO_BANNERS=new String[]{"crosspromo_banner_0"};
	static int[] m_CROSS_PROMO_APPS=new int[]{0};
	static c_AppMain m_instance;
	static boolean m_loaded;
	static int m_fontsLoaded;
	static String m_music="";
	static int m_nextGameMusic;
	static float m_bannerHeight;
	public final c_AppMain m_AppMain_new(){
		super.m_EngineApp_new();
		m_instance=this;
		return this;
	}
	/**
	 * The saved data is read after the account and the modules exist, because it holds their
	 * saves too.
	 */
	@Override
	public final int p_OnCreate(){
		super.p_OnCreate();
		c_AppData.m_Create();
		c_FontManager.m_Create();
		c_Reachability.m_Create();
		c_GoogleAppEngine.m_Create(System.getProperty("wordflowers.server",m_SERVER_URL),"","h");
		c_Account.m_Create(this,false,false,m_SERVER_SECRET,300);
		c_Facebook.m_Create("","",0,false,false);
		c_AccountFacebook.m_Create(false,false,0);
		c_AppAnalytics.m_PreInit();
		c_AppAds.m_PreInit();
		c_AppAnalytics.m_Create();
		c_AppAds.m_Create();
		c_AppStore.m_Create();
		c_GameData.m_Create(false);
		c_GameLevels.m_Create(false);
		c_TournamentManager.m_Create();
		c_Multiplayer.m_Create();
		c_AppModulePTCore.m_Create();
		c_AppModulePTAnalytics.m_Create();
		c_AppModulePTRemoteConfig.m_Create();
		c_AppModuleAccountDeletion.m_Create();
		c_AppModuleAdsCooldownConfig.m_Create();
		c_AppModuleAnnouncementPopupConfig.m_Create();
		c_AppModuleDoubleBonusCoinsConfig.m_Create();
		c_AppData.m_Load();
		c_AppAnalytics.m_InitAdjust();
		new c_SceneLoading().m_SceneLoading_new();
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		super.p_OnUpdate();
		c_Account.m_Update(c_EngineApp.m_GetElapsed());
		c_AppAds.m_Update();
		c_AppAnalytics.m_Update();
		c_TournamentManager.m_Update();
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		super.p_OnSuspend();
		c_Account.m_Suspend();
		c_AppAds.m_Suspend();
		c_AppAnalytics.m_Suspend();
		c_AppData.m_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		super.p_OnResume();
		c_Account.m_Resume();
		c_AppAnalytics.m_Resume();
		c_AppStore.m_Resume();
		c_TournamentManager.m_OnResume();
		c_AppAds.m_Resume(m_loaded);
		return 0;
	}
	public final int p_Save(){
		c_AppData.m_Save();
		return 0;
	}
	public final String p_SaveToState(boolean t_pretty){
		return c_AppData.m_SaveToString();
	}
	public final int p_LoadFromState(String t_state,boolean t_fromCloud){
		if(t_state.length()!=0){
			c_AppData.m_LoadFromString(t_state);
			c_AppData.m_Save();
		}
		return 0;
	}
	/**
	 * The server may change items while no level is open.
	 */
	public final boolean p_IsClientUpdateOkay(){
		return !c_SceneGame.m_IsOpen();
	}
	public static int m_SetMusic(String t_name){
		if(t_name.compareTo(m_music)==0){
			return 0;
		}
		m_music=t_name;
		m_PlayMusic();
		return 0;
	}
	/**
	 * Music plays while the music switch (item 8) is 1.
	 */
	public static int m_PlayMusic(){
		if(c_AppData.m_GetItem(8)==1 && m_music.length()!=0){
			c_SoundManager.m_PlayMusic(m_music,true);
		}else{
			c_SoundManager.m_StopMusic();
		}
		return 0;
	}
	public static int m_RefreshMusic(){
		return m_PlayMusic();
	}
	public static String m_GetNextGameMusicName(){
		String t_name=m_GAME_MUSIC[m_nextGameMusic];
		m_nextGameMusic=(m_nextGameMusic+1) % bb_std_lang.length(m_GAME_MUSIC);
		return t_name;
	}
	public static int m_OpenAppStore(){
		Intent t_intent=new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+m_PACKAGE));
		t_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try{
			BBAndroidGame.Activity().startActivity(t_intent);
		}catch(android.content.ActivityNotFoundException t_e){
			bb_app.g_OpenUrl("https://play.google.com/store/apps/details?id="+m_PACKAGE);
		}
		return 0;
	}
	public static int m_UpdateApp(){
		return m_OpenAppStore();
	}
	/**
	 * The rating prompt: it sets the reminder, and only a 5-star rate goes on to the store.
	 */
	public static int m_RateApp(){
		new c_SceneRatingDialog().m_SceneRatingDialog_new();
		return 0;
	}
	/**
	 * Starts over from the resume splash, which logs in again and rebuilds the main scene.
	 */
	public static int m_RestartSession(){
		m_loaded=false;
		c_Enumerator5 t_e=c_EngineApp.m_GetScenes().p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Scene t_scene=t_e.p_NextObject();
			if(!(t_scene instanceof c_IconBar)){
				c_EngineApp.m_KillScene(t_scene);
			}
		}
		new c_SceneResume().m_SceneResume_new();
		return 0;
	}
	public static int m_OnPreload(){
		c_AssetManager.m_GetGroup("level");
		return 0;
	}
	/**
	 * The loading scene's own images.
	 */
	public static int m_PreloadImages1(){
		c_ImageManager.m_PreloadImage("slider_bar",false,true);
		c_ImageManager.m_PreloadImage("slider_handle",false,true);
		c_ImageManager.m_PreloadImage("title01",false,true);
		return 0;
	}
	/**
	 * The images the main menu and the first level open with, loaded while the bar runs.
	 */
	public static int m_PreloadImages2(){
		c_ImageManager.m_PreloadImage("button_small_base",true,true);
		c_ImageManager.m_PreloadImage("button_small_overlay",true,true);
		c_ImageManager.m_PreloadImage("button_small_pressed",true,true);
		c_ImageManager.m_PreloadImage("icon_hint",true,true);
		return 0;
	}
	public static int m_PreloadSounds(){
		c_SoundManager.m_PreloadSound("click",0,true);
		c_SoundManager.m_PreloadSound("ui_slide_in",0,true);
		c_SoundManager.m_PreloadSound("ui_slide_out",0,true);
		c_SoundManager.m_PreloadSound("word_valid",0,true);
		c_SoundManager.m_PreloadSound("word_invalid",0,true);
		c_SoundManager.m_PreloadSound("word_extra",0,true);
		return 0;
	}
	/**
	 * Registers one font per call, so the loading bar keeps moving; true while fonts remain.
	 */
	public static boolean m_PreloadFonts(){
		if(m_fontsLoaded<bb_std_lang.length(m_FONTS)){
			String t_id=m_FONTS[m_fontsLoaded];
			c_FontManager.m_AddFont(t_id,32.0f,"fonts/"+t_id,0.0f,0.0f,false,0.0f,0.0f);
			c_FontManager.m_GetFontItem(t_id,32.0f);
			m_fontsLoaded+=1;
		}
		return m_fontsLoaded<bb_std_lang.length(m_FONTS);
	}
	public static int m_FontsPreLoading(){
		return bb_std_lang.length(m_FONTS)-m_fontsLoaded;
	}
	public static int m_SetLoaded(){
		m_loaded=true;
		return 0;
	}
	public static int m_OnLoggedIn(){
		c_TournamentManager.m_OnLoggedIn();
		return 0;
	}
	/**
	 * The daily puzzle's art for a month (1 to 12); -1 means the daily puzzle's current month.
	 */
	public static int m_LoadDailySpriteSheet(int t_month){
		if(t_month<1){
			t_month=c_AppData.m_GetDailyMonth();
		}
		c_ImageManager.m_AddSpriteSheet("images/daily/","daily_"+String.valueOf(t_month)+".json","",true,false,"");
		return 0;
	}
	/**
	 * A banner is 50 dp high on phones and 90 dp on tablets, given here in layout units.
	 */
	public static float m_GetBannerPixelHeight(){
		float t_dp=50.0f;
		if(c_EngineApp.m_IsTablet2()){
			t_dp=90.0f;
		}
		return t_dp*c_EngineApp.m_DisplayDensity2()/c_EngineApp.m_GetScreenScale();
	}
	/**
	 * A shown banner takes its height off the bottom of the screen the scenes lay out in.
	 */
	public static int m_UpdateDeviceHeightForBanners(boolean t_show){
		float t_height=0.0f;
		if(t_show){
			t_height=m_GetBannerPixelHeight()*c_EngineApp.m_GetScreenScale();
		}
		if((int)(t_height)!=c_EngineApp.m_DeviceHeightDelta){
			c_EngineApp.m_DeviceHeightDelta=(int)(t_height);
			bb_app.g__app.p_OnResize();
		}
		return 0;
	}
	public static String m_GetAdvertisingID(){
		return c_AdvertisingID.m_GetAdvertisingID();
	}
	public static int m_GetCrossPromoAppId(int t_index){
		return m_CROSS_PROMO_APPS[t_index];
	}
	public static String m_GetCrossPromoBanner(int t_index){
		return m_CROSS_PROMO_BANNERS[t_index];
	}
	/**
	 * Up to t_count promotion indexes, starting t_depth places into the list (wrapping), leaving
	 * out installed apps when asked.
	 */
	public static c_IntEnStack m_GetCrossPromoIndexes(int t_count,boolean t_skipInstalled,int t_depth){
		c_IntEnStack t_indexes=new c_IntEnStack().m_IntEnStack_new3();
		int t_total=bb_std_lang.length(m_CROSS_PROMO_APPS);
		int t_start=0;
		if(t_depth>0){
			t_start=t_depth;
		}
		for(int t_i=0;t_i<t_total && t_indexes.p_Length()<t_count;t_i=t_i+1){
			int t_index=(t_start+t_i) % t_total;
			if(t_skipInstalled && c_CrossPromo.m_IsAppInstalled(m_CROSS_PROMO_APPS[t_index])){
				continue;
			}
			t_indexes.p_Push11(t_index);
		}
		return t_indexes;
	}
}
