package com.solvelix.wordflowers;

/**
 * The multi ("rocket") hint: one spark flies from the crossword to each chosen letter, a little
 * after the one before, and each letter shows as its spark lands. The flyer stays on the words
 * node until every letter is shown, so no other hint starts meanwhile.
 */
class c_FireworkFlyer extends c_NodeGameWordsFlyer {
	c_NodeGameWords m_wordsNode=null;
	c_EnStack109 m_letters=null;
	int m_launched=0;
	float m_time=.0f;
	public final c_FireworkFlyer m_FireworkFlyer_new(c_NodeGameWords t_wordsNode,c_EnStack109 t_letters){
		super.m_NodeGameWordsFlyer_new();
		m_wordsNode=t_wordsNode;
		m_letters=t_letters;
		m_wordsNode.p_AddFlyer(this);
		c_SoundManager.m_PlaySound2("hint_rocket_launch",0,1.0f,0,false,false);
		return this;
	}
	@Override
	public final int p_Update(float t_dt){
		m_time+=t_dt;
		while(m_launched<m_letters.p_Length() && m_time>=(float)(m_launched)*0.15f){
			m_letters.p_Get8(m_launched).p_CreateHintFlyer(m_wordsNode,true);
			m_launched+=1;
		}
		if(m_launched<m_letters.p_Length()){
			return 0;
		}
		for(int t_i=0;t_i<m_letters.p_Length();t_i=t_i+1){
			if(m_letters.p_Get8(t_i).m_hintFlyer!=null){
				return 0;
			}
		}
		m_wordsNode.p_RemoveFlyer(this);
		m_wordsNode.p_VerifyWordsInPlay();
		return 0;
	}
}
