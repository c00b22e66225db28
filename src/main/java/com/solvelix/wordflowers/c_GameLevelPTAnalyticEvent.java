/*
 * Builds and immediately tracks a "gameLevel" analytics event for a game's start or completion.
 * The constructor splits the game Id on "," into m_mission and the second part on "-" into
 * m_missionInfo, then fills the event data. Level id, name and config are read from fixed
 * positions in that split, so the Id needs at least four comma parts. Selected additional
 * parameters are copied into the metadata under renamed keys.
 */
package com.solvelix.wordflowers;

class c_GameLevelPTAnalyticEvent extends c_PTAnalyticEvent
{
	c_Game m_game = null;
	String m_levelState = "";
	c_EnJsonObject m_additionalParams = null;
	String[] m_mission = new String[0];
	String[] m_missionInfo = new String[0];
	public static void m_Complete( c_Game t_game,c_EnJsonObject t_additionalParams )
	{
		new c_GameLevelPTAnalyticEvent().m_GameLevelPTAnalyticEvent_new(t_game,"complete",t_additionalParams).p_Track();
	}
	public static void m_Start( c_Game t_game,c_EnJsonObject t_additionalParams )
	{
		new c_GameLevelPTAnalyticEvent().m_GameLevelPTAnalyticEvent_new(t_game,"start",t_additionalParams).p_Track();
	}
	/**
	 * Fields are assigned before p_BuildMetaData and the level getters run, because those read
	 * m_additionalParams and m_mission. For example, an Id "a,b-c,d,e" gives m_mission [a, b-c, d,
	 * e] and m_missionInfo [b, c].
	 */
	public final c_GameLevelPTAnalyticEvent m_GameLevelPTAnalyticEvent_new( c_Game t_game,String t_levelState,
		c_EnJsonObject t_additionalParams )
	{
		super.m_PTAnalyticEvent_new("gameLevel");
		this.m_game=t_game;
		this.m_levelState=t_levelState;
		this.m_additionalParams=t_additionalParams;
		bb_std_lang.print("------Game.Id: "+t_game.p_Id());
		m_mission=bb_std_lang.split(t_game.p_Id(),",");
		m_missionInfo=bb_std_lang.split(m_mission[1],"-");
		this.m_data.p_Set2("levelState",t_levelState);
		c_EnJsonObject t_=this.m_data;
		boolean t_2=t_game.m_DailyPuzzle;
		int t_3=0;
		// Daily puzzles always report chapter 0; for other games the chapter is parsed from the
		// part before the first "-" in the Id's second comma part.
		if(!t_2){
			t_3=c_Util.m_StrToInt(m_missionInfo[0]);
		}
		t_.p_Set5("chapterId",t_3);
		this.m_data.p_Set2("levelConfig",p_GetLevelConfig());
		this.m_data.p_Set5("levelId",p_GetLevelId());
		this.m_data.p_Set2("levelName",p_GetLevelName());
		this.m_data.p_Set2("trackName",bb_enif.g_EnIf(t_game.m_DailyPuzzle,"daily-puzzle","mainline"));
		bb_std_lang.print("in gameLevel playtime: "+String.valueOf(t_game.p_PlayTime()));
		this.m_data.p_Set3("levelElapsedSec",t_game.p_PlayTime());
		this.m_data.p_Set2("metadata",p_BuildMetaData().p_ToJson());
		return this;
	}
	public final c_GameLevelPTAnalyticEvent m_GameLevelPTAnalyticEvent_new2()
	{
		super.m_PTAnalyticEvent_new2();
		return this;
	}
	public final void p_AddIfPresent( String t_sourceKey,String t_targetKey,c_EnJsonObject t_jsonObj )
	{
		// m_additionalParams must be non-null here, since it is queried without a check.
		if(m_additionalParams.p_Contains(t_sourceKey)){
			t_jsonObj.p_Set(t_targetKey,this.m_additionalParams.p_Get(t_sourceKey,null));
		}
	}
	@Override
	public final c_EnJsonObject p_BuildMetaData()
	{
		c_EnJsonObject t_jsonObj=super.p_BuildMetaData();
		// Several sources share one target key; they run in this order, so the same target key is
		// set again by each later source that is present.
		p_AddIfPresent("butterflyEventID","activeEvents",t_jsonObj);
		p_AddIfPresent("milestoneEventID1","activeEvents",t_jsonObj);
		p_AddIfPresent("prizeDashEventID","activeEvents",t_jsonObj);
		p_AddIfPresent("hotStreakMissions","starRushStreak",t_jsonObj);
		p_AddIfPresent("hotStreakAllocatedTime","starRushTimer",t_jsonObj);
		p_AddIfPresent("butterflyCollected","eventTokens",t_jsonObj);
		p_AddIfPresent("milestoneResourceCollected","eventTokens",t_jsonObj);
		p_AddIfPresent("stars","eventTokens",t_jsonObj);
		p_AddIfPresent("localization","localization",t_jsonObj);
		return t_jsonObj;
	}
	public final String p_GetLevelConfig()
	{
		c_EnJsonObject t_jsonObj=new c_EnJsonObject().m_EnJsonObject_new();
		t_jsonObj.p_Set5("puzzleWordsNum",this.m_game.p_WordsToFind());
		t_jsonObj.p_Set2("puzzleId",this.m_mission[3]);
		// levelNumber and p_GetLevelId both come from the Id's first comma part, so they report
		// the same number.
		t_jsonObj.p_Set5("levelNumber",c_Util.m_StrToInt(this.m_mission[0]));
		return t_jsonObj.p_ToJson();
	}
	public final int p_GetLevelId()
	{
		return c_Util.m_StrToInt(this.m_mission[0]);
	}
	public final String p_GetLevelName()
	{
		return this.m_mission[2];
	}
}
