/*
 * Holds one group of level sets: a name-keyed map, plus an array view of the same sets that
 * callers use for ordered access and colour interpolation. p_OnLoad reads the group's display
 * settings from JSON in one of two key layouts, then brings the sets in line with the JSON's
 * "sets" object by updating, adding and removing sets. The array is rebuilt from the map only at
 * the end of p_OnLoad and emptied by p_Destroy, so those are the points where the two views agree.
 * p_CreateSmallMapJson writes the short-key layout back, omitting any value equal to the default
 * p_OnLoad would use for it.
 */
package com.solvelix.wordflowers;

class c_GameLevelGroup
{
	c_StringEnMap5 m_levelSetMap = new c_StringEnMap5().m_StringEnMap_new();
	c_GameLevelSet[] m_levelSetArray = new c_GameLevelSet[0];
	boolean m_Multiplayer = false;
	boolean m_Daily = false;
	int m_Id = 0;
	boolean m_loaded = false;
	String m_name = "";
	String m_DisplayName = "";
	int m_ColorSetsFrom = 0;
	int m_ColorSetsTo = 0;
	int m_ColorCallOut = 0;
	int m_TextColor = 0;
	int m_TextHighlight = 0;
	int m_FlowerPetalColor1 = 0;
	int m_FlowerMidColor1 = 0;
	int m_FlowerPetalColor2 = 0;
	int m_FlowerMidColor2 = 0;
	int m_FlowerPetalColor3 = 0;
	boolean m_releaseReady = false;
	int m_GameId = 0;
	public final c_GameLevelGroup m_GameLevelGroup_new( String t_name )
	{
		this.m_name = t_name;
		return this;
	}
	/**
	 * A daily or multiplayer group is excluded outright; otherwise it counts as included as soon
	 * as one set is not excluded, so a group with no sets is excluded.
	 */
	public final boolean p_Excluded()
	{
		if(this.m_Daily)
		{
			return true;
		}
		if(this.m_Multiplayer)
		{
			return true;
		}
		c_GameLevelSet[] t_=this.m_levelSetArray;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_))
		{
			c_GameLevelSet t_set=t_[t_2];
			t_2=t_2+1;
			if(!t_set.p_Excluded())
			{
				return false;
			}
		}
		return true;
	}
	public final c_GameLevelSet p_GetSet( String t_name )
	{
		return this.m_levelSetMap.p_Get7(t_name);
	}
	public final c_GameLevelSet p_GetSet2( int t_index )
	{
		// An out-of-range index, including any index on an empty group, yields null instead of
		// throwing.
		if(t_index>=0 && t_index<bb_std_lang.length(this.m_levelSetArray))
		{
			return this.m_levelSetArray[t_index];
		}
		return null;
	}
	public final int p_GetSetCount()
	{
		return bb_std_lang.length(this.m_levelSetArray);
	}
	public final c_GameLevelGroup m_GameLevelGroup_new2()
	{
		return this;
	}
	/**
	 * Interpolates from m_ColorSetsFrom to m_ColorSetsTo by the set's position in the array, e.g.
	 * with five sets (lastIndex 4) the set at index 2 gets a 2/4 = 0.5 mix. The first set gets
	 * From and the last gets To exactly; a single set is index 0, so the first-set check wins. A
	 * set not in the array, or an empty array, yields 16777215.
	 */
	public final int p_CalcSetColor( c_GameLevelSet t_gameSet )
	{
		int t_lastIndex=bb_std_lang.length(this.m_levelSetArray)-1;
		for(int t_i=0;t_i<=t_lastIndex;t_i=t_i+1){
			if(this.m_levelSetArray[t_i]==t_gameSet){
				if(t_i==0){
					return this.m_ColorSetsFrom;
				}
				if(t_i==t_lastIndex){
					return this.m_ColorSetsTo;
				}
				return c_ColorRGB.m_Mix2(this.m_ColorSetsFrom,this.m_ColorSetsTo,(float)(t_i)/(float)(t_lastIndex));
			}
		}
		return 16777215;
	}
	public final c_EnJsonObject p_CreateSmallMapJson()
	{
		c_EnJsonObject t_ret=new c_EnJsonObject().m_EnJsonObject_new();
		// Each short key matches the one p_OnLoad reads in its short-key branch, and each compared
		// constant is that key's load default, so reloading this output restores the same values.
		if(this.m_DisplayName.compareTo("")!=0){
			t_ret.p_Set2("a",this.m_DisplayName);
		}
		if(this.m_ColorSetsFrom!=16777215){
			t_ret.p_Set5("b",this.m_ColorSetsFrom);
		}
		if(this.m_ColorSetsTo!=16777215){
			t_ret.p_Set5("c",this.m_ColorSetsTo);
		}
		if(this.m_ColorCallOut!=16777215){
			t_ret.p_Set5("d",this.m_ColorCallOut);
		}
		if(this.m_Daily){
			t_ret.p_Set6("f",this.m_Daily);
		}
		if(this.m_Multiplayer){
			t_ret.p_Set6("g",this.m_Multiplayer);
		}
		if(this.m_FlowerPetalColor1!=16777215){
			t_ret.p_Set5("h",this.m_FlowerPetalColor1);
		}
		if(this.m_FlowerMidColor1!=16777215){
			t_ret.p_Set5("i",this.m_FlowerMidColor1);
		}
		if(this.m_FlowerPetalColor2!=11184810){
			t_ret.p_Set5("j",this.m_FlowerPetalColor2);
		}
		if(this.m_FlowerMidColor2!=8947848){
			t_ret.p_Set5("k",this.m_FlowerMidColor2);
		}
		if(this.m_FlowerPetalColor3!=8947848){
			t_ret.p_Set5("l",this.m_FlowerPetalColor3);
		}
		if(this.m_TextColor!=16777215){
			t_ret.p_Set5("m",this.m_TextColor);
		}
		if(this.m_TextHighlight!=15844367){
			t_ret.p_Set5("n",this.m_TextHighlight);
		}
		// Each set is written under its own map key inside "sets", the same nested layout p_OnLoad
		// walks.
		c_EnJsonObject t_sets=new c_EnJsonObject().m_EnJsonObject_new();
		c_EnNodeEnumerator2 t_=this.m_levelSetMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_EnMapNode15 t_it=t_.p_NextObject();
			t_sets.p_Set(t_it.p_Key(),t_it.p_Value().p_CreateSmallMapJson());
		}
		t_ret.p_Set("sets",t_sets);
		return t_ret;
	}
	public final int p_Destroy()
	{
		// Sets are destroyed before the map is cleared and the array emptied, so no set is left
		// reachable after this call.
		c_EnValueEnumerator6 t_=this.m_levelSetMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_GameLevelSet t_set=t_.p_NextObject();
			t_set.p_Destroy();
		}
		this.m_levelSetMap.p_Clear();
		this.m_levelSetArray=(c_GameLevelSet[])bb_std_lang.resize(this.m_levelSetArray,0,c_GameLevelSet.class);
		return 0;
	}
	public final c_GameLevel p_GetFirstLevel()
	{
		if(bb_std_lang.length(this.m_levelSetArray)>0){
			return this.m_levelSetArray[0].p_GetFirstLevel();
		}
		return null;
	}
	public final c_GameLevel p_GetLastLevel()
	{
		if(bb_std_lang.length(this.m_levelSetArray)>0){
			return this.m_levelSetArray[bb_std_lang.length(this.m_levelSetArray)-1].p_GetLastLevel();
		}
		return null;
	}
	public final String p_Name()
	{
		return this.m_name;
	}
	public final int p_OnLoad( c_EnJsonObject t_json )
	{
		if(t_json!=null){
			// The long-key layout is used when c_GameLevels.m_useFireBase is on or the JSON has a
			// non-empty "displayName"; otherwise the short keys that p_CreateSmallMapJson writes
			// are read.
			boolean t_new=c_GameLevels.m_useFireBase || t_json.p_Get2("displayName","").compareTo("")!=0;
			if(!t_new){
				this.m_DisplayName=t_json.p_Get2("a","");
				this.m_ColorSetsFrom=t_json.p_Get5("b",16777215);
				this.m_ColorSetsTo=t_json.p_Get5("c",16777215);
				this.m_ColorCallOut=t_json.p_Get5("d",16777215);
				// The short-key layout has no release flag, so those groups always become
				// release-ready.
				this.m_releaseReady=true;
				this.m_Daily=t_json.p_Get6("f",false);
				this.m_Multiplayer=t_json.p_Get6("g",false);
				this.m_FlowerPetalColor1=t_json.p_Get5("h",16777215);
				this.m_FlowerMidColor1=t_json.p_Get5("i",16777215);
				this.m_FlowerPetalColor2=t_json.p_Get5("j",11184810);
				this.m_FlowerMidColor2=t_json.p_Get5("k",8947848);
				this.m_FlowerPetalColor3=t_json.p_Get5("l",8947848);
				this.m_TextColor=t_json.p_Get5("m",16777215);
				this.m_TextHighlight=t_json.p_Get5("n",15844367);
			}else{
				this.m_DisplayName=t_json.p_Get2("displayName","");
				this.m_ColorSetsFrom=t_json.p_Get5("colorSetsFrom",16777215);
				this.m_ColorSetsTo=t_json.p_Get5("colorSetsTo",16777215);
				this.m_ColorCallOut=t_json.p_Get5("colorCallout",16777215);
				this.m_TextColor=t_json.p_Get5("textColor",16777215);
				this.m_TextHighlight=t_json.p_Get5("textHighlight",15844367);
				this.m_FlowerPetalColor1=t_json.p_Get5("flowerPetalColor1",16777215);
				this.m_FlowerMidColor1=t_json.p_Get5("flowerMidColor1",16777215);
				this.m_FlowerPetalColor2=t_json.p_Get5("flowerPetalColor2",11184810);
				this.m_FlowerMidColor2=t_json.p_Get5("flowerMidColor2",8947848);
				this.m_FlowerPetalColor3=t_json.p_Get5("flowerPetalColor3",8947848);
				this.m_releaseReady=t_json.p_Get6("releaseReady",true);
				this.m_Daily=t_json.p_Get6("daily",false);
				this.m_Multiplayer=t_json.p_Get6("multiplayer",false);
			}
			// Values above 16777215 are cut down to it; this covers only these five colours, not
			// the flower colours.
			if(this.m_ColorSetsFrom>16777215){
				this.m_ColorSetsFrom=16777215;
			}
			if(this.m_ColorSetsTo>16777215){
				this.m_ColorSetsTo=16777215;
			}
			if(this.m_ColorCallOut>16777215){
				this.m_ColorCallOut=16777215;
			}
			if(this.m_TextColor>16777215){
				this.m_TextColor=16777215;
			}
			if(this.m_TextHighlight>16777215){
				this.m_TextHighlight=16777215;
			}
			boolean t_anyOldLoaded=false;
			// Mark and sweep: every existing set is first marked as not loaded, and those still
			// unmarked after the JSON is applied get removed below. If the map starts empty,
			// nothing can be stale and the sweep is skipped.
			if(!this.m_levelSetMap.p_IsEmpty()){
				c_EnValueEnumerator6 t_2=this.m_levelSetMap.p_Values().p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_GameLevelSet t_set=t_2.p_NextObject();
					t_set.m_loaded=false;
				}
				t_anyOldLoaded=true;
			}
			c_EnJsonObject t_levelSetsJson=t_json.p_GetObject("sets");
			if(t_levelSetsJson!=null){
				c_KeyEnumerator2 t_3=t_levelSetsJson.p_Keys().p_ObjectEnumerator();
				while(t_3.p_HasNext()){
					String t_keySet=t_3.p_NextObject();
					c_GameLevelSet t_gameSet=this.m_levelSetMap.p_Get7(t_keySet);
					// An existing set is reloaded in place so callers keep the same object; only
					// unknown keys create a new set, with this group passed as its owner.
					if(t_gameSet!=null){
						t_gameSet.p_OnLoad(t_levelSetsJson.p_GetObject(t_keySet));
					}else{
						c_GameLevelSet t_newSet=new c_GameLevelSet().m_GameLevelSet_new(t_keySet,this);
						c_EnJsonObject t_levelSetJson=t_levelSetsJson.p_GetObject(t_keySet);
						t_newSet.p_OnLoad(t_levelSetJson);
						this.m_levelSetMap.p_Set54(t_keySet,t_newSet);
					}
				}
			}
			if(t_anyOldLoaded){
				// Stale keys are gathered first and removed afterwards, so the map is not modified
				// while its enumerator is walking it.
				c_EnStack45 t_toRemove=new c_StringEnStack().m_StringEnStack_new3();
				c_EnNodeEnumerator2 t_4=this.m_levelSetMap.p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					c_EnMapNode15 t_it=t_4.p_NextObject();
					if(!t_it.p_Value().m_loaded){
						t_toRemove.p_Push(t_it.p_Key());
					}
				}
				c_EnStackEnumerator9 t_5=t_toRemove.p_ObjectEnumerator();
				while(t_5.p_HasNext()){
					String t_keySet2=t_5.p_NextObject();
					c_GameLevelSet t_gameSet2=this.m_levelSetMap.p_Remove3(t_keySet2);
					if(t_gameSet2!=null){
						t_gameSet2.p_Destroy();
					}
				}
			}
			// The array is rebuilt only after all adds and removals, so its order is whatever
			// order the map's p_ToArray2 yields.
			this.m_levelSetArray=this.m_levelSetMap.p_ToArray2(0);
		}
		// The group is marked loaded even when the JSON is null, in which case nothing else
		// changes.
		this.m_loaded=true;
		return 0;
	}
}
