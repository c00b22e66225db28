package com.solvelix.wordflowers;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dictionary of a level's words: the dictionary icon opens the definitions the server
 * stand-in gives for the words found, and a word it has no definition for says so.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void definitionsOfTheWordsFound() throws Exception {
		m_runner.frames(900);
		for(String t_word : new String[]{"ROSE","ORES","ORE","SORE"}){
			m_runner.swipe(t_word);
			m_runner.frames(60);
		}
		m_runner.frames(300);
		m_runner.tapText("LEVEL 2");
		m_runner.frames(300);
		m_runner.swipe("PINT");
		m_runner.frames(60);
		m_runner.swipe("TIP");
		m_runner.frames(120);
		assertTrue(m_runner.screen(),m_runner.tapText("icon_dictionary"));
		m_runner.frames(200);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene dictionary"));
		assertTrue(t_screen,t_screen.contains("A unit for measuring liquids"));
		// the next-page arrow turns to the second word's page, which stays
		float[] t_next=GameRunner.center(m_runner.scene(c_SceneDictionaryDialog.class).p_GetMButton(191,true));
		m_runner.tapAt(t_next[0],t_next[1]);
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"tip\" tag 1 at 320,"));
		assertTrue(m_runner.m_server.requests.toString(),m_runner.m_server.requests.toString().contains("/defn?ws=pint"));
		m_runner.back();
		m_runner.frames(60);

		// TIN is a bonus word the stand-in has no definition for; the bonus-word list opens it
		m_runner.swipe("TIN");
		m_runner.frames(120);
		assertTrue(m_runner.tapText("icon_extrawords"));
		m_runner.frames(120);
		assertTrue(m_runner.screen(),m_runner.tapText("¢ TIN"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("does not have this definition"));
	}
}
