package com.solvelix.wordflowers;

/**
 * Opens the dictionary dialog. The definitions the dialog fetched, and the page it was closed on,
 * are kept for the next dialog over the same words, so that one asks the server nothing and opens
 * on that page.
 */
class c_DictionaryHandler {
	static String m_shownWords="";
	static String m_jsonWords="";
	static c_EnJsonArray m_dictionaryJson;
	static int m_startIndex;
	public static int m_ShowDictionary(c_StringStack t_words,boolean t_useTabs){
		String t_key=bb_std_lang.join(",",t_words.p_ToArray());
		if(t_key.compareTo(m_shownWords)!=0){
			m_shownWords=t_key;
			m_startIndex=0;
		}
		c_EnJsonArray t_json=null;
		if(m_jsonWords.compareTo(t_key)==0){
			t_json=m_dictionaryJson;
		}
		new c_SceneDictionaryDialog().m_SceneDictionaryDialog_new(t_words,t_useTabs,t_json,m_startIndex);
		return 0;
	}
	public static int m_SetDictionaryJson(c_EnJsonArray t_json){
		m_dictionaryJson=t_json;
		m_jsonWords=m_shownWords;
		return 0;
	}
	public static int m_SetStartIndex(int t_index){
		m_startIndex=t_index;
		return 0;
	}
}
