/*
 * Builds and stores puzzles for one word length, indexed by id and sorted into commonality buckets
 * 1 to 5 for regular, daily and multiplayer play. p_Init50 walks every letter sequence through
 * c_WordCheck depth first. Each word it reaches is offered to c_Puzzle and c_MultiplayerPuzzle,
 * which add themselves to these maps. The search keeps its position in fields, so a timed call can
 * stop after about 10 ms and a later call resumes where it left off.
 */
package com.solvelix.wordflowers;

class c_PuzzleBank{
	c_EnStack189 m_puzzlesByCommonality;
	c_EnStack189 m_dailyPuzzlesByCommonality;
	c_EnStack190 m_multiplayerPuzzlesByCommonality;
	int m_wordLen;
	/**
	 * The c_WordCheck position at each search depth; the constructor sets entry 0 to the start
	 * position for the word length.
	 */
	int[] m_searchLoc;
	boolean m_searchDone;
	int m_searchIndex;
	/**
	 * The letter being tried at each depth, from 0 to 25.
	 */
	int[] m_searchLetter;
	/**
	 * Character codes of the current path; a letter index plus 97 gives its lowercase ASCII code.
	 */
	c_EnIntStack m_searchWordChars;
	c_StringEnMap14 m_puzzleMap;
	c_StringEnMap15 m_multiplayerPuzzleMap;
	c_PuzzleBank() {
		m_puzzlesByCommonality = new c_EnStack189().m_EnStack_new();
		m_dailyPuzzlesByCommonality = new c_EnStack189().m_EnStack_new();
		m_multiplayerPuzzlesByCommonality = new c_EnStack190().m_EnStack_new();
		m_wordLen = 0;
		m_searchLoc = new int[8];
		m_searchDone = false;
		m_searchIndex = 0;
		m_searchLetter = new int[8];
		m_searchWordChars = new c_EnIntStack().m_EnIntStack_new3();
		m_puzzleMap = new c_StringEnMap14().m_StringEnMap_new();
		m_multiplayerPuzzleMap = new c_StringEnMap15().m_StringEnMap_new();
	}
	public final c_PuzzleBank m_PuzzleBank_new(int t_wordLen) {
		m_puzzlesByCommonality.p_Set102(1,new c_StringEnMap14().m_StringEnMap_new());
		m_puzzlesByCommonality.p_Set102(2,new c_StringEnMap14().m_StringEnMap_new());
		m_puzzlesByCommonality.p_Set102(3,new c_StringEnMap14().m_StringEnMap_new());
		m_puzzlesByCommonality.p_Set102(4,new c_StringEnMap14().m_StringEnMap_new());
		m_puzzlesByCommonality.p_Set102(5,new c_StringEnMap14().m_StringEnMap_new());
		m_dailyPuzzlesByCommonality.p_Set102(1,new c_StringEnMap14().m_StringEnMap_new());
		m_dailyPuzzlesByCommonality.p_Set102(2,new c_StringEnMap14().m_StringEnMap_new());
		m_dailyPuzzlesByCommonality.p_Set102(3,new c_StringEnMap14().m_StringEnMap_new());
		m_dailyPuzzlesByCommonality.p_Set102(4,new c_StringEnMap14().m_StringEnMap_new());
		m_dailyPuzzlesByCommonality.p_Set102(5,new c_StringEnMap14().m_StringEnMap_new());
		m_multiplayerPuzzlesByCommonality.p_Set105(1,new c_StringEnMap15().m_StringEnMap_new());
		m_multiplayerPuzzlesByCommonality.p_Set105(2,new c_StringEnMap15().m_StringEnMap_new());
		m_multiplayerPuzzlesByCommonality.p_Set105(3,new c_StringEnMap15().m_StringEnMap_new());
		m_multiplayerPuzzlesByCommonality.p_Set105(4,new c_StringEnMap15().m_StringEnMap_new());
		m_multiplayerPuzzlesByCommonality.p_Set105(5,new c_StringEnMap15().m_StringEnMap_new());
		m_wordLen = t_wordLen;
		m_searchLoc[0] = c_WordCheck.m_CheckStart(t_wordLen);
		return this;
	}
	public final c_PuzzleBank m_PuzzleBank_new2() {
		return this;
	}
	public final c_StringEnMap14 p_GetBank(int t_commonality,boolean t_daily,boolean t_multiMode) {
		if(t_multiMode) {
			// Multiplayer puzzles live in a different map type, so callers in multiplayer mode get
			// null here and must use p_GetMultiplayerBank.
			return null;
		}
		return (t_daily?m_dailyPuzzlesByCommonality:m_puzzlesByCommonality).p_Get8(t_commonality);
	}
	public final c_StringEnMap15 p_GetMultiplayerBank(int t_commonality) {
		return m_multiplayerPuzzlesByCommonality.p_Get8(t_commonality);
	}
	public final boolean p_Init50(boolean t_timed) {
		if(m_searchDone) {
			// Later calls after the search ends return at once, so m_RegisterPuzzlesInUse runs
			// only once.
			return true;
		}
		int t_time = bb_app.g_Millisecs();
		do {
			if(m_searchDone) {
				break;
			}
			if(t_timed && bb_app.g_Millisecs()-t_time>=10) {
				break;
			}
			int t_wordIndexLast = c_WordCheck.m_CheckLetterIndex(m_searchLoc[m_searchIndex],m_searchLetter[m_searchIndex]);
			m_searchWordChars.p_Set9(m_searchIndex,m_searchLetter[m_searchIndex]+97);
			// A negative result means the path spells a word. Only results from -5 to -1 create
			// puzzles, and in every case the search moves on to the next letter at the same depth.
			if(t_wordIndexLast<0) {
				if(t_wordIndexLast>=-5) {
					String t_word = bb_std_lang.fromChars(m_searchWordChars.p_ToArray2(0));
					if(c_AppData.m_CheckPuzzleWordInteresting(t_word,false)) {
						new c_Puzzle().m_Puzzle_new(this,t_word);
					}
					new c_MultiplayerPuzzle().m_MultiplayerPuzzle_new(this,t_word);
				}
			}
			else if(t_wordIndexLast!=0) {
				m_searchIndex += 1;
				m_searchLoc[m_searchIndex] = t_wordIndexLast;
				m_searchLetter[m_searchIndex] = 0;
				continue;
			}
			do {
				m_searchLetter[m_searchIndex] = m_searchLetter[m_searchIndex] + 1;
				// After letter 25 the search backs up one level and drops that character. Backing
				// up from depth 0 ends the search.
				if(m_searchLetter[m_searchIndex]>=26) {
					m_searchIndex -= 1;
					if(m_searchIndex<0) {
						m_searchDone = true;
					}
					else {
						m_searchWordChars.p_Pop();
					}
				}
				else {
					break;
				}
			}while(!m_searchDone);
		}while(true);
		if(m_searchDone) {
			c_GameLevels.m_RegisterPuzzlesInUse(m_wordLen);
		}
		return m_searchDone;
	}
}
