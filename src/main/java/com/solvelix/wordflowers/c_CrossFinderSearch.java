/*
 * Searches for crossword layouts of a level's words by backtracking through a chain of
 * c_CrossFinderSearch nodes, one per word, which m_CrossFinderSearch_new3 builds behind the head
 * node. Each node takes the previous node's placed word as its base and writes that base onto a
 * shared static letter map while it is active. It then tries its own search word crossing the base
 * at the perpendicular direction, and a fitting placement hands control to the next node through
 * p_Init49 and p_CrossSearch. When the last node is reached every word is placed, so it raises the
 * shared m_foundCross flag and reports to c_GameLevelCrossFinder. p_FindCross on the head is
 * called repeatedly, each true return being one layout, and nodes stay active between calls so the
 * next call resumes where the last one stopped.
 */
package com.solvelix.wordflowers;

class c_CrossFinderSearch {
	static c_GameLevel m_specialPreLevel;
	static c_GameLevel m_level;
	static int m_wordCount;
	static int m_letterRndSeed;
	/**
	 * Marks the word indices currently held as a search word by some node in the chain, so no word
	 * is used twice in one layout; grown to at least m_wordCount and reset in
	 * m_CrossFinderSearch_new3.
	 */
	static boolean[] m_searchedWords;
	static boolean[] m_horizontalRequired;
	static boolean[] m_verticalRequired;
	/**
	 * Pool of indices that p_FillLetterIndexMap fills and drains on each call, so it is empty
	 * between calls; created only for levels with five or more words.
	 */
	static c_IntEnStack m_randomLetterIndexScratchPad;
	/**
	 * Set by p_FoundCross in the last node and read by each node up the recursion to end its loop;
	 * p_FindCross clears it before each search.
	 */
	static boolean m_foundCross;
	/**
	 * Inclusive bounds of the letter map in grid coordinates: cell (x, y) lives in column x -
	 * m_letterMapX1 at position y - m_letterMapY1. p_AddLetterMapColumn and p_AddLetterMapRow only
	 * widen them.
	 */
	static int m_letterMapX1;
	static int m_letterMapX2;
	static int m_letterMapY1;
	static int m_letterMapY2;
	static c_EnDeque6 m_letterMapColumns;
	int m_baseWordIndex;
	/**
	 * Limit on layouts this node reports for one base placement before abandoning it; 0 means no
	 * limit.
	 */
	int m_findCap;
	int m_searchWordIndex;
	String m_searchWord;
	boolean m_active;
	c_CrossFinderSearch m_prevSearch;
	int m_id;
	/**
	 * Index of the bonus word this node places, or -1 for a normal node; the node before it reads
	 * this to switch to p_PlaceBonusWord.
	 */
	int m_bonusWordIndex;
	c_CrossFinderSearch m_nextSearch;
	int m_baseCol;
	int m_baseRow;
	boolean m_baseHorizontal;
	String m_baseWord;
	boolean m_searchHorizontal;
	int m_findCount;
	int m_searchLetterIndex;
	int[] m_searchLetterIndexMap;
	int m_searchCol;
	int[] m_baseLetterIndexMap;
	int m_baseLetterIndex;
	int m_searchRow;
	c_CrossFinderSearch() {
		m_baseWordIndex = 0;
		m_findCap = 0;
		m_searchWordIndex = -1;
		m_searchWord = "";
		m_active = false;
		m_prevSearch = null;
		m_id = 0;
		m_bonusWordIndex = -1;
		m_nextSearch = null;
		m_baseCol = 0;
		m_baseRow = 0;
		m_baseHorizontal = false;
		m_baseWord = "";
		m_searchHorizontal = false;
		m_findCount = 0;
		m_searchLetterIndex = 0;
		// Both maps start as the identity order and have 21 entries, so the search relies on words
		// of at most 21 letters.
		m_searchLetterIndexMap = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
		m_searchCol = 0;
		m_baseLetterIndexMap = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
		m_baseLetterIndex = 0;
		m_searchRow = 0;
	}
	public final c_CrossFinderSearch m_CrossFinderSearch_new() {
		return this;
	}
	/**
	 * Builds the rest of the chain recursively: called with t_ind = n the node gets id n - 1 and
	 * creates a successor with t_ind = n - 1, stopping at id 0, which has no successor and reports
	 * full layouts. Ids below the bonus count take bonus indices in list order, so with three
	 * words and one bonus word the chain after the head is ids 2, 1, 0 and only id 0 holds the
	 * bonus word.
	 */
	public final c_CrossFinderSearch m_CrossFinderSearch_new2(c_CrossFinderSearch t_prev, int t_ind, c_EnIntStack t_bonusList) {
		m_prevSearch = t_prev;
		if(t_prev.m_findCap > 0) {
			// Splits the predecessor's cap by the number of nodes still to come, rounded: with 5
			// words and head cap 20000 the caps run 4000, 1000, 333, 167, 167. A predecessor cap
			// of 0 leaves this one at 0, meaning unlimited.
			m_findCap = (int)((float)(t_prev.m_findCap) / (float)(t_ind) + 0.5f);
			if(m_findCap < 1) {
				m_findCap = 1;
			}
		}
		m_id = t_ind - 1;
		if(t_bonusList.p_Length() > m_id) {
			m_bonusWordIndex = t_bonusList.p_Get8(m_id);
		}
		if(t_ind > 1) {
			m_nextSearch = (new c_CrossFinderSearch()).m_CrossFinderSearch_new2(this, m_id, t_bonusList);
		}
		return this;
	}
	/**
	 * Sets up the head node and all shared state for a new level: builds m_level from t_lvl,
	 * resets the seed, marks, bonus list and letter map, picks word 0 as the first search word and
	 * builds one chain node per word. The head has no base word (index -1) and is marked active
	 * without writing anything on the map.
	 */
	public final c_CrossFinderSearch m_CrossFinderSearch_new3(c_GameLevel t_lvl) {
		m_level = (new c_GameLevel()).m_GameLevel_new2(t_lvl, false);
		m_specialPreLevel = null;
		m_baseWordIndex = -1;
		m_letterRndSeed = 1;
		String t_letters = m_level.p_Letters().toUpperCase();
		int t_len = t_letters.length();
		for(int t_i = 0; t_i < t_len; t_i = t_i + 1) {
			// The seed is the product of letter positions with A as 1, so "CAT" gives 3 * 1 * 20 =
			// 60; the same letter set always gives the same shuffles, and overflow simply wraps.
			m_letterRndSeed *= (int)t_letters.charAt(t_i) - 64;
		}
		m_wordCount = m_level.m_Words.p_Length();
		c_EnIntStack t_bonusList = (new c_EnIntStack()).m_EnIntStack_new3();
		if(bb_std_lang.length(m_searchedWords) < m_wordCount) {
			m_searchedWords = (boolean[])bb_std_lang.resize(m_searchedWords,m_wordCount,boolean.class);
		}
		for(int t_i2 = 0; t_i2 < m_wordCount; t_i2 = t_i2 + 1) {
			m_searchedWords[t_i2] = false;
			if(m_level.m_Bonus.p_Get8(t_i2)) {
				t_bonusList.p_Push11(t_i2);
			}
		}
		// The shuffled letter orders and the per-base cap apply only with five or more words;
		// smaller levels try every placement in plain order.
		if(m_randomLetterIndexScratchPad == null && m_wordCount >= 5) {
			m_randomLetterIndexScratchPad = (new c_IntEnStack()).m_IntEnStack_new3();
			m_randomLetterIndexScratchPad.p_FastAddRemove(true);
		}
		if(m_wordCount >= 5) {
			m_findCap = 20000;
		}
		p_SetSearchWord(0);
		m_active = true;
		m_nextSearch = (new c_CrossFinderSearch()).m_CrossFinderSearch_new2(this, m_wordCount, t_bonusList);
		if(m_letterMapColumns == null) {
			m_letterMapColumns = (new c_EnDeque6()).m_EnDeque_new();
		} else {
			// The map keeps its grown size across levels; only cell values are zeroed.
			p_ClearLetterMap();
		}
		return this;
	}
	/**
	 * Active means this node's base word is written on the letter map. Switching on writes it and
	 * picks the first search word unless this is the last node; switching off erases it and
	 * releases the search word. Requesting the current state changes nothing.
	 */
	public final int p_Active2(boolean t_act) {
		if(m_active == t_act) {
			return 0;
		}
		m_active = t_act;
		if(t_act) {
			p_AddWord2(m_baseCol, m_baseRow, m_baseHorizontal, m_baseWord);
			if(m_nextSearch != null) {
				p_FindNextSearchWord();
			}
		} else {
			p_RemoveWord2(m_baseCol, m_baseRow, m_baseHorizontal, m_baseWord);
			if(m_nextSearch != null) {
				p_ClearSearchWord();
			}
		}
		return 0;
	}
	/**
	 * The new column gets one empty cell per current row so all columns keep the same height.
	 */
	public final int p_AddLetterMapColumn(boolean t_left) {
		c_EnDeque5 t_columnDeque = (new c_EnDeque5()).m_EnDeque_new();
		for(int t_i = m_letterMapY1; t_i <= m_letterMapY2; t_i = t_i + 1) {
			t_columnDeque.p_PushFirst(0);
		}
		if(t_left) {
			m_letterMapColumns.p_PushFirst2(t_columnDeque);
			m_letterMapX1 -= 1;
		} else {
			m_letterMapColumns.p_PushLast7(t_columnDeque);
			m_letterMapX2 += 1;
		}
		return 0;
	}
	public final int p_AddLetterMapRow(boolean t_top) {
		if(t_top) {
			c_Enumerator27 t_=m_letterMapColumns.p_ObjectEnumerator();
			while(t_.p_HasNext()) {
				c_EnDeque5 t_columnDeque = t_.p_NextObject();
				t_columnDeque.p_PushFirst(0);
			}
			m_letterMapY1 -= 1;
		} else {
			c_Enumerator27 t_2=m_letterMapColumns.p_ObjectEnumerator();
			while(t_2.p_HasNext()) {
				c_EnDeque5 t_columnDeque2 = t_2.p_NextObject();
				t_columnDeque2.p_PushLast6(0);
			}
			m_letterMapY2 += 1;
		}
		return 0;
	}
	/**
	 * Writes each letter stepping right or down from (t_col, t_row), flagging each cell with the
	 * word's direction; the map grows as needed.
	 */
	public final int p_AddWord2(int t_col, int t_row, boolean t_horizontal, String t_word) {
		int t_len = t_word.length();
		if(t_horizontal) {
			for(int t_i = 0; t_i < t_len; t_i = t_i + 1) {
				p_SetLetterOnMap(t_col,t_row,(int)t_word.charAt(t_i),true);
				t_col += 1;
			}
		} else {
			for(int t_i2 = 0; t_i2 < t_len; t_i2 = t_i2 + 1) {
				p_SetLetterOnMap(t_col,t_row,(int)t_word.charAt(t_i2),false);
				t_row += 1;
			}
		}
		return 0;
	}
	/**
	 * A bonus word must touch nothing: any letter in the band of three rows (or columns) from one
	 * cell before the word to one after rejects it. For a horizontal word of length 4 at (0, 0)
	 * that is columns -1..4 on rows -1..1.
	 */
	public final boolean p_CheckBonusWord(int t_col, int t_row, boolean t_horizontal, String t_word) {
		int t_len = t_word.length();
		if(t_horizontal) {
			for(int t_x = -1; t_x <= t_len; t_x = t_x + 1) {
				if(p_GetLetterOnMap(t_col + t_x,t_row) != 0) {
					return false;
				}
				if(p_GetLetterOnMap(t_col + t_x,t_row + 1) != 0) {
					return false;
				}
				if(p_GetLetterOnMap(t_col + t_x,t_row - 1) != 0) {
					return false;
				}
			}
			return true;
		} else {
			for(int t_y = -1; t_y <= t_len; t_y = t_y + 1) {
				if(p_GetLetterOnMap(t_col,t_row + t_y) != 0) {
					return false;
				}
				if(p_GetLetterOnMap(t_col + 1,t_row + t_y) != 0) {
					return false;
				}
				if(p_GetLetterOnMap(t_col - 1,t_row + t_y) != 0) {
					return false;
				}
			}
			return true;
		}
	}
	/**
	 * The cells just before and after must be empty, no cell may already belong to a word of the
	 * same direction, an occupied cell must hold the same letter (a crossing), and an empty cell
	 * needs empty neighbours on both sides across the word so no stray adjacent letters form.
	 */
	public final boolean p_CheckWord(int t_col, int t_row, boolean t_horizontal, String t_word) {
		int t_len = t_word.length();
		if(t_horizontal) {
			if(p_GetLetterOnMap(t_col - 1,t_row) != 0) {
				return false;
			}
			if(p_GetLetterOnMap(t_col + t_len,t_row) != 0) {
				return false;
			}
			for(int t_i = 0; t_i < t_len; t_i = t_i + 1) {
				if(p_GetHorizontalOnMap(t_col + t_i,t_row) != 0) {
					return false;
				}
				int t_letter = p_GetLetterOnMap(t_col + t_i,t_row);
				if(t_letter == 0) {
					if(p_GetLetterOnMap(t_col + t_i,t_row + 1) != 0) {
						return false;
					}
					if(p_GetLetterOnMap(t_col + t_i,t_row - 1) != 0) {
						return false;
					}
				} else {
					if(t_letter != (int)t_word.charAt(t_i)) {
						return false;
					}
				}
			}
			return true;
		} else {
			if(p_GetLetterOnMap(t_col,t_row - 1) != 0) {
				return false;
			}
			if(p_GetLetterOnMap(t_col,t_row + t_len) != 0) {
				return false;
			}
			for(int t_i2 = 0; t_i2 < t_len; t_i2 = t_i2 + 1) {
				if(p_GetVerticalOnMap(t_col,t_row + t_i2) != 0) {
					return false;
				}
				int t_letter2 = p_GetLetterOnMap(t_col,t_row + t_i2);
				if(t_letter2 == 0) {
					if(p_GetLetterOnMap(t_col + 1,t_row + t_i2) != 0) {
						return false;
					}
					if(p_GetLetterOnMap(t_col - 1,t_row + t_i2) != 0) {
						return false;
					}
				} else {
					if(t_letter2 != (int)t_word.charAt(t_i2)) {
						return false;
					}
				}
			}
			return true;
		}
	}
	public final int p_ClearLetterMap() {
		c_Enumerator27 t_=m_letterMapColumns.p_ObjectEnumerator();
		while(t_.p_HasNext()) {
			c_EnDeque5 t_columnDeque = t_.p_NextObject();
			int t_count = t_columnDeque.p_Length();
			for(int t_i = 0; t_i < t_count; t_i = t_i + 1) {
				t_columnDeque.p_Set9(t_i, 0);
			}
		}
		return 0;
	}
	public final int p_ClearSearchWord() {
		if(m_searchWordIndex > -1) {
			m_searchedWords[m_searchWordIndex] = false;
		}
		m_searchWordIndex = -1;
		m_searchWord = "";
		return 0;
	}
	/**
	 * Continues the search for this node and all after it until one layout is found, or until this
	 * base placement is exhausted, in which case the node deactivates and removes its base word. A
	 * position is the pair (m_baseLetterIndex, m_searchLetterIndex); search letters step fastest,
	 * then base letters, then search words.
	 */
	public final int p_CrossSearch() {
		if(m_nextSearch == null) {
			p_FoundCross();
			p_Active2(false);
			return 0;
		}
		if(m_searchWordIndex == -1) {
			p_Active2(false);
			return 0;
		}
		// The successor is still active only when an earlier call returned with a layout, so it is
		// resumed first and no layout below is repeated or skipped.
		if(m_nextSearch.m_active) {
			m_nextSearch.p_CrossSearch();
			// A bonus successor places its word only once, so this base is done after resuming it.
			if(m_nextSearch.m_bonusWordIndex >= 0) {
				p_Active2(false);
			} else {
				if(!m_nextSearch.m_active) {
					p_SearchLetterIndex(m_searchLetterIndex + 1);
				}
			}
			if(m_foundCross) {
				m_findCount += 1;
				return 0;
			}
		}
		// Reaching the cap abandons this base placement even if more layouts exist, keeping large
		// levels bounded.
		if(m_findCap > 0) {
			if(m_findCount >= m_findCap) {
				p_Active2(false);
				return 0;
			}
		}
		// The next word is a bonus word: it gets one spot chosen by p_PlaceBonusWord instead of
		// trying crossings.
		if(m_nextSearch.m_bonusWordIndex >= 0) {
			p_PlaceBonusWord();
			m_nextSearch.p_Init49(this);
			m_nextSearch.p_CrossSearch();
			m_findCount += 1;
			p_Active2(false);
			return 0;
		}
		do {
			// Search letters exhausted: move to the next base letter and, after the last base
			// letter, to the next search word, restarting at letter position 0.
			if(m_searchLetterIndex >= m_searchWord.length()) {
				m_baseLetterIndex += 1;
				if(m_baseLetterIndex >= m_baseWord.length()) {
					m_baseLetterIndex = 0;
					p_FindNextSearchWord();
					if(m_searchWordIndex == -1) {
						p_Active2(false);
						return 0;
					}
				}
				p_SearchLetterIndex(0);
			}
			if(p_CheckWord(m_searchCol,m_searchRow,m_searchHorizontal,m_searchWord)) {
				m_nextSearch.p_Init49(this);
				m_nextSearch.p_CrossSearch();
			}
			// Advance only once the successor is done with this placement; if it is still active
			// it holds a found layout and is resumed on the next call.
			if(!m_nextSearch.m_active) {
				p_SearchLetterIndex(m_searchLetterIndex + 1);
			}
		} while(!m_foundCross);
		m_findCount += 1;
		return 0;
	}
	/**
	 * Writes a random permutation of 0..t_len-1 into t_indexMap: each step draws one of the t_mod
	 * indices left in the scratch pad and removes it, so for t_len 3 the draws range over 3, 2 and
	 * 1 entries.
	 */
	public final int p_FillLetterIndexMap(int[] t_indexMap, int t_len) {
		for(int t_i = 0; t_i < t_len; t_i = t_i + 1) {
			m_randomLetterIndexScratchPad.p_Push11(t_i);
		}
		for(int t_i2 = 0; t_i2 < t_len; t_i2 = t_i2 + 1) {
			int t_mod = t_len - t_i2;
			int t_index = p_LetterRnd(t_mod);
			t_indexMap[t_i2] = m_randomLetterIndexScratchPad.p_Get8(t_index);
			m_randomLetterIndexScratchPad.p_Remove(t_index);
		}
		return 0;
	}
	/**
	 * Head entry point: returns true per new layout and false once every first word is tried,
	 * leaving the head inactive. The head's word stays vertical at (0, 0), as nothing here moves
	 * the head's position fields.
	 */
	public final boolean p_FindCross() {
		if(!m_active) {
			return false;
		}
		if(m_nextSearch == null) {
			p_Active2(false);
			return false;
		}
		m_foundCross = false;
		// Once the chain below the first word is exhausted, the head moves to its next first word
		// and restarts its count.
		if(m_nextSearch.m_active) {
			m_nextSearch.p_CrossSearch();
			if(!m_nextSearch.m_active) {
				m_findCount = 0;
				p_FindNextSearchWord();
			}
			if(m_foundCross) {
				m_findCount += 1;
				return true;
			}
		}
		do {
			if(m_searchWordIndex == -1) {
				p_Active2(false);
				return false;
			}
			m_nextSearch.p_Init49(this);
			m_nextSearch.p_CrossSearch();
			if(!m_nextSearch.m_active) {
				m_findCount = 0;
				p_FindNextSearchWord();
			}
		} while(!m_foundCross);
		m_findCount += 1;
		return true;
	}
	/**
	 * Before a bonus node the only candidate is the bonus word: the first call takes it, the next
	 * clears it. Otherwise the scan moves forward from the current index, so each word is tried
	 * once per base placement; the direction filter is skipped while m_specialPreLevel is null, as
	 * m_CrossFinderSearch_new3 leaves it.
	 */
	public final int p_FindNextSearchWord() {
		if(m_nextSearch != null) {
			if(m_nextSearch.m_bonusWordIndex >= 0) {
				if(m_searchWordIndex == -1) {
					p_SetSearchWord(m_nextSearch.m_bonusWordIndex);
				} else {
					p_ClearSearchWord();
				}
				return 0;
			}
		}
		int t_wordIndex = m_searchWordIndex;
		// Skip words required in the other direction, bonus words and words already in use
		do {
			t_wordIndex += 1;
			if(t_wordIndex >= m_wordCount) {
				p_ClearSearchWord();
				return 0;
			}
		} while(m_specialPreLevel != null && (m_searchHorizontal?m_verticalRequired[t_wordIndex]:m_horizontalRequired[t_wordIndex]) || m_level.m_Bonus.p_Get8(t_wordIndex) || m_searchedWords[t_wordIndex]);
		p_SetSearchWord(t_wordIndex);
		return 0;
	}
	public final int p_FoundCross() {
		m_foundCross = true;
		m_findCount += 1;
		c_GameLevelCrossFinder.m_FoundCross();
		return 0;
	}
	/**
	 * Out-of-map cells read as 0 without growing the map; 256 is the horizontal flag.
	 */
	public final int p_GetHorizontalOnMap(int t_x, int t_y) {
		if(t_x >= m_letterMapX1 && t_x <= m_letterMapX2 && t_y >= m_letterMapY1) {
			if(t_y <= m_letterMapY2) {
				if((m_letterMapColumns.p_Get8(t_x - m_letterMapX1).p_Get8(t_y - m_letterMapY1) & 256) == 256) {
					return 1;
				}
				return 0;
			}
		}
		return 0;
	}
	public final int p_GetLetterOnMap(int t_x, int t_y) {
		if(t_x >= m_letterMapX1 && t_x <= m_letterMapX2 && t_y >= m_letterMapY1) {
			if(t_y <= m_letterMapY2) {
				int t_data = m_letterMapColumns.p_Get8(t_x - m_letterMapX1).p_Get8(t_y - m_letterMapY1);
				int t_letter = (t_data & 255);
				return t_letter;
			}
		}
		return 0;
	}
	public final int p_GetVerticalOnMap(int t_x, int t_y) {
		if(t_x >= m_letterMapX1 && t_x <= m_letterMapX2 && t_y >= m_letterMapY1) {
			if(t_y <= m_letterMapY2) {
				if((m_letterMapColumns.p_Get8(t_x - m_letterMapX1).p_Get8(t_y - m_letterMapY1) & 512) == 512) {
					return 1;
				}
				return 0;
			}
		}
		return 0;
	}
	/**
	 * Copies the predecessor's current search word and position as this node's base, resets
	 * counters, reshuffles letter orders for larger levels, turns the search direction
	 * perpendicular and activates, which writes the base and picks the first search word.
	 */
	public final int p_Init49(c_CrossFinderSearch t_baseSearch) {
		m_baseWord = t_baseSearch.m_searchWord;
		m_baseWordIndex = t_baseSearch.m_searchWordIndex;
		m_baseRow = t_baseSearch.m_searchRow;
		m_baseCol = t_baseSearch.m_searchCol;
		m_baseHorizontal = t_baseSearch.m_searchHorizontal;
		m_baseLetterIndex = 0;
		m_findCount = 0;
		if(m_wordCount >= 5) {
			p_FillLetterIndexMap(m_baseLetterIndexMap,m_baseWord.length());
			p_FillLetterIndexMap(m_searchLetterIndexMap,m_searchWord.length());
		}
		m_searchHorizontal = !m_baseHorizontal;
		p_SearchLetterIndex(0);
		p_Active2(true);
		return 0;
	}
	/**
	 * Swaps the class's letter seed into bb_random for one draw and restores the global seed, so
	 * these draws follow their own sequence and leave other bb_random users undisturbed.
	 */
	public final int p_LetterRnd(int t_f) {
		int t_saveSeed = bb_random.g_Seed;
		bb_random.g_Seed = m_letterRndSeed;
		int t_returnVal = (int)(bb_random.g_Rnd3((float)(t_f)));
		m_letterRndSeed = bb_random.g_Seed;
		bb_random.g_Seed = t_saveSeed;
		return t_returnVal;
	}
	/**
	 * Takes the bounding box of all base words from the head down to this node, scans horizontal
	 * then vertical spots around it, and keeps the isolated spot whose center is nearest the box
	 * center, ties keeping the first found. The result is left in m_searchCol, m_searchRow and
	 * m_searchHorizontal for the successor's p_Init49.
	 */
	public final int p_PlaceBonusWord() {
		int t_leftCol = 0;
		int t_topRow = 0;
		int t_rightCol = 0;
		int t_bottomRow = 0;
		c_CrossFinderSearch t_s = c_GameLevelCrossFinder.m_search;
		while(t_s != null) {
			if(t_s.m_baseWordIndex >= 0) {
				if(t_s.m_baseCol < t_leftCol) {
					t_leftCol = t_s.m_baseCol;
				}
				if(t_s.m_baseRow < t_topRow) {
					t_topRow = t_s.m_baseRow;
				}
				if(t_s.m_baseHorizontal) {
					int t_right = t_s.m_baseCol + (t_s.m_baseWord.length() - 1);
					if(t_right > t_rightCol) {
						t_rightCol = t_right;
					}
					if(t_s.m_baseRow > t_bottomRow) {
						t_bottomRow = t_s.m_baseRow;
					}
				} else {
					int t_bottom = t_s.m_baseRow + (t_s.m_baseWord.length() - 1);
					if(t_bottom > t_bottomRow) {
						t_bottomRow = t_bottom;
					}
					if(t_s.m_baseCol > t_rightCol) {
						t_rightCol = t_s.m_baseCol;
					}
				}
			}
			if(t_s == this) {
				break;
			}
			t_s = t_s.m_nextSearch;
		}
		m_searchHorizontal = true;
		int t_minCol = t_leftCol - 1;
		int t_minRow = t_topRow - 1;
		// A length-5 word with t_rightCol 4 starts at most at column 1, ending at 5, one column
		// past the box.
		int t_leftMostCol = t_rightCol - (m_searchWord.length() - 2);
		float t_center = ((float)(t_leftCol + t_rightCol) / 2.0f);
		float t_middle = ((float)(t_topRow + t_bottomRow) / 2.0f);
		int t_bestStartCol = 0;
		int t_bestStartRow = 0;
		boolean t_bestHorizontal = false;
		float t_bestDistance = 999.0f;
		m_searchRow = t_bottomRow + 1;
		while(m_searchRow >= t_minRow) {
			m_searchCol = t_leftMostCol;
			while(m_searchCol >= t_minCol) {
				if(p_CheckBonusWord(m_searchCol,m_searchRow,m_searchHorizontal,m_searchWord)) {
					// A horizontal word of length 4 at (2, 3) has center (4, 3.5).
					float t_startCol = (float)(m_searchCol) + (float)(m_searchWord.length()) / 2.0f;
					float t_startRow = (float)(m_searchRow) + 0.5f;
					float t_deltaX = t_startCol - t_center;
					float t_deltaY = t_startRow - t_middle;
					float t_distance = (float)Math.sqrt(t_deltaX * t_deltaX + t_deltaY * t_deltaY);
					if(t_distance < t_bestDistance) {
						t_bestStartRow = m_searchRow;
						t_bestStartCol = m_searchCol;
						t_bestHorizontal = m_searchHorizontal;
						t_bestDistance = t_distance;
					}
				}
				m_searchCol -= 1;
			}
			m_searchRow -= 1;
		}
		m_searchHorizontal = false;
		int t_topMostRow = t_bottomRow - (m_searchWord.length() - 2);
		m_searchCol = t_rightCol + 1;
		while(m_searchCol >= t_minCol) {
			m_searchRow = t_topMostRow;
			while(m_searchRow >= t_minRow) {
				if(p_CheckBonusWord(m_searchCol,m_searchRow,m_searchHorizontal,m_searchWord)) {
					float t_startCol2 = (float)(m_searchCol) + 0.5f;
					float t_startRow2 = (float)(m_searchRow) + (float)(m_searchWord.length()) / 2.0f;
					float t_deltaX2 = t_startCol2 - t_center;
					float t_deltaY2 = t_startRow2 - t_middle;
					float t_distance2 = (float)Math.sqrt(t_deltaX2 * t_deltaX2 + t_deltaY2 * t_deltaY2);
					if(t_distance2 < t_bestDistance) {
						t_bestStartRow = m_searchRow;
						t_bestStartCol = m_searchCol;
						t_bestHorizontal = m_searchHorizontal;
						t_bestDistance = t_distance2;
					}
				}
				m_searchRow -= 1;
			}
			m_searchCol -= 1;
		}
		// 999 is the start value, so anything under 990 means some spot passed p_CheckBonusWord.
		if(t_bestDistance < 990.0f) {
			m_searchRow = t_bestStartRow;
			m_searchCol = t_bestStartCol;
			m_searchHorizontal = t_bestHorizontal;
			return 0;
		}
		// A box less than 1.1 times as wide as tall gets a vertical word two columns to its right,
		// otherwise a horizontal word two rows above: columns 0..4 and rows 0..6 give 5 / 7 ≈
		// 0.71, so vertical at column 6, row 0.
		float t_ratio = ((float)(t_rightCol - t_leftCol + 1) / (float)(t_bottomRow - t_topRow + 1));
		if(t_ratio < 1.1f) {
			m_searchHorizontal = false;
			m_searchCol = t_rightCol + 2;
			m_searchRow = t_topRow;
		} else {
			m_searchHorizontal = true;
			m_searchCol = t_leftCol;
			m_searchRow = t_topRow - 2;
		}
		return 0;
	}
	/**
	 * Used when a cell is shared by two crossing words and only one is removed: that word's flag
	 * goes, while the letter and the other flag stay.
	 */
	public final int p_RemoveDirectionOnMap(int t_x, int t_y, boolean t_horizontal) {
		while(t_x < m_letterMapX1) {
			p_AddLetterMapColumn(true);
		}
		while(t_x > m_letterMapX2) {
			p_AddLetterMapColumn(false);
		}
		while(t_y < m_letterMapY1) {
			p_AddLetterMapRow(true);
		}
		while(t_y > m_letterMapY2) {
			p_AddLetterMapRow(false);
		}
		c_EnDeque5 t_columnDeque = m_letterMapColumns.p_Get8(t_x - m_letterMapX1);
		// 1023 covers the letter bits and both flags; XOR drops the flag being removed.
		int t_mask = 1023;
		if(t_horizontal) {
			t_mask ^= 256;
			t_mask &= t_columnDeque.p_Get8(t_y - m_letterMapY1);
		} else {
			t_mask ^= 512;
			t_mask &= t_columnDeque.p_Get8(t_y - m_letterMapY1);
		}
		t_columnDeque.p_Set9(t_y - m_letterMapY1, t_mask);
		return 0;
	}
	/**
	 * Cells holding another letter are untouched, a cell shared with a crossing word only loses
	 * this word's flag, and any other cell is zeroed; with letter 0 the direction argument has no
	 * effect.
	 */
	public final int p_RemoveWord2(int t_col, int t_row, boolean t_horizontal, String t_word) {
		int t_len = t_word.length();
		if(t_horizontal) {
			for(int t_i = 0; t_i < t_len; t_i = t_i + 1) {
				int t_x = t_col + t_i;
				int t_letter = p_GetLetterOnMap(t_x,t_row);
				if(t_letter != 0) {
					if(t_letter != (int)t_word.charAt(t_i)) {
					} else {
						if(p_GetVerticalOnMap(t_x,t_row) != 0) {
							p_RemoveDirectionOnMap(t_x,t_row,true);
						} else {
							p_SetLetterOnMap(t_x,t_row,0,true);
						}
					}
				}
			}
		} else {
			for(int t_i2 = 0; t_i2 < t_len; t_i2 = t_i2 + 1) {
				int t_y = t_row + t_i2;
				int t_letter2 = p_GetLetterOnMap(t_col,t_y);
				if(t_letter2 != 0) {
					if(t_letter2 != (int)t_word.charAt(t_i2)) {
					} else {
						if(p_GetHorizontalOnMap(t_col,t_y) != 0) {
							p_RemoveDirectionOnMap(t_col,t_y,false);
						} else {
							p_SetLetterOnMap(t_col,t_y,0,true);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Aligns the search word's letter at m_searchLetterIndexMap[t_letterIndex] with the base
	 * letter at m_baseLetterIndexMap[m_baseLetterIndex]. With identity maps, a vertical base at
	 * (2, 0), base letter 3 and search letter 1 put a horizontal word at column 1, row 3, crossing
	 * at (2, 3); p_CheckWord verifies the letters.
	 */
	public final int p_SearchLetterIndex(int t_letterIndex) {
		if(m_searchHorizontal) {
			m_searchCol = m_baseCol - m_searchLetterIndexMap[t_letterIndex];
			m_searchRow = m_baseRow + m_baseLetterIndexMap[m_baseLetterIndex];
		} else {
			m_searchCol = m_baseCol + m_baseLetterIndexMap[m_baseLetterIndex];
			m_searchRow = m_baseRow - m_searchLetterIndexMap[t_letterIndex];
		}
		m_searchLetterIndex = t_letterIndex;
		return 0;
	}
	public final int p_SetLetterOnMap(int t_x, int t_y, int t_letter, boolean t_horizontal) {
		while(t_x < m_letterMapX1) {
			p_AddLetterMapColumn(true);
		}
		while(t_x > m_letterMapX2) {
			p_AddLetterMapColumn(false);
		}
		while(t_y < m_letterMapY1) {
			p_AddLetterMapRow(true);
		}
		while(t_y > m_letterMapY2) {
			p_AddLetterMapRow(false);
		}
		c_EnDeque5 t_columnDeque = m_letterMapColumns.p_Get8(t_x - m_letterMapX1);
		// Cell layout: low 8 bits hold the letter, 256 marks a horizontal word, 512 a vertical word
		int t_mask = t_letter;
		if(t_horizontal) {
			if(t_letter != 0) {
				t_mask |= 256;
				// 768 is both flag bits, so writing a crossing letter adds the second direction
				// instead of replacing the first.
				t_mask |= t_columnDeque.p_Get8(t_y - m_letterMapY1) & 768;
			}
		} else {
			if(t_letter != 0) {
				t_mask |= 512;
				t_mask |= t_columnDeque.p_Get8(t_y - m_letterMapY1) & 768;
			}
		}
		t_columnDeque.p_Set9(t_y - m_letterMapY1, t_mask);
		return 0;
	}
	/**
	 * An index past the word list or -1 leaves the node with no search word; the old word is
	 * released either way.
	 */
	public final int p_SetSearchWord(int t_wordIndex) {
		if(t_wordIndex >= m_wordCount) {
			t_wordIndex = -1;
		}
		if(m_searchWordIndex > -1) {
			m_searchedWords[m_searchWordIndex] = false;
		}
		if(t_wordIndex > -1) {
			m_searchWordIndex = t_wordIndex;
			m_searchWord = m_level.m_Words.p_Get8(t_wordIndex);
			m_searchedWords[t_wordIndex] = true;
		} else {
			m_searchWordIndex = -1;
			m_searchWord = "";
		}
		return 0;
	}
}
