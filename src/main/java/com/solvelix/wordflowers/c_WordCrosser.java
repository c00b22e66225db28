/*
 * Lays out a level's words as a crossword on a 201-by-201 grid of character codes, with an
 * optional bonus word kept apart from the crossed words. m_ReCrossWords loads the words and picks
 * a bonus, then drives a state machine through m_SetState and m_Update. State 1 clears the grid
 * and queues the words longest first, state 2 calls m_FindCross once per word until the queue is
 * empty, state 3 places the bonus word, state 4 shifts all positions so the layout starts at 0, 0,
 * and state 0 means stopped. All of this works on static fields shared by every method, so layouts
 * must not overlap, and m_Init must run in state 0 before one starts.
 */
package com.solvelix.wordflowers;

class c_WordCrosser {
	static int m_width;
	static int m_height;
	/**
	 * Row-major grid where cell (x, y) is at y*m_width+x and holds a letter's char code, or 0 when
	 * empty; e.g. (100, 100) is index 20200.
	 */
	static int[] m_map;
	/**
	 * Cell where the first word is centred and where the bounds start again on each restart.
	 */
	static int m_centerX;
	static int m_centerY;
	/**
	 * Word held back from crossing; null when none was chosen, which sends m_FindCross straight to
	 * state 4.
	 */
	static c_PuzzleWord m_bonusWord;
	/**
	 * Words of the layout; the bonus word joins it only once state 3 has placed it.
	 */
	static c_EnStack64 m_words;
	/**
	 * Width-to-height ratio that m_CalcPlacementAspect scores highest.
	 */
	static float m_targetAspectRatio;
	/**
	 * Words already on the grid, in placement order; m_FindCross tries crosses against each of
	 * them.
	 */
	static c_EnStack64 m_wordsPlaced;
	/**
	 * Words still to place, refilled from m_words on every restart.
	 */
	static c_EnDeque2 m_crossWords;
	/**
	 * Direction of the first word after a restart; m_FindCross also reuses it for the direction of
	 * the cross it is testing.
	 */
	static boolean m_horizontalPlacement;
	/**
	 * Failed placements in a row since the last success or restart.
	 */
	static int m_failCount;
	static int m_restartCount;
	/**
	 * 0 stopped, 1 restart, 2 crossing, 3 bonus word, 4 bounding done; see m_SetState.
	 */
	static int m_state;
	/**
	 * m_x1..m_x2 and m_y1..m_y2 are the inclusive bounds of all placed words, widened by
	 * m_PlaceWordOnMap.
	 */
	static int m_x1;
	static int m_x2;
	static int m_y1;
	static int m_y2;

	/**
	 * Scores the bounding box that placing w would give, higher being better; only the word's own
	 * axis can widen, since the crossing cell already lies on a placed word. The area term favours
	 * compact boxes and the aspect factor peaks at 1 when the box matches m_targetAspectRatio.
	 * Sides are max minus min, so for a target of 1.0 sides 6 and 6 score 1*(40000-36)=39964,
	 * while sides 10 and 5 give aspect 2, factor 2-2=0, and score 0.
	 */
	public static float m_CalcPlacementAspect(c_PuzzleWord w, int x, int y, int crossOffset, boolean horizontalPlacement) {
		int newMinX = m_x1;
		int newMaxX = m_x2;
		int newMinY = m_y1;
		int newMaxY = m_y2;
		if (horizontalPlacement){
			int startX = x - crossOffset;
			int endX = startX + w.m_Length - 1;
			if (startX < newMinX) newMinX = startX;
			if (endX > newMaxX) newMaxX = endX;
		} else {
			int startY = y - crossOffset;
			int endY = startY + w.m_Length - 1;
			if (startY < newMinY) newMinY = startY;
			if (endY > newMaxY) newMaxY = endY;
		}
		
		float wewb =  newMaxX - newMinX;
		float neneb = newMaxY - newMinY;
		// A box flat in either direction gets the fixed score 1 instead of dividing by zero.
		if (neneb <= 0 || wewb <= 0) return 1;
		
		float aspect = wewb / neneb;
		
		float area = 40000 - (wewb*neneb);

		float aspectError = aspect / m_targetAspectRatio;
		// The area is truncated to int, but the factor stays a float, so the result keeps
		// fractions.
		int areaError = (int)area;
		if (aspect > m_targetAspectRatio){
			// Above the target the factor is 2 minus the ratio, so overshooting by 25% scores
			// 0.75, the same as undershooting by 25%.
			return (2-aspectError) * areaError;
		}
		return (aspectError) * areaError;
	}
	
