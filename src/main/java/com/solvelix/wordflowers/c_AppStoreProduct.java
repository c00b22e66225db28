/*
 * Holds one store product parsed from a JSON entry, together with the live c_StoreProduct that
 * c_AppStore binds to it later. The constructor fills in defaults. m_AppStoreProduct_new overrides
 * them from the JSON, builds the rule list and assigns a type. p_Valid combines the rule checks,
 * offer presence, the epoch window, the no-ads state and the live store binding into one yes or
 * no.
 */
package com.solvelix.wordflowers;

class c_AppStoreProduct
{
	boolean m_Active;
	boolean m_RemovesAds;
	String m_Sku;
	c_StoreProduct m_Product;
	int m_Type;
	int m_Coins;
	boolean m_Special;
	int m_Cooldown;
	int m_Group;
	int m_Cost;
	String m_ID;
	String m_Identifier;
	int m_Consumable;
	int m_Hints;
	int m_DirectedHints;
	int m_MultiHints;
	int m_Bees;
	String m_Icon;
	String m_Description;
	String m_Banner;
	String m_Badge;
	String m_Badge2;
	int m_Order;
	String m_Bonus;
	int m_Duration;
	boolean m_Announce;
	int m_Limit;
	boolean m_IgnoreGroupWhenUnlocked;
	int m_EpochStart;
	int m_EpochEnd;
	boolean m_TournamentBundle;
	boolean m_TournamentBonusStars;
	c_EnStack52 m_Rules;
	public c_AppStoreProduct(){
		m_Active=false;
		m_RemovesAds=false;
		m_Sku="";
		m_Product=null;
		m_Type=0;
		m_Coins=0;
		m_Special=false;
		m_Cooldown=0;
		m_Group=0;
		m_Cost=0;
		m_ID="";
		m_Identifier="";
		// 1 marks a consumable product; the JSON parser sets 2 for a non-consumable one, and the
		// value is passed to c_Store.m_AddProduct.
		m_Consumable=1;
		m_Hints=0;
		m_DirectedHints=0;
		m_MultiHints=0;
		m_Bees=0;
		m_Icon="";
		m_Description="";
		m_Banner="";
		m_Badge="";
		m_Badge2="";
		m_Order=0;
		m_Bonus="";
		m_Duration=0;
		m_Announce=false;
		m_Limit=0;
		m_IgnoreGroupWhenUnlocked=false;
		m_EpochStart=0;
		m_EpochEnd=0;
		m_TournamentBundle=false;
		m_TournamentBonusStars=false;
		m_Rules=new c_EnStack52().m_EnStack_new();
	}
	public final c_AppStoreProduct m_AppStoreProduct_new(String id,c_EnJsonObject data){
		m_ID=id;
		// Fallback chain: a missing sku uses the product id, and a missing identifier uses the
		// sku.
		m_Sku=data.p_GetString("sku",id);
		m_Identifier+=data.p_GetString("identifier",m_Sku);
		m_Cost=data.p_GetInt("cost",0);
		m_Coins=data.p_GetInt("coins",0);
		m_RemovesAds=data.p_GetBool("removesAds",false);
		if(!data.p_GetBool("consumable",true)){
			m_Consumable=2;
		}
		m_Hints=data.p_GetInt("hints",0);
		m_DirectedHints=data.p_GetInt("directedHints",0);
		m_MultiHints=data.p_GetInt("multiHints",0);
		m_Bees=data.p_GetInt("bees",0);
		m_Icon=data.p_GetString("icon","");
		m_Description=data.p_GetString("description","");
		m_Banner=data.p_GetString("banner","");
		m_Badge=data.p_GetString("badge","");
		m_Badge2=data.p_GetString("badge2","");
		m_Order=data.p_GetInt("order",0);
		m_Bonus=data.p_GetString("bonus","");
		m_Special=data.p_GetBool("special",false);
		m_Active=data.p_GetBool("active",true);
		m_Duration=data.p_GetInt("duration",0);
		m_Cooldown=data.p_GetInt("cooldown",0);
		m_Announce=data.p_GetBool("announce",false);
		m_Limit=data.p_GetInt("limit",0);
		m_Group=data.p_GetInt("group",0);
		m_IgnoreGroupWhenUnlocked=data.p_GetBool("ignoreGroupWhenUnlocked",false);
		m_EpochStart=data.p_GetInt("epochStart",0);
		m_EpochEnd=data.p_GetInt("epochEnd",0);
		m_TournamentBundle=data.p_GetBool("tournamentBundle",false);
		m_TournamentBonusStars=data.p_GetBool("tournamentBonusStars",false);
		c_EnJsonObject r=data.p_GetObject("rules");
		if((r)!=null){
			c_KeyEnumerator2 i=r.p_Keys().p_ObjectEnumerator();
			while(i.p_HasNext()){
				String index=i.p_NextObject();
				m_Rules.p_Push447((new c_AppStoreProductRule().m_AppStoreProductRule_new(r.p_GetObject(index))));
			}
		}
		// The type is chosen by first match: special gives 1, removes ads 3, any hints or bees 2,
		// a sku containing "bank" 4, otherwise coin pack 0. For example, a special pack with 5
		// hints is type 1, not 2.
		if(m_Special){
			m_Type=1;
			return this;
		}
		if(m_RemovesAds){
			m_Type=3;
			return this;
		}
		if(m_Hints+m_DirectedHints+m_MultiHints+m_Bees>0){
			m_Type=2;
			return this;
		}
		if(m_Sku.indexOf("bank")!=-1){
			m_Type=4;
			return this;
		}
		m_Type=0;
		return this;
	}
	public final c_AppStoreProduct m_AppStoreProduct_new2(){
		return this;
	}
	/**
	 * Uses the store's localized price unless forceDollar is set or no product is bound; otherwise
	 * m_Cost is formatted as cents, so 1999 gives $19.99, 105 gives $1.05 and 7 gives $0.07.
	 */
	public final String p_CostText(boolean forceDollar){
		if((m_Product)!=null && !forceDollar){
			return m_Product.p_Price();
		}
		if(m_Cost>99){
			int dollars=m_Cost/100;
			int cents=m_Cost-dollars*100;
			return "$"+String.valueOf(dollars)+"."+(cents<10?"0":"")+String.valueOf(cents);
		}
		return "$0."+(m_Cost>=0 && m_Cost<10?"0":"")+String.valueOf(m_Cost);
	}
	public final int p_Count(){
		return m_Coins;
	}
	public final int p_Count2(int coins){
		m_Coins=coins;
		return 0;
	}
	public final String p_CountdownString(){
		// With no offer the expiration is 0, so the time left is negative and the fixed zero
		// string is returned.
		int timeLeft=p_Expiration()-c_Util.m_UTCTime();
		if(timeLeft>0){
			return c_Util.m_SecondsAsDetailedString(timeLeft,false);
		}
		return "00:00:00";
	}
	/**
	 * Every rule must pass, and an empty rule list passes.
	 */
	public final boolean p_EvaluateRules(){
		if((m_Rules)!=null){
			c_EnStackEnumerator21 i=m_Rules.p_ObjectEnumerator();
			while(i.p_HasNext()){
				c_AppStoreProductRule r=i.p_NextObject();
				if(!r.p_Evaluate()){
					return false;
				}
			}
		}
		return true;
	}
	public final int p_Expiration(){
		c_Offer o=c_AppData.m_GetOffer(m_ID);
		if((o)!=null){
			return o.m_Expiration;
		}
		return 0;
	}
	/**
	 * Returns the value of the first rule on entity 0, which p_Evaluate compares against item 50;
	 * returns 0 when there is no such rule.
	 */
	public final int p_UnlockLevel(){
		if((m_Rules)!=null){
			c_EnStackEnumerator21 i=m_Rules.p_ObjectEnumerator();
			while(i.p_HasNext()){
				c_AppStoreProductRule r=i.p_NextObject();
				if(r.m_Entity==0){
					return r.m_ValueInt;
				}
			}
		}
		return 0;
	}
	public final boolean p_Valid(){
		if(!p_EvaluateRules()){
			return false;
		}
		if(m_Type==1){
			c_Offer offer=c_AppData.m_GetOffer(m_ID);
			if((offer)==null){
				return false;
			}
		}
		// The window applies only when epochStart is positive, and both of its ends are inclusive.
		if(m_EpochStart>0){
			if(c_Util.m_UTCTime()<m_EpochStart || c_Util.m_UTCTime()>m_EpochEnd){
				return false;
			}
		}
		if(m_RemovesAds){
			if(c_AppData.m_GetNoAds()){
				return false;
			}
			// A non-special remove-ads product is also invalid while the remove-ads offer is
			// enabled, so only the special version passes then.
			if(m_Type!=1){
				if(c_AppData.m_GetRemoveAdsOfferEnabled()){
					return false;
				}
			}
		}
		// Final gate: the product needs a valid live store entry, bound by
		// c_AppStore.m_UpdateProducts.
		if((m_Product)!=null && m_Product.valid){
			return true;
		}
		return false;
	}
}
