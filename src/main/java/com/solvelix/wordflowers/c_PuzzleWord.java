/*
 * A word with its length and, for words of two or more letters, a commonness score from
 * c_WordCheck. A word of one letter or none keeps commonness 0.
 */
package com.solvelix.wordflowers;

class c_PuzzleWord{
	int m_Length;
	String m_Word;
	int m_Row;
	int m_Col;
	boolean m_Horizontal;
	boolean m_Bonus;
	int m_Commonness;
	c_PuzzleWord() {
		m_Length = 0;
		m_Word = "";
		m_Row = 0;
		m_Col = 0;
		m_Horizontal = false;
		m_Bonus = false;
		m_Commonness = 0;
	}
	public final c_PuzzleWord m_PuzzleWord_new(String t_word) {
		m_Word = t_word;
		m_Length = m_Word.length();
		if(m_Length>1) {
			m_Commonness = c_WordCheck.m_Check4(t_word);
		}
		return this;
	}
	public final c_PuzzleWord m_PuzzleWord_new2() {
		return this;
	}
}