	/**
	 * Returns true only when the word's cells and a one-cell ring around them, corners included,
	 * are all empty, so the bonus word touches no other letter. x, y is the first letter and the
	 * word runs right or down; the loops go one cell past the end to cover the far side of the
	 * ring.
	 */
	public static boolean m_CheckBonusWordPlacement(int x, int y, boolean horizontalPlacement, String word) {
		if (horizontalPlacement){
			if (m_map[y*m_width+(x-1)] != 0) return false;
			if (m_map[y*m_width+(x+word.length())] != 0) return false;
			if (m_map[(y+1)*m_width+x-1] != 0) return false;
			if (m_map[(y-1)*m_width+x-1] != 0) return false;
			if (m_map[(y-1)*m_width+x+word.length()] != 0) return false;
			if (m_map[(y+1)*m_width+x+word.length()] != 0) return false;
			for (int i=0; i<=word.length(); i++){
				if (m_map[y*m_width+(x+i)] != 0) return false;
				if (m_map[(y-1)*m_width+(x+i)] != 0) return false;
				if (m_map[(y+1)*m_width+(x+i)] != 0) return false;
			}
			
		} else {
			if (m_map[(y-1)*m_width+x] != 0) return false;
			if (m_map[((y+word.length())*m_width)+x] != 0) return false;
			if (m_map[((y-1)*m_width)+x+1] != 0) return false;
			if (m_map[((y-1)*m_width)+x-1] != 0) return false;
			if (m_map[(y+word.length())*m_width+x+1] != 0) return false;
			if (m_map[(y+word.length())*m_width+x-1] != 0) return false;
			for (int i=0; i<=word.length(); i++){
				if (m_map[(y+i)*m_width+x] != 0) return false;
				if (m_map[(y+i)*m_width+x+1] != 0) return false;
				if (m_map[(y+i)*m_width+x-1] != 0) return false;
			}
		}
		return true;
	}

	/**
	 * Returns how many of w's letters would land on matching letters already on the grid, or 0
	 * when a rule is broken. x, y is the cell to cross at and crossOffset is the index of w's
	 * letter that goes there, so the word starts crossOffset cells earlier. The cells just before
	 * and after the word must be empty, and each empty cell it fills must have empty neighbours on
	 * both sides across the word, so no new letter sits against another word.
	 */
	public static int m_CheckPlacementValid(c_PuzzleWord w, int x, int y, int crossOffset, boolean horizontalPlacement) {
		int crossCnt = 0;
		boolean alreadyCrossedAtThisLetter;
		int check = 0;
		if (horizontalPlacement){
			int startX = x - crossOffset;
			check = m_map[y*m_width + (startX-1)];
			if (check != 0) return 0;
			check = m_map[y*m_width + (startX+w.m_Length)];
			if (check != 0) return 0;
			alreadyCrossedAtThisLetter = false;
			// Runs one past the last letter; that cell was found empty just above, so this step
			// only tests the cells beside it.
			for (int i=0; i<=w.m_Length; i++){
				int mapLetter = m_map[y*m_width + (startX+i)];
				if (mapLetter != 0){
					// A grid letter that differs from w's letter at that spot makes the cross
					// impossible.
					if (mapLetter != w.m_Word.charAt(i)) return 0;
					// Crossings on two neighbouring letters are rejected, so each pair of
					// crossings is separated by an empty cell.
					if (alreadyCrossedAtThisLetter) return 0;
					crossCnt++;
					alreadyCrossedAtThisLetter = true;
				} else {
					check = m_map[(y-1)*m_width + (startX+i)];
					if (check != 0) return 0;
					check = m_map[(y+1)*m_width + (startX+i)];
					if (check != 0) return 0;
					alreadyCrossedAtThisLetter = false;
				}
			}
		} else {
			int startY = y - crossOffset;
			check = m_map[(startY-1)*m_width + x];
			if (check != 0) return 0;
			check = m_map[(startY+w.m_Length)*m_width + x];
			if (check != 0) return 0;

			alreadyCrossedAtThisLetter = false;
			for (int i=0; i<=w.m_Length; i++){
				int mapLetter = m_map[(startY+i)*m_width + x];
				if (mapLetter != 0){
					if (mapLetter != w.m_Word.charAt(i)) return 0;
					if (alreadyCrossedAtThisLetter) return 0;
					crossCnt++;
					alreadyCrossedAtThisLetter = true;
				} else {
					check = m_map[(startY+i)*m_width + (x+1)];
					if (check != 0) return 0;
					check = m_map[(startY+i)*m_width + (x-1)];
					if (check != 0) return 0;
					alreadyCrossedAtThisLetter = false;
				}
			}
		}
		return crossCnt;
	}

