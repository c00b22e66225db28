package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On level 13 the rocket (multi) and bullseye (directed) hints are unlocked
 * (c_AppData.m_GetUnlockedHintsMulti/Directed). Each hint reveals letters for its coins: the
 * bullseye one (twice the base cost) the letter the player taps, the rocket one three times the
 * base cost, the plain one the base cost. A hint the coins cannot pay opens the store instead and
 * costs nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HintsTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		GameRunner.savePlayer(300,3,0,12);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	/**
	 * Letters shown in the crossword: hinted ones and those of found words.
	 */
	int revealedLetters(){
		c_NodeGameWords t_words=m_runner.scene(c_SceneGame.class).p_GetMGameWords(200,true);
		int t_count=0;
		for(int t_i=0;t_i<t_words.p_GetNumGameWordNodes();t_i++){
			c_EnStack109 t_letters=t_words.p_GetGameWordNode2(t_i).p_GameLetterNodes();
			for(int t_j=0;t_j<t_letters.p_Length();t_j++){
				if(!t_letters.p_Get8(t_j).p_HintAvailable()){
					t_count+=1;
				}
			}
		}
		return t_count;
	}

	@Test
	public void hintsRevealLettersForCoinsAndAShortPurseOpensTheStore() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.screen(),m_runner.tapText("LEVEL 13"));
		m_runner.frames(300);
		m_runner.tapText("redx");
		m_runner.frames(60);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("button \"button_multihint\" tag 502"));
		assertTrue(t_screen,t_screen.contains("button \"button_dhint\" tag 504"));
		assertEquals(300,c_AppData.m_GetItem(0));

		int t_revealed=revealedLetters();
		assertTrue(m_runner.tapText("button_dhint"));
		m_runner.frames(30);
		c_SceneHintDirected t_directed=m_runner.scene(c_SceneHintDirected.class);
		assertNotNull(m_runner.screen(),t_directed);
		float[] t_letter=GameRunner.center(t_directed.m_letterNodes.p_Get8(0));
		m_runner.tapAt(t_letter[0],t_letter[1]);
		m_runner.frames(120);
		assertEquals(200,c_AppData.m_GetItem(0));
		assertTrue(revealedLetters()>t_revealed);

		t_revealed=revealedLetters();
		assertTrue(m_runner.tapText("button_multihint"));
		m_runner.frames(120);
		assertEquals(50,c_AppData.m_GetItem(0));
		assertTrue(revealedLetters()>t_revealed+1);

		t_revealed=revealedLetters();
		assertTrue(m_runner.tapText("icon_hint"));
		m_runner.frames(120);
		assertEquals(0,c_AppData.m_GetItem(0));
		assertTrue(revealedLetters()>t_revealed);

		t_revealed=revealedLetters();
		assertTrue(m_runner.tapText("icon_hint"));
		m_runner.frames(60);
		assertNotNull(m_runner.screen(),m_runner.scene(c_SceneStoreV2Dialog.class));
		assertEquals(0,c_AppData.m_GetItem(0));
		assertEquals(t_revealed,revealedLetters());
	}
}
