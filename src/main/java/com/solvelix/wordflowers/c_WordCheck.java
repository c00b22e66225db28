/*
 * Stores a word list as a packed trie of ints and answers lookups on it. m_Create reads a JSON
 * header giving per-length start offsets and the alphabet, then fills m_wordData; it runs
 * directly, via m_Create2, or from the callback after m_CreateAsync. Each node is
 * m_bitfieldBackingLength bitfield ints, one bit per letter index, followed by one entry per set
 * bit in letter order. An entry above zero is the next node's start; one at or below zero ends the
 * walk and holds a negated value. m_Check walks a word through these nodes, and m_GetRandomWord
 * walks them at random.
 */
package com.solvelix.wordflowers;

class c_WordCheck implements c_IOnLoadDataComplete{
	/**
	 * Set-bit count of every 13-bit value, filled by m_SetupData and read by m_CountBits.
	 */
	static int[] m_bitData;
	static int[] m_BIT_COUNTS;
	public final c_WordCheck m_WordCheck_new(){
		return this;
	}
	static int m_CalcSearchIndex(int t_dat,int t_bit){
		// keep only the bits below t_bit (at most 31 of them)
		t_dat&=Integer.MAX_VALUE>>(31-(t_bit>31 ? 31 : t_bit));
		return m_CountBits(t_dat);
	}
	/**
	 * Start node for each word length, indexed by length from 2 to 15.
	 */
	static int[] m_wordDataOffsets;
	static int[] m_wordData;
	public static int m_Check(String t_word,int t_length){
		if(t_length>15 || t_length<2){
			return 0;
		}
		int t_start=m_wordDataOffsets[t_length];
		t_start=m_CheckLetters4(t_start,t_word,0,t_length-1);
		// Negates the end entry, so a found word gives a positive value. A missing letter, or a
		// walk that ends on a child pointer, gives 0.
		return -((t_start<=0)?t_start:0);
	}
	static int[] m_uniqueCharacters;
	static c_EnMap25 m_uniqueCharacterMap;
	/**
	 * Ints per node bitfield, computed as letter count / 32 + 1: 26 letters give 1, 32 letters
	 * give 2.
	 */
	static int m_bitfieldBackingLength;
	public static int m_Check2(int[] t_word,int t_length){
		if(t_length>15 || t_length<2){
			return 0;
		}
		int t_start=m_wordDataOffsets[t_length];
		// Walks every element of t_word; t_length only picks the start node.
		t_start=m_CheckLetters(t_start,t_word);
		return -((t_start<=0)?t_start:0);
	}
	public static int m_Check3(int[] t_word){
		return m_Check2(t_word,bb_std_lang.length(t_word));
	}
	public static int m_Check4(String t_word){
		return m_Check(t_word,t_word.length());
	}
	public static int m_CheckLetter(int t_start,int t_ch){
		int t_index=m_uniqueCharacterMap.p_Get8(t_ch);
		return m_CheckLetterIndex(t_start,t_index);
	}
	public static int m_CheckLetter2(int t_start,String t_word){
		if(t_word.length()==0){
			return 0;
		}
		return m_CheckLetter(t_start,(int)t_word.charAt(0));
	}
	public static int m_CheckLetterIndex(int t_start,int t_letterIndex){
		int t_address=m_GetLetterIndexInWordData(t_start,t_letterIndex);
		if(t_address==0){
			return 0;
		}
		return m_wordData[t_address];
	}
	public static int m_CheckLetters(int t_start,int[] t_word){
		if(t_start<0){
			return 0;
		}
		for(int t_index=0;t_index<bb_std_lang.length(t_word);t_index=t_index+1){
			t_start=m_CheckLetter(t_start,t_word[t_index]);
			if(t_start<=0){
				break;
			}
		}
		return t_start;
	}
	public static int m_CheckLetters2(int t_start,int[] t_word,int t_offset,int t_end){
		if(t_start<0){
			return 0;
		}
		for(int t_index=t_offset;t_index<=t_end;t_index=t_index+1){
			t_start=m_CheckLetter(t_start,t_word[t_index]);
			if(t_start<=0){
				return t_start;
			}
		}
		return t_start;
	}
	public static int m_CheckLetters3(int t_start,String t_word){
		if(t_start<0){
			return 0;
		}
		for(int t_index=0;t_index<t_word.length();t_index=t_index+1){
			t_start=m_CheckLetter(t_start,(int)t_word.charAt(t_index));
			if(t_start<=0){
				break;
			}
		}
		return t_start;
	}
	public static int m_CheckLetters4(int t_start,String t_word,int t_offset,int t_end){
		if(t_start<0){
			return 0;
		}
		for(int t_index=t_offset;t_index<=t_end;t_index=t_index+1){
			t_start=m_CheckLetter(t_start,(int)t_word.charAt(t_index));
			if(t_start<=0){
				return t_start;
			}
		}
		return t_start;
	}
	/**
	 * Returns -1 for unsupported lengths, which the m_CheckLetters methods treat as not found.
	 */
	public static int m_CheckStart(int t_length){
		if(t_length>15 || t_length<2){
			return -1;
		}
		return m_wordDataOffsets[t_length];
	}
	public static int m_CountBits(int t_dat){
		// Popcount in three table lookups covering bits 0-12, 13-25 and 26-31. The mask on the
		// last lookup drops the sign bits that the arithmetic shift copies in.
		return m_bitData[t_dat & 8191]+m_bitData[(t_dat>>13) & 8191]+m_bitData[(t_dat>>26) & 63];
	}
	/**
	 * 1 when m_Create got no buffer, 2 while an async load is pending, 3 once data was read.
	 */
	static int m_status;
	static c_DataBuffer m_buffer;
	public static int m_Create(c_DataBuffer t_inputBuffer){
		m_SetupData();
		if(t_inputBuffer!=null){
			m_status=3;
		}else{
			m_status=1;
			return 0;
		}
		String t_jsonStr="";
		int t_bracketLevel=0;
		// Copies the buffer one byte at a time until the braces of the first JSON object balance.
		// The header's string length is then used as the byte offset of the int data, which holds
		// only while every header character is one byte.
		for(int t_index=0;t_index<t_inputBuffer.Length();t_index=t_index+1){
			int t_readLength=1;
			String t_readStr=t_inputBuffer.p_PeekString(t_index,t_readLength,"utf8");
			t_jsonStr=t_jsonStr+t_readStr;
			if(t_readStr.compareTo("{")==0){
				t_bracketLevel+=1;
			}else if(t_readStr.compareTo("}")==0){
				t_bracketLevel-=1;
				if(t_bracketLevel==0){
					break;
				}
			}
		}
		int t_jsonLength=t_jsonStr.length();
		c_EnJsonObject t_dictionary=new c_EnJsonObject().m_EnJsonObject_new4(t_jsonStr);
		c_EnJsonArray t_offsetArr=t_dictionary.p_GetArray("of");
		c_EnJsonArray t_dlArr=t_dictionary.p_GetArray("dl");
		int t_dataLength=t_dlArr.p_GetInt2(0,0);
		c_EnJsonArray t_ucArr=t_dictionary.p_GetArray("uc");
		c_EnJsonObject t_cmObj=t_dictionary.p_GetObject("cm");
		if(t_ucArr!=null && t_cmObj!=null){
			int t_maxCode=0;
			for(int t_index2=0;t_index2<t_ucArr.p_Length();t_index2=t_index2+1){
				int t_code=t_ucArr.p_GetInt2(t_index2,0);
				if(t_code>t_maxCode){
					t_maxCode=t_code;
				}
			}
			m_uniqueCharacters=new int[t_ucArr.p_Length()];
			m_bitfieldBackingLength=bb_std_lang.length(m_uniqueCharacters)/32+1;
			for(int t_index22=0;t_index22<t_ucArr.p_Length();t_index22=t_index22+1){
				int t_code2=t_ucArr.p_GetInt2(t_index22,0);
				m_uniqueCharacters[t_index22]=t_code2;
			}
			m_uniqueCharacterMap=(new c_IntEnMap5()).m_IntEnMap_new();
			c_KeyEnumerator2 t_=t_cmObj.p_Keys().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				String t_key=t_.p_NextObject();
				// Keys of "cm" are character codes written as text; values are letter indexes.
				int t_keyInt=(int)Integer.parseInt(t_key.trim());
				int t_value=t_cmObj.p_GetInt(t_key,0);
				m_uniqueCharacterMap.p_Set9(t_keyInt,t_value);
			}
		}else{
			// Without "uc" and "cm" the alphabet is a to z, and each upper-case letter maps to the
			// same index as its lower-case one.
			m_uniqueCharacters=new int[26];
			m_uniqueCharacterMap=(new c_IntEnMap5()).m_IntEnMap_new();
			m_bitfieldBackingLength=1;
			for(int t_index3=0;t_index3<26;t_index3=t_index3+1){
				m_uniqueCharacters[t_index3]=97+t_index3;
				m_uniqueCharacterMap.p_Set9(97+t_index3,t_index3);
				m_uniqueCharacterMap.p_Set9(c_Util.m_CharUpper(97+t_index3),t_index3);
			}
		}
		m_wordDataOffsets=new int[t_offsetArr.p_Length()];
		for(int t_index22=0;t_index22<t_offsetArr.p_Length();t_index22=t_index22+1){
			m_wordDataOffsets[t_index22]=t_offsetArr.p_GetInt2(t_index22,0);
		}
		m_wordData=new int[t_dataLength];
		t_inputBuffer.p_PeekInts(t_jsonLength,m_wordData,0,t_dataLength);
		return 0;
	}
	static String m_dataFileName;
	public static int m_Create2(String t_dataFileName){
		m_dataFileName=t_dataFileName;
		m_buffer=c_DataBuffer.m_Load("monkey://data/"+t_dataFileName);
		m_Create(m_buffer);
		return 0;
	}
	static c_WordCheck m_instance;
	public static int m_CreateAsync(String t_dataFileName){
		m_dataFileName=t_dataFileName;
		m_status=2;
		// One instance serves as the load callback for every async request.
		if(m_instance==null){
			m_instance=(new c_WordCheck()).m_WordCheck_new();
		}
		c_DataBuffer.m_LoadAsync("monkey://data/"+t_dataFileName,m_instance);
		return 0;
	}
	public static int m_GetLetterIndexInWordData(int t_start,int t_letterIndex){
		if(t_start<0){
			return 0;
		}
		int t_bitNum=t_letterIndex/32;
		int t_addressBitNum=t_letterIndex % 32;
		int t_address=t_bitNum+t_start;
		if(t_address>bb_std_lang.length(m_wordData)){
			return 0;
		}
		int t_dat=(1<<t_addressBitNum) & m_wordData[t_address];
		if((t_dat)==0){
			return 0;
		}
		// Example: a node at 100 with one bitfield int has bits for letters 0, 2 and 5. Letter 5
		// has two set bits below it, giving 100 + 1 + 2 = 103, the third entry.
		int t_sum=0;
		for(int t_index=0;t_index<t_bitNum;t_index=t_index+1){
			t_sum+=m_CountBits(m_wordData[t_start+t_index]);
		}
		t_sum+=m_CalcSearchIndex(m_wordData[t_address],t_addressBitNum);
		return t_start+m_bitfieldBackingLength+t_sum;
	}
	public static int m_SetupData(){
		m_wordDataOffsets=new int[16];
		m_bitData=new int[8192];
		for(int t_index=0;t_index<8192;t_index=t_index+1){
			m_bitData[t_index]=0;
			// Adds the m_BIT_COUNTS entry for each 4-bit nibble; the index guards skip nibbles
			// that are zero for smaller values.
			m_bitData[t_index]=m_bitData[t_index]+m_BIT_COUNTS[t_index & 15];
			if(t_index>=16){
				m_bitData[t_index]=m_bitData[t_index]+m_BIT_COUNTS[(t_index>>4) & 15];
				if(t_index>=256){
					m_bitData[t_index]=m_bitData[t_index]+m_BIT_COUNTS[(t_index>>8) & 15];
					if(t_index>=4096){
						m_bitData[t_index]=m_bitData[t_index]+m_BIT_COUNTS[(t_index>>12) & 15];
					}
				}
			}
		}
		return 0;
	}
	public static int m_GetWordSearch(String t_str,int t_start,int t_minLength,int t_maxLength){
		if(t_start<0){
			// Reached an end entry: the word is kept when the entry's absolute value lies between
			// t_minLength and t_maxLength.
			if(bb_math.g_Abs(t_start)>=t_minLength && bb_math.g_Abs(t_start)<=t_maxLength){
				m_bestGetWord=t_str;
			}
			return 0;
		}
		c_EnStack2 t_usedIndexes=(new c_IntEnStack()).m_IntEnStack_new3();
		int t_numLetters=0;
		for(int t_index=0;t_index<m_bitfieldBackingLength;t_index=t_index+1){
			t_numLetters+=m_CountBits(m_wordData[t_start+t_index]);
		}
		// Each pass picks one untried letter uniformly from those left, recurses into its child,
		// and stops once m_bestGetWord is set. t_numLetters drops by one per pass, so each letter
		// is tried at most once.
		while(t_numLetters>0){
			int t_letterAtIndex=(int)bb_random.g_Rnd3((float)t_numLetters);
			// Ends as m_bitfieldBackingLength plus the number of set bits below the chosen letter,
			// the entry offset read below.
			int t_picked=m_bitfieldBackingLength;
			int t_letter=0;
			// Example: letters 0, 2 and 5 are present, 2 is used and the draw is 1. Letter 0
			// lowers the draw to 0, letter 2 is skipped, letter 5 is taken, and t_picked ends at 1
			// + 2 = 3.
			for(int t_index2=0;t_index2<bb_std_lang.length(m_uniqueCharacters);t_index2=t_index2+1){
				int t_bitNum=t_index2/32;
				int t_addressBitNum=t_index2 % 32;
				int t_dat=m_wordData[t_bitNum+t_start];
				int t_mask=(1<<t_addressBitNum);
				if((t_dat & t_mask)==t_mask){
					if(!t_usedIndexes.p_Contains2(t_index2)){
						if(t_letterAtIndex==0){
							t_usedIndexes.p_Push11(t_index2);
							t_letter=t_index2;
							break;
						}else{
							t_letterAtIndex-=1;
						}
					}
					t_picked+=1;
				}
			}
			t_numLetters-=1;
			m_GetWordSearch(t_str+String.valueOf((char)m_uniqueCharacters[t_letter]),m_wordData[t_start+t_picked],t_minLength,t_maxLength);
			if(m_bestGetWord.compareTo("")!=0){
				return 0;
			}
		}
		return 0;
	}
	static String m_bestGetWord;
	public static String m_GetRandomWord(int t_maxBits,int t_minLength,int t_maxLength){
		// An out-of-range length is replaced by a random start length from 2 to 15.
		if(t_maxBits<2 || t_maxBits>15){
			t_maxBits=(int)(2.0f+bb_random.g_Rnd3(14.0f));
		}
		m_bestGetWord="";
		int t_use;
		if(t_maxLength<t_minLength){
			t_use=t_minLength;
		}else{
			t_use=t_maxLength;
		}
		int t_start=m_wordDataOffsets[t_maxBits];
		m_GetWordSearch("",t_start,t_minLength,t_use);
		// Stays empty when the random walk found no word in range.
		return m_bestGetWord;
	}
	public static boolean m_Loaded(){
		return m_status==3 || m_status==1;
	}
	public static boolean m_Loading(){
		return m_status==2;
	}
	public static int m_OverrideCommonality(String t_word,int t_value){
		int t_length=t_word.length();
		if(t_length>15 || t_length<2){
			return 0;
		}
		int t_start=m_wordDataOffsets[t_length];
		// Lengths over 3 with a zero offset are skipped.
		if(t_length>3 && t_start==0){
			return 0;
		}
		int t_end=t_length-1;
		if(t_start<0){
			return 0;
		}
		for(int t_index=0;t_index<=t_end;t_index=t_index+1){
			t_start=m_OverrideCommonalityLetter(t_start,(int)t_word.charAt(t_index),t_value);
			if(t_start<=0){
				break;
			}
		}
		return 0;
	}
	public static int m_OverrideCommonalityLetter(int t_start,int t_ch,int t_value){
		int t_index=m_uniqueCharacterMap.p_Get8(t_ch);
		int t_address=m_GetLetterIndexInWordData(t_start,t_index);
		if(t_address==0){
			return 0;
		}
		int t_wordData=m_wordData[t_address];
		// Non-negative entries are child pointers and are followed. A negative end entry is
		// replaced by the negated t_value and returned, which stops m_OverrideCommonality's loop.
		if(t_wordData>=0){
			return m_wordData[t_address];
		}else{
			m_wordData[t_address]=-t_value;
			return m_wordData[t_address];
		}
	}
	public final void p_OnLoadDataComplete(c_DataBuffer t_buffer,String t_path){
		// A null async result falls back to a synchronous load of the remembered file name.
		if(t_buffer!=null){
			m_Create(t_buffer);
		}else{
			m_Create2(m_dataFileName);
		}
	}
}
