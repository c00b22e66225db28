/*
 * Sets remote "news" tuning, starts the game, plays the first level by swiping its four words,
 * opens level 2 and backs out to the main menu. It then checks that the news scene is there, that
 * redx closes it, and that c_AppData no longer reports news to show.
 */
package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * News from the remote "news" data pops up on the main menu after the next load, once.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		GameRunner.engage("{\"news\":{\"parameters\":{\"newsNumber\":1,\"newsData\":\"news_17_08_17.jpg,,\"}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void theNewsShowsOnceOnTheMainMenu() throws Exception {
		m_runner.frames(900);
		m_runner.swipe("ROSE");
		m_runner.swipe("ORES");
		m_runner.swipe("ORE");
		m_runner.frames(60);
		// The GOT IT tap is not asserted, so the test goes on whether or not that text was on
		// screen.
		m_runner.tapText("GOT IT");
		m_runner.swipe("SORE");
		m_runner.frames(700);
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		// The news is checked only after this return to the main menu.
		m_runner.back();
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene news"));
		assertTrue(m_runner.tapText("redx"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("scene news"));
		assertFalse(c_AppData.m_ShowNews());
	}
}
