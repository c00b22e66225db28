package com.solvelix.wordflowers;

/**
 * One daily gift: m_Type 0 coins, 1 hints, 2 multi hints (rockets), 3 directed hints
 * (bullseyes), 4 spelling bees, 5 and up half-price hints for m_Amount minutes.
 * The remote "dailyRewardInfo" parameter lists the possible gifts as comma separated
 * "type:amount:weight" entries; today's gift is drawn from them by weight.
 */
class c_DailyRewardInfo{
	int m_Type=0;
	int m_Amount=0;
	int m_Weight=1;
	static String m_defaultInfo="0:25:30,0:50:15,0:100:5,1:1:20,2:1:10,3:1:10,5:60:10";
	static String m_parsedInfo=null;
	static c_EnStack165 m_rewards=null;
	public final c_DailyRewardInfo m_DailyRewardInfo_new(int t_type,int t_amount,int t_weight){
		m_Type=t_type;
		m_Amount=t_amount;
		m_Weight=t_weight;
		return this;
	}
	public final c_DailyRewardInfo m_DailyRewardInfo_new2(){
		return this;
	}
	/**
	 * Entries that do not read as three numbers with a positive amount and weight are skipped.
	 */
	public static c_EnStack165 m_ParseRewards(String t_info){
		c_EnStack165 t_rewards=(new c_EnStack165()).m_EnStack_new();
		String[] t_entries=t_info.split(",");
		for(int t_i=0;t_i<t_entries.length;t_i=t_i+1){
			String[] t_parts=t_entries[t_i].trim().split(":");
			if(t_parts.length<3){
				continue;
			}
			int t_type=c_Util.m_StrToInt(t_parts[0].trim());
			int t_amount=c_Util.m_StrToInt(t_parts[1].trim());
			int t_weight=c_Util.m_StrToInt(t_parts[2].trim());
			if(t_type>=0 && t_amount>0 && t_weight>0){
				t_rewards.p_Push((new c_DailyRewardInfo()).m_DailyRewardInfo_new(t_type,t_amount,t_weight));
			}
		}
		return t_rewards;
	}
	/**
	 * Draws today's gift. An empty or unreadable list falls back to the built-in one; the parsed
	 * list is kept until the parameter changes.
	 */
	public static c_DailyRewardInfo m_GetReward(String t_info){
		if(m_rewards==null || m_parsedInfo==null || m_parsedInfo.compareTo(t_info)!=0){
			m_parsedInfo=t_info;
			m_rewards=m_ParseRewards(t_info);
			if(m_rewards.p_IsEmpty()){
				m_rewards=m_ParseRewards(m_defaultInfo);
			}
		}
		int t_totalWeight=0;
		c_EnStackEnumerator31 t_=m_rewards.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_DailyRewardInfo t_reward=t_.p_NextObject();
			t_totalWeight+=t_reward.m_Weight;
		}
		// Example: weights 30,15,5 give a draw in 0..49; 40 lands in the second entry.
		int t_draw=(int)bb_random.g_Rnd3((float)(t_totalWeight));
		int t_curWeight=0;
		c_EnStackEnumerator31 t_2=m_rewards.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_DailyRewardInfo t_reward2=t_2.p_NextObject();
			t_curWeight+=t_reward2.m_Weight;
			if(t_curWeight>t_draw){
				return (new c_DailyRewardInfo()).m_DailyRewardInfo_new(t_reward2.m_Type,t_reward2.m_Amount,t_reward2.m_Weight);
			}
		}
		c_DailyRewardInfo t_last=m_rewards.p_GetLast();
		return (new c_DailyRewardInfo()).m_DailyRewardInfo_new(t_last.m_Type,t_last.m_Amount,t_last.m_Weight);
	}
	/**
	 * Gives the gift. Coins fly from t_fromNode to the coin icon; the item counts raise event
	 * 10005, which the icons and the game scene listen to.
	 */
	public final int p_Grant2(c_BaseNode t_fromNode){
		if(m_Type==0){
			c_AppData.m_GiveCoins(m_Amount,"dailyReward","");
			if(t_fromNode!=null){
				c_IconBar.m_CoinsAdded(m_Amount,t_fromNode.p_AbsoluteX(),t_fromNode.p_AbsoluteY(),t_fromNode.p_AbsoluteWidth(),t_fromNode.p_AbsoluteHeight(),false,0.0f);
			}else{
				c_IconBar.m_CoinsAdded(m_Amount,0.0f,0.0f,0.0f,0.0f,false,0.0f);
			}
		}else if(m_Type==1){
			c_AppData.m_AdjustItem(92,m_Amount);
		}else if(m_Type==2){
			c_AppData.m_AdjustItem(93,m_Amount);
		}else if(m_Type==3){
			c_AppData.m_AdjustItem(94,m_Amount);
		}else if(m_Type==4){
			c_AppData.m_AdjustItem(100,m_Amount);
			c_IconBar.m_BeesAdded();
		}else{
			c_AppData.m_StartHalfCostHintSale(m_Amount*60);
		}
		c_AppData.m_RequestSave(true);
		return 0;
	}
}
