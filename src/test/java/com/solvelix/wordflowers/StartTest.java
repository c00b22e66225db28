package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cold start from the launcher: the loading scene logs in with the server stand-in and opens a
 * new player's first level, where a swiped word fills its place in the crossword.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
	public void newPlayerReachesTheFirstLevelAndPlacesAWord() throws Exception {
		m_runner.frames(900);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene game"));
		assertTrue(t_screen,t_screen.contains("crossword ____ ____ ___ ____"));
		assertTrue(c_Account.m_GetUserId().length()!=0);
		assertTrue(m_runner.swipe("ROSE"));
		m_runner.frames(120);
		assertTrue(m_runner.screen().contains("crossword ROSE ____ ___ ____"));
		assertEquals(1,c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
	}
}