	/**
	 * Sets every cell back to 0, the empty marker all placement checks test for.
	 */
	public static int m_ClearMap() {
		int cnt = bb_std_lang.length(m_map);
		for (int i = 0 ; i < cnt; i++){
			m_map[i] = 0;
		}
		return 0;
	}

	/**
	 * Takes the next queued word and places it at its best cross, or requeues it. Candidates are
	 * the cells of every placed word whose letter occurs in w, with w running across that word;
	 * mostCrosses starts at 1 so a candidate needs at least one crossing, more crossings win, and
	 * equal crossings are settled by the higher m_CalcPlacementAspect score. crossX stays -999
	 * when nothing qualified.
	 */
	public static int m_FindCross() {
		if (m_crossWords.p_IsEmpty()){
			// An empty queue means every word is placed, so the layout moves on to the bonus word
			// or, without one, straight to bounding.
			m_SetState((m_bonusWord != null) ? 3 : 4);
			return 0;
		}
	
		c_PuzzleWord w = m_crossWords.p_PopFirst();
		int crossX = -999;
		int crossY = 0;
		int crossOffset = 0;
		boolean crossDir = false;
		int mapLetter = 0;
		int mostCrosses = 1;
		float bestAspectRatio = -Float.MAX_VALUE;
		if (m_wordsPlaced.p_IsEmpty()){
			//first word, place in center
			crossX = m_centerX;
			crossY = m_centerY;
			// A 6-letter word gets offset 3 and, when horizontal, runs from column 97 to 102 on
			// row 100.
			crossOffset = w.m_Length/2;
			crossDir = m_horizontalPlacement;
		} else {
			c_EnStackEnumerator8 placedWords = m_wordsPlaced.p_ObjectEnumerator();
			while (placedWords.p_HasNext()){
				c_PuzzleWord placedWord = placedWords.p_NextObject();
				//flip direction for the cross
				boolean lastWordWasHorizontal = placedWord.m_Horizontal;
				m_horizontalPlacement = !lastWordWasHorizontal;
				//walk along word and try to place new word, making sure cross is valid
				int curX = placedWord.m_Col;
				int curY = placedWord.m_Row;
				for (int i=0; i<placedWord.m_Length; i++){
					mapLetter = m_map[curY*m_width+curX];
					//scan through word to try and match map local cross
					for (int l=0; l<w.m_Length; l++){
						//if cross-eable letter, get cross score
						if (mapLetter == w.m_Word.charAt(l)){
							int cnt =  m_CheckPlacementValid(w, curX, curY, l, m_horizontalPlacement);
							//then if cross less than best cross, do nothing. 
							//if more crosses, or tied and aspect score is higher, save it
							if (cnt >= mostCrosses){
								float aspectRatio = m_CalcPlacementAspect(w, curX, curY, l, m_horizontalPlacement);
								// A higher crossing count is taken even with a lower aspect score,
								// and bestAspectRatio is then reset to that score.
								if (cnt > mostCrosses || (aspectRatio > bestAspectRatio)){
									crossDir = m_horizontalPlacement;
									bestAspectRatio = aspectRatio;
									mostCrosses = cnt;
									crossOffset = l;
									crossX = curX;
									crossY = curY;
								}
							}
						}
					}
					if (lastWordWasHorizontal){
						curX++;
					} else {
						curY++;
					}				
				}
			}
		}
		if (crossX != -999){
			m_PlaceWordOnMap(w, crossX, crossY, crossOffset, crossDir);
			// A success ends the run of failures counted below.
			m_failCount = 0;
		} else{
			// A word that cannot be placed goes to the back of the queue. Once every remaining
			// word has failed in a row, the whole layout restarts with a new shuffle. After 100
			// restarts a word is taken as one that never crosses, and the layout stops (state 0).
			m_failCount++;
			m_crossWords.p_PushLast3(w);
			if (m_failCount >= m_crossWords.p_Length()){
				m_restartCount++;
				m_SetState(m_restartCount < 100 ? 1 : 0);
			}
		}
		return 0;
	}

