package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Today's daily puzzle from the main menu: its butterflies fill the day's stars and points, a
 * finished puzzle says to come back tomorrow, and the next day brings the next puzzle. The day
 * moves on by moving the device from UTC-12 to UTC+12, which always puts the local date one day on.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyPuzzleTest {
	GameRunner m_runner=new GameRunner();
	TimeZone m_zone=TimeZone.getDefault();

	@Before
	public void start() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
		// a saved player with three sets done, which the daily button needs
		GameRunner.savePlayer(-1,3,0,12,9,10,11,12,13);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
		TimeZone.setDefault(m_zone);
	}

	@Test
	public void todaysPuzzleThenTomorrowsPuzzle() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(300);
		c_GameLevel t_today=c_AppData.m_Player2().p_GetCurrentDailyLevel();
		assertTrue(m_runner.scene(c_SceneGame.class)!=null && m_runner.scene(c_SceneGame.class).p_Game2().m_DailyPuzzle);
		// no point yet, so the day's first star shows empty
		assertEquals("star_empty",((c_ImageNode)c_IconBar.m_GetDailyPointsIcon().p_GetDailyBarStar(1)).p_ImageName());
		m_runner.playDaily();
		m_runner.frames(600);
		assertTrue(c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted());
		// the butterflies collected are the day's points towards the first photo bucket
		assertTrue(c_Account.m_GetItem(16)>0);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene daily puzzle"));
		assertTrue(t_screen,t_screen.contains(c_Account.m_GetItem(16)+"/"+c_AppData.m_GetCurrentDailyPuzzlePoints()));
		m_runner.tapText("GOT IT");
		m_runner.frames(60);
		m_runner.back();
		m_runner.frames(200);

		// done for today
		assertTrue(m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(200);
		assertTrue(m_runner.tapText("PLAY"));
		m_runner.frames(100);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Come back tomorrow"));
		m_runner.tapText("OKAY");
		m_runner.frames(60);
		m_runner.back();
		m_runner.frames(200);

		// tomorrow: the day's gift comes first, then the next puzzle
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-12"));
		m_runner.frames(100);
		// one of the gift boxes, which sit over the middle of the menu
		m_runner.tapAt(318,768);
		m_runner.frames(100);
		m_runner.tapText("COLLECT");
		m_runner.frames(200);
		assertTrue(m_runner.screen(),m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(300);
		c_GameLevel t_tomorrow=c_AppData.m_Player2().p_GetCurrentDailyLevel();
		assertTrue(t_tomorrow!=t_today);
		assertFalse(c_AppData.m_Player2().p_GetCurrentDailyLevelCompleted());
		assertTrue(m_runner.screen(),m_runner.scene(c_SceneGame.class)!=null && m_runner.scene(c_SceneGame.class).p_Level()==t_tomorrow);
	}
}
