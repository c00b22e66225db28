package com.solvelix.wordflowers;

/**
 * Finds every dictionary word of 3 or more letters that can be spelled from a level's letters,
 * each letter used at most as often as it appears. All state is static, like
 * c_GameLevelCrossFinder.
 */
class c_GameLevelWordFinder {
	static c_GameLevelWordsMap m_wordsFound;
	static int[] m_letters;
	static boolean[] m_used;
	static int[] m_word;
	/**
	 * A walk over the word tree is fast for a level's few letters, so the search always runs to
	 * the end here and the time-slice flag changes nothing.
	 */
	public static int m_Start(String t_letters,boolean t_timeSlice){
		m_wordsFound=null;
		if(!c_WordCheck.m_Loaded() || c_WordCheck.m_wordData==null){
			return 0;
		}
		m_wordsFound=new c_GameLevelWordsMap().m_GameLevelWordsMap_new();
		m_letters=bb_std_lang.toChars(t_letters.toLowerCase());
		m_used=new boolean[bb_std_lang.length(m_letters)];
		int t_max=bb_std_lang.length(m_letters);
		if(t_max>15){
			t_max=15;
		}
		for(int t_length=3;t_length<=t_max;t_length=t_length+1){
			int t_start=c_WordCheck.m_CheckStart(t_length);
			if(t_start<0){
				continue;
			}
			m_word=new int[t_length];
			m_Search(t_start,0,t_length);
		}
		return 0;
	}
	/**
	 * Each distinct unused letter is tried once per depth, so repeated letters don't find the
	 * same word twice. An entry of 0 or below on the last letter is a word, whose commonness is
	 * its negation.
	 */
	static int m_Search(int t_start,int t_depth,int t_length){
		for(int t_i=0;t_i<bb_std_lang.length(m_letters);t_i=t_i+1){
			if(m_used[t_i]){
				continue;
			}
			boolean t_tried=false;
			for(int t_j=0;t_j<t_i;t_j=t_j+1){
				if(!m_used[t_j] && m_letters[t_j]==m_letters[t_i]){
					t_tried=true;
					break;
				}
			}
			if(t_tried){
				continue;
			}
			int t_next=c_WordCheck.m_CheckLetter(t_start,m_letters[t_i]);
			m_word[t_depth]=m_letters[t_i];
			if(t_depth==t_length-1){
				if(t_next<0){
					String t_text=bb_std_lang.fromChars(m_word);
					c_GameLevelWord t_word=new c_GameLevelWord().m_GameLevelWord_new(t_text,-t_next);
					m_wordsFound.p_Set(t_word.m_Word,t_word);
				}
			}else if(t_next>0){
				m_used[t_i]=true;
				m_Search(t_next,t_depth+1,t_length);
				m_used[t_i]=false;
			}
		}
		return 0;
	}
	/**
	 * Null when no search has run or the dictionary was not loaded.
	 */
	public static c_GameLevelWordsMap m_GetWordsFound(){
		return m_wordsFound;
	}
	/**
	 * A random dictionary word of the given length whose commonness lies in the given range, in
	 * capitals. After 100 misses the last word drawn is taken whatever its commonness, and "" means
	 * the dictionary has no word of that length.
	 */
	public static String m_FindMainWord(int t_length,int t_maxCommonness,int t_minCommonness){
		String t_word="";
		for(int t_try=0;t_try<100;t_try=t_try+1){
			t_word=c_WordCheck.m_GetRandomWord(t_length,t_length,t_length);
			if(t_word.length()==0){
				return "";
			}
			int t_commonness=c_WordCheck.m_Check4(t_word);
			if(t_commonness>=t_minCommonness && t_commonness<=t_maxCommonness){
				break;
			}
		}
		return t_word.toUpperCase();
	}
}
