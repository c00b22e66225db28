package com.solvelix.wordflowers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new day while the daily button's tutorial is up: the main menu does not rebuild under it, so
 * one tutorial stays, bound to the menu on screen, and the daily button still opens the puzzle.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyTutorialTest {
	GameRunner m_runner=new GameRunner();
	TimeZone m_zone=TimeZone.getDefault();

	@Before
	public void start() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
		GameRunner.savePlayer(-1,3,0,12,9,10,11,12,13);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
		TimeZone.setDefault(m_zone);
	}

	@Test
	public void newDayUnderTheDailyTutorial() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.screen(),m_runner.screen().contains("scene tutorial daily button"));
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-12"));
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.indexOf("scene tutorial daily button")==t_screen.lastIndexOf("scene tutorial daily button"));
		assertTrue(m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(300);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("scene tutorial daily button"));
		assertTrue(t_screen,m_runner.scene(c_SceneGame.class)!=null && m_runner.scene(c_SceneGame.class).p_Game2().m_DailyPuzzle);
	}
}
