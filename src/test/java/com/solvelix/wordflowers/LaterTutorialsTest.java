package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tutorials a new player meets on the next levels: "stuck" on level 3, the challenge word on
 * level 4 (whose word pays a bonus), "remove ads" after the first ad, and "no 3 letter words" on
 * level 6, where a 3-letter word is refused with that message.
 */
@RunWith(RobolectricTestRunner.class)
public class LaterTutorialsTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	void play(String... t_words) throws Exception {
		for(String t_word : t_words){
			assertTrue(t_word,m_runner.swipe(t_word));
		}
		m_runner.frames(700);
	}

	void gotIt(String t_scene) throws Exception {
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene "+t_scene+" ("));
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(60);
	}

	@Test
	public void levelTutorialsUpToTheNoThreeLetterPuzzle() throws Exception {
		m_runner.frames(900);
		m_runner.swipe("ROSE");
		m_runner.swipe("ORES");
		m_runner.swipe("ORE");
		m_runner.frames(60);
		m_runner.tapText("GOT IT");
		play("SORE");
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(300);
		play("PINT","TIP","PIN","PIT");
		assertTrue(m_runner.tapText("LEVEL 3"));
		gotIt("tutorial stuck");
		play("TEAS","EAT","SEA","EAST");
		assertTrue(m_runner.tapText("LEVEL 4"));
		gotIt("tutorial bonus");
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.swipe("BEAT"));
		m_runner.frames(100);
		assertTrue(c_AppData.m_GetItem(0)>t_coins);
		play("BAT","TEA","EAT");
		assertTrue(m_runner.tapText("COLLECT"));
		gotIt("tutorial remove ads");
		play("TEAL","ATE","TALE","LET");
		assertTrue(m_runner.tapText("LEVEL 6"));
		gotIt("tutorial no 3");
		assertTrue(m_runner.swipe("TOP"));
		m_runner.frames(30);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"No 3 letter words\""));
		assertTrue(t_screen,t_screen.contains("crossword ____ ____ ____ ____"));
		assertEquals(0,c_AppData.m_NeedTutorial(6));
	}
}
