/*
 * A candidate puzzle made from one set of letters. The constructor runs p_CheckValidity, which
 * finds every word the letters can make and sorts them into puzzle words and bonus words. On
 * success it records the puzzle in the bank's id map and in every regular and daily commonality
 * bucket from m_minCommanality to m_maxCommanality. A rejected puzzle has its letters cleared.
 */
package com.solvelix.wordflowers;

class c_Puzzle{
	String m_Letters;
	c_PuzzleBank m_bank;
	String m_id;
	int m_BonusWordCount;
	int m_minCommanality;
	int m_maxCommanality;
	c_GameLevelWord[] m_PuzzleWords;
	c_Puzzle() {
		m_Letters = "";
		m_bank = null;
		m_id = "";
		m_BonusWordCount = 0;
		m_minCommanality = 99;
		m_maxCommanality = 0;
		m_PuzzleWords = new c_GameLevelWord[0];
	}
	public final c_Puzzle m_Puzzle_new(c_PuzzleBank t_bank,String t_letters) {
		m_Letters = t_letters;
		m_bank = t_bank;
		if(p_CheckValidity()) {
			t_bank.m_puzzleMap.p_Set100(m_id,this);
			// For example, a minimum commonality of 3 places the puzzle in buckets 3, 4 and 5,
			// since the maximum is always set to 5.
			for(int t_i=m_minCommanality;t_i<=m_maxCommanality;t_i=t_i+1) {
				t_bank.m_puzzlesByCommonality.p_Get8(t_i).p_Set100(m_id,this);
				t_bank.m_dailyPuzzlesByCommonality.p_Get8(t_i).p_Set100(m_id,this);
			}
		}
		else {
			m_Letters = "";
		}
		return this;
	}
	public final c_Puzzle m_Puzzle_new2() {
		return this;
	}
	public boolean p_CheckValidity() {
		m_id = c_GamePuzzleBank.m_GetPuzzleId(m_Letters);
		// A letter set whose id is already in the bank is rejected before any word search is done.
		if(m_bank.m_puzzleMap.p_Contains(m_id)) {
			return false;
		}
		c_GameLevelWordFinder.m_Start(m_Letters,false);
		c_EnMap30 t_wordMap = c_GameLevelWordFinder.m_GetWordsFound();
		int t_letterCount = m_Letters.length();
		c_EnStack191 t_words = new c_EnStack191().m_EnStack_new();
		c_EnValueEnumerator10 t_=t_wordMap.p_Values().p_ObjectEnumerator();
		int t_longWordCount = 0;
		while(t_.p_HasNext()) {
			c_GameLevelWord t_word=t_.p_NextObject();
			boolean t_good = false;
			if(t_word.m_Commonness<6) {
				// Only words with commonness below 6 can be puzzle words. A word qualifies if it
				// is under 5 letters and shorter than the letter set, or if
				// c_AppData.m_CheckPuzzleWordInteresting accepts it.
				t_good = t_word.m_Length<5 && t_word.m_Length<t_letterCount || c_AppData.m_CheckPuzzleWordInteresting(t_word.m_Word,t_word.m_Length<t_letterCount);
			}
			if(t_good) {
				t_words.p_Push1449(t_word);
				if(t_word.m_Length>3) {
					t_longWordCount += 1;
				}
			}
			else if(t_word.m_Commonness<=10) {
				m_BonusWordCount += 1;
			}
		}
		// Rejects a puzzle that has too many words (over 32 puzzle words with fewer than 6
		// letters, or over 32 puzzle words of more than 3 letters with 6 or more letters), fewer
		// than 6 puzzle words, or fewer puzzle words than bonus words.
		if(t_letterCount<6 && t_words.p_Length()>32 || t_letterCount>=6 && t_longWordCount>32 || t_words.p_Length()<6) {
			return false;
		}
		if(t_words.p_Length()<m_BonusWordCount) {
			return false;
		}
		c_EnStackEnumerator37 t_2=t_words.p_Backwards().p_ObjectEnumerator();
		while(t_2.p_HasNext()) {
			c_GameLevelWord t_word2=t_2.p_NextObject();
			// The backward scan stops at the first word whose length is not the full letter count,
			// so only the full-length words at the end of the stack set the minimum.
			if(t_word2.m_Length!=t_letterCount) {
				break;
			}
			if(t_word2.m_Commonness<m_minCommanality) {
				m_minCommanality = t_word2.m_Commonness;
			}
		}
		// If no full-length word was found, the minimum keeps its starting value of 99 and the
		// puzzle is rejected here.
		if(m_minCommanality>5) {
			return false;
		}
		int[] t_commonsByLength = new int[8];
		c_EnStackEnumerator37 t_3=t_words.p_ObjectEnumerator();
		while(t_3.p_HasNext()) {
			c_GameLevelWord t_word3=t_3.p_NextObject();
			if(t_commonsByLength[t_word3.m_Length]==0 || t_commonsByLength[t_word3.m_Length]>t_word3.m_Commonness) {
				t_commonsByLength[t_word3.m_Length] = t_word3.m_Commonness;
			}
		}
		m_maxCommanality = 5;
		m_PuzzleWords = t_words.p_ToArray2(0);
		return true;
	}
}