	/**
	 * Builds the grid and empty collections only in state 0, so a running layout is not reset by
	 * it; 201 by 201 gives 40401 cells. m_restartCount is reset here and not on each restart, so
	 * the limit of 100 counts across the whole layout.
	 */
	public static int m_Init() {
		if (m_state == 0){
			m_width = 201;
			m_height = 201;
			m_centerX = 100;
			m_centerY = 100;
			m_map = (int[]) bb_std_lang.resize(m_map, m_width*m_height, int.class);
			m_wordsPlaced = new c_EnStack64().m_EnStack_new();
			m_words = new c_EnStack64().m_EnStack_new();
			m_crossWords = new c_EnDeque2().m_EnDeque_new();
			m_bonusWord = null;
			m_restartCount = 0;
		}
		return 0;
	}

	
	/**
	 * Finds the free spot nearest the centre of the current bounds, trying every horizontal and
	 * then every vertical start inside them. Distance is measured from the word's middle, e.g. a
	 * 5-letter horizontal word at x 96 has its middle at 96+2.5=98.5. Every path returns true:
	 * with no free spot the word goes just outside the bounds.
	 */
	public static boolean m_PlaceBonusWord(){
		String str = m_bonusWord.m_Word;
		float targetX = (m_x1 + m_x2) / 2.0f;
		float targetY = (m_y1 + m_y2) / 2.0f;
		float shortestDistance = 999;
		int bonusX = 0;
		int bonusY = 0;
		boolean horizontal = false;
		for(int y = m_y2; y >= m_y1; y--){
			for(int x = m_x2-(str.length()-1); x >= m_x1; x--){
				if (m_CheckBonusWordPlacement(x, y, true, str)){
					float xx = x + ((float)str.length() / 2) - targetX;
					float yy = y + .5f - targetY;
					float distance = (float)Math.sqrt(xx * xx + yy * yy);
					// The strict comparison keeps the first spot found at equal distance; scans
					// start bottom-right, and a vertical spot must be strictly nearer to replace a
					// horizontal one.
					if (distance < shortestDistance){
						shortestDistance = distance;
						bonusY = y;
						bonusX = x;
						horizontal = true;
					}
				}
			}
		}
		for(int x = m_x2; x >= m_x1; x--){
			for(int y = m_y2-(str.length()-1); y >= m_y1; y--){
				if (m_CheckBonusWordPlacement(x, y, false, str)){
					float xx = x + .5f - targetX;
					float yy = y + ((float)str.length() / 2) - targetY;
					float distance = (float)Math.sqrt(xx * xx + yy * yy);
					if (distance < shortestDistance){
						shortestDistance = distance;
						bonusY = y;
						bonusX = x;
						horizontal = false;
					}
				}
			}
		}
		// shortestDistance only drops below 999 once a spot was found.
		if (shortestDistance < 990) {
			m_bonusWord.m_Row = bonusY;
			m_bonusWord.m_Col = bonusX;
			m_bonusWord.m_Horizontal = horizontal;
			return true;
		}
		// For bounds 10 wide and 4 tall the ratio 2.5 puts the word horizontal two rows above the
		// top; a ratio under 1.1 puts it vertical two columns right of the right edge, leaving one
		// empty line between.
		float wordRatio = (float)(m_x2-m_x1+1) / (float)(m_y2-m_y1+1);
		if (wordRatio < 1.1f ) { // place it right
			m_bonusWord.m_Col = m_x2 + 2;
			m_bonusWord.m_Row = m_y1;
			m_bonusWord.m_Horizontal = false;
			return true;
		} else { // place it top
			m_bonusWord.m_Col = m_x1;
			m_bonusWord.m_Row = m_y1 - 2;
			m_bonusWord.m_Horizontal = true;
			return true;
		}
	}
	
