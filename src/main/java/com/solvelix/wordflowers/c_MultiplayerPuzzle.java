package com.solvelix.wordflowers;

/**
 * A league puzzle: a letter set with its words split by length, so the level creator can choose
 * which word lengths to use. Like c_Puzzle, a valid one is indexed under every commonality from
 * its minimum to 5.
 */
class c_MultiplayerPuzzle {
	String m_Letters="";
	c_PuzzleBank m_bank=null;
	String m_id="";
	int m_minCommanality=99;
	c_GameLevelWord[][] m_PuzzleWordsByLength=new c_GameLevelWord[16][];
	int[] m_BonusWordCountByLength=new int[16];
	public final c_MultiplayerPuzzle m_MultiplayerPuzzle_new(c_PuzzleBank t_bank,String t_letters){
		m_Letters=t_letters;
		m_bank=t_bank;
		if(p_CheckValidity()){
			t_bank.m_multiplayerPuzzleMap.p_Set101(m_id,this);
			for(int t_i=m_minCommanality;t_i<=5;t_i=t_i+1){
				t_bank.m_multiplayerPuzzlesByCommonality.p_Get8(t_i).p_Set101(m_id,this);
			}
		}else{
			m_Letters="";
		}
		return this;
	}
	/**
	 * Words with commonness under 6 are puzzle words and those up to 10 bonus words, as in
	 * c_Puzzle. The set needs a full-length word of commonness 5 or less.
	 */
	public final boolean p_CheckValidity(){
		m_id=c_GamePuzzleBank.m_GetPuzzleId(m_Letters);
		if(m_bank.m_multiplayerPuzzleMap.p_Contains(m_id)){
			return false;
		}
		c_GameLevelWordFinder.m_Start(m_Letters,false);
		c_GameLevelWordsMap t_wordMap=c_GameLevelWordFinder.m_GetWordsFound();
		if(t_wordMap==null){
			return false;
		}
		int t_letterCount=m_Letters.length();
		c_EnStack191[] t_byLength=new c_EnStack191[16];
		for(int t_i=0;t_i<16;t_i=t_i+1){
			t_byLength[t_i]=new c_EnStack191().m_EnStack_new();
		}
		c_EnValueEnumerator10 t_=t_wordMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_GameLevelWord t_word=t_.p_NextObject();
			if(t_word.m_Commonness<6){
				t_byLength[t_word.m_Length].p_Push1449(t_word);
				if(t_word.m_Length==t_letterCount && t_word.m_Commonness<m_minCommanality){
					m_minCommanality=t_word.m_Commonness;
				}
			}else if(t_word.m_Commonness<=10){
				m_BonusWordCountByLength[t_word.m_Length]+=1;
			}
		}
		if(m_minCommanality>5){
			return false;
		}
		for(int t_i2=0;t_i2<16;t_i2=t_i2+1){
			m_PuzzleWordsByLength[t_i2]=t_byLength[t_i2].p_ToArray2(0);
		}
		return true;
	}
	/**
	 * Bit n is set when words of length n+3 include one of commonness up to the given maximum.
	 */
	public final int p_GetBuildMask(int t_commonalityMax){
		int t_mask=0;
		for(int t_length=3;t_length<16;t_length=t_length+1){
			c_GameLevelWord[] t_words=m_PuzzleWordsByLength[t_length];
			for(int t_i=0;t_i<bb_std_lang.length(t_words);t_i=t_i+1){
				if(t_words[t_i].m_Commonness<=t_commonalityMax){
					t_mask|=1<<t_length-3;
					break;
				}
			}
		}
		return t_mask;
	}
}
