package com.solvelix.wordflowers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The update dialog shown when the app has no daily puzzle for the day.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyUpdateTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// a saved player with three sets done, which the daily button needs
		GameRunner.savePlayer(-1,3,0,12);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void noPuzzleForTheDayAsksForAnUpdate() throws Exception {
		m_runner.frames(900);
		// a saved day the app has no puzzle for, as when this month's puzzles came after this version
		c_AppData.m_SetOverrideDailyDate(true);
		c_Account.m_SetItem(12,32,true,false);
		assertTrue(m_runner.screen(),m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(120);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene daily update"));
		assertTrue(m_runner.tapText("UPDATE"));
		m_runner.frames(60);
		assertFalse(m_runner.screen(),m_runner.screen().contains("scene daily update"));
		Intent t_intent=shadowOf(m_runner.m_controller.get()).getNextStartedActivity();
		assertTrue(String.valueOf(t_intent),t_intent!=null && t_intent.getDataString().contains("details?id="));
	}
}