	/**
	 * Writes w's letters from its first cell, one cell apart when horizontal and m_width cells
	 * apart when vertical, widens the bounds, stores w's start and direction and appends it to
	 * m_wordsPlaced. Nothing is checked here, so callers pass a placement m_CheckPlacementValid
	 * accepted or the first word.
	 */
	public static int m_PlaceWordOnMap(c_PuzzleWord w, int x, int y, int crossOffset, boolean horizontalPlacement) {
		if (horizontalPlacement){
			int startX = x - crossOffset;
			int endX = startX + w.m_Length -1;
			int startY = y;
			if (startX < m_x1) m_x1 = startX;
			if (endX > m_x2) m_x2 = endX;
			int start = startY*m_width + startX;
			int j=0;
			while (j < w.m_Length){
				m_map[start+j] = w.m_Word.charAt(j);
				j++;
			}		
		} else {
			int startY = y - crossOffset;
			int endY = startY + w.m_Length -1;
			int startX = x;
			if (startY < m_y1) m_y1 = startY;
			if (endY > m_y2) m_y2 = endY;
			int start = startY*m_width + startX;
			int j=0;
			while (j < w.m_Length){
				m_map[start+j*m_width] = w.m_Word.charAt(j);
				j++;
			}	
		}
		// Col and Row hold the first letter, not the crossing cell passed in as x, y.
		w.m_Col = horizontalPlacement ? x - crossOffset : x;
		w.m_Row = horizontalPlacement ? y : y - crossOffset;
		w.m_Horizontal = horizontalPlacement;

		m_wordsPlaced.p_Push600(w);
		return 0;
	}
	
	/**
	 * Re-lays out the level's words, reading words, rows, columns and directions as parallel lists
	 * by index. With newBonus, a bonus candidate must be longer than 3 letters and strictly
	 * shorter than the longest word, so lengths 3, 4, 5, 6 leave only the 4- and 5-letter words,
	 * and equal lengths leave none.
	 */
	public static c_GameLevel m_ReCrossWords(c_GameLevel lvl, boolean newBonus){
		// m_Init only works in state 0, so the state is forced to 0 first.
		m_SetState(0);
		m_Init();
		int i = 0;
		
		int longestOtherWord = 0;
		c_EnStackEnumerator9 levelWords = lvl.m_Words.p_ObjectEnumerator();
		while (levelWords.p_HasNext()){
			String str = levelWords.p_NextObject();
			c_PuzzleWord pw = new c_PuzzleWord().m_PuzzleWord_new(str);
			pw.m_Row = lvl.m_WordRows.p_Get8(i);
			pw.m_Col = lvl.m_WordCols.p_Get8(i);
			// Every word starts as a normal word; only a bonus placed in state 3 is marked again.
			pw.m_Bonus = false;
			pw.m_Horizontal = lvl.m_Horizontal.p_Get8(i);
			if (newBonus && pw.m_Length > longestOtherWord) longestOtherWord = pw.m_Length;
			m_words.p_Push600(pw);
			i++;
		}
		if (newBonus){
			c_EnStack2 slist = new c_IntEnStack().m_IntEnStack_new3();
			int candidateCount = 0;
			i = 0;
			c_EnStackEnumerator8 candidates = m_words.p_ObjectEnumerator();
			while (candidates.p_HasNext()){
				c_PuzzleWord w = candidates.p_NextObject();
				int len = w.m_Length;
				if (len > 3 && len < longestOtherWord){
					slist.p_Push11(i);
					candidateCount++;
				}
				i++;
			}
			if (candidateCount > 0){
				// slist holds indexes into m_words, so the chosen index removes that same word.
				int which = slist.p_PopRandom();
				m_bonusWord = m_words.p_Get8(which);
				m_words.p_Remove(which);
			}
		}
		// State 1 queues m_words, so the bonus must already be removed. A layout that stops
		// leaves the level as it was.
		m_SetState(1);
		if (m_Update() == 0) return lvl;
		// On success the level's lists are replaced by new ones built from m_words.
		c_StringEnStack lwords = new c_StringEnStack().m_StringEnStack_new3();
		c_IntEnStack lrows = new c_IntEnStack().m_IntEnStack_new3();
		c_IntEnStack lcols = new c_IntEnStack().m_IntEnStack_new3();
		c_BoolEnStack lhoriz = new c_BoolEnStack().m_BoolEnStack_new3();
		c_BoolEnStack lbonus = new c_BoolEnStack().m_BoolEnStack_new3();
		
		c_EnStackEnumerator8 crossedWords = m_words.p_ObjectEnumerator();
		while (crossedWords.p_HasNext()){
			c_PuzzleWord w = crossedWords.p_NextObject();
			lwords.p_Push(w.m_Word);
			lrows.p_Push11(w.m_Row);
			lcols.p_Push11(w.m_Col);
			lhoriz.p_Push583(w.m_Horizontal);
			lbonus.p_Push583(w.m_Bonus);
		}
		lvl.m_Words = lwords;
		lvl.m_WordRows = lrows;
		lvl.m_WordCols = lcols;
		lvl.m_Horizontal = lhoriz;
		lvl.m_Bonus = lbonus;
		lvl.m_RowCount = 0;
		lvl.m_ColCount = 0;
		return lvl;
	}
	
