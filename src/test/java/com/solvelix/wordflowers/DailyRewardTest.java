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
 * The daily gift: a day after the last one, the main menu offers three gifts; the one picked
 * shows the reward, and COLLECT pays it.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// The remote gift list holds only 40 coins.
		GameRunner.engage("{\"game\":{\"parameters\":{\"dailyRewardInfo\":\"0:40:1\"}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void aDayLaterTheMainMenuOffersAGiftThatIsCollected() throws Exception {
		m_runner.frames(900);
		// The first level, then to the main menu through the next level's back button.
		m_runner.swipe("ROSE");
		m_runner.swipe("ORES");
		m_runner.swipe("ORE");
		m_runner.frames(60);
		m_runner.tapText("GOT IT");
		m_runner.swipe("SORE");
		m_runner.frames(700);
		c_AppData.m_dailyRewardDay-=1;
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		m_runner.back();
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Pick your daily gift!"));
		int t_coins=c_AppData.m_GetItem(0);
		// the middle gift
		m_runner.tapAt(320,690);
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"40\u221e\""));
		assertTrue(m_runner.tapText("COLLECT"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("DAILY REWARD"));
		assertEquals(t_coins+40,c_AppData.m_GetItem(0));
		assertFalse(c_AppData.m_GetDailyRewardReady());
	}
}
