package com.solvelix.wordflowers;

/**
 * Display names for players who have not chosen one, made from their id so that the same id
 * always gets the same name.
 */
class c_NameData {
	static String[] m_adjectives=new String[]{"Happy","Clever","Sunny","Quiet","Lucky","Brave","Gentle","Witty","Bright","Calm","Swift","Merry"};
	static String[] m_nouns=new String[]{"Daisy","Tulip","Poppy","Lily","Violet","Iris","Aster","Clover","Fern","Maple","Willow","Rose"};
	public static String m_CalcName(String t_id){
		int t_hash=0;
		for(int t_i=0;t_i<t_id.length();t_i=t_i+1){
			t_hash=t_hash*31+(int)t_id.charAt(t_i);
		}
		t_hash&=Integer.MAX_VALUE;
		String t_adjective=m_adjectives[t_hash % bb_std_lang.length(m_adjectives)];
		String t_noun=m_nouns[(t_hash/bb_std_lang.length(m_adjectives)) % bb_std_lang.length(m_nouns)];
		return t_adjective+" "+t_noun+String.valueOf(t_hash % 100);
	}
}