	/**
	 * Switches to state which and does its work at once; setting the current state again does
	 * nothing. States 1 and 3 end by moving on to 2 and 4 inside this call, so m_Update only sees
	 * 0, 2 or 4.
	 */
	public static int m_SetState(int which) {
		if (m_state == which) return 0;
		m_state = which;
		if (which == 1){
			//restart cross
			m_ClearMap();
			m_crossWords.p_Clear();
			int idx;
			idx = 0;
			c_EnStackEnumerator8 allWords = m_words.p_ObjectEnumerator();
			while (allWords.p_HasNext()){
				c_PuzzleWord w = allWords.p_NextObject();
				m_crossWords.p_PushLast3(w);
			}
			// Shuffles, then swaps the longest word to the front so the centred first word is the
			// longest; on ties the first after the shuffle wins, e.g. lengths 4, 7, 5, 7 become 7,
			// 4, 5, 7.
			m_crossWords.p_Randomize();
			int cnt = m_crossWords.p_Length();
			int which2 = 0;
			c_PuzzleWord longest = m_crossWords.p_GetFirst();
			for (idx = 1; idx < cnt; idx++){
				c_PuzzleWord tword = m_crossWords.p_Get8(idx);
				if (longest.m_Length < tword.m_Length){
					longest = tword;
					which2 = idx;
				}
			}
			if (which2 > 0){
				m_crossWords.p_Set78(which2, m_crossWords.p_GetFirst());
				m_crossWords.p_Set78(0, longest);
			}
			// The bounds start as the single centre cell and grow as words are placed.
			m_x2 = m_x1 = m_centerX;
			m_y2 = m_y1 = m_centerY;
			m_wordsPlaced.p_Clear();
			m_horizontalPlacement = (bb_random.g_Rnd3(2f)<1);
			m_failCount = 0;
			m_SetState(2);
		} else if (which == 3) {
			// When true, m_PlaceBonusWord has already set the bonus word's row, column and
			// direction.
			if (m_PlaceBonusWord()){
				m_bonusWord.m_Bonus = true;
				m_words.p_Push600(m_bonusWord);
			}
			m_SetState(4);
		} else if (which == 4){
			//bound everything
			int newX = 0;
			int newY = 0;
			c_EnStackEnumerator8 boundWords = m_words.p_ObjectEnumerator();
			while (boundWords.p_HasNext()){
				c_PuzzleWord w = boundWords.p_NextObject();
				int tmpX = w.m_Col;
				int tmpY = w.m_Row;
				// Makes positions relative to the top-left of the bounds, so the crossed words
				// start at 0, 0.
				w.m_Col = (tmpX - m_x1);
				w.m_Row = (tmpY - m_y1);
				if (w.m_Col < 0){
					if (w.m_Col < newX) newX = w.m_Col;
				}
				if (w.m_Row < 0){
					if (w.m_Row < newY) newY = w.m_Row;
				}
			}
			// A bonus word placed two rows above the top gets row -2, so every word moves down 2
			// and the crossed words then start at row 2.
			if (newX < 0 || newY < 0){
				c_EnStackEnumerator8 shiftWords = m_words.p_ObjectEnumerator();
				while (shiftWords.p_HasNext()){
					c_PuzzleWord w = shiftWords.p_NextObject();
					w.m_Col = w.m_Col + bb_math.g_Abs(newX);
					w.m_Row = w.m_Row + bb_math.g_Abs(newY);
				}
			}
		}
		return 0;
	}
	
	/**
	 * Returns 1 once bounding in state 4 is done, or 0 when the state is 0, as after 100 restarts.
	 */
	public static int m_Update() {
		do{
			if (m_state == 0) break;
			if (m_state == 2){
				m_FindCross();
			} else if (m_state == 4){
				return 1;
			}
		}while(true);
		return 0;
	}
}
