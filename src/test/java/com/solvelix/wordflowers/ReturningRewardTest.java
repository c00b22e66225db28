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
 * A player back after days away is welcomed on the main menu with coins, paid by COLLECT.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturningRewardTest {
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
	public void aReturningPlayerCollectsTheWelcomeBackCoins() throws Exception {
		m_runner.playFirstLevel();
		// The player was last rewarded for coming back three days ago (the threshold is two).
		c_AppData.m_returnRewardTime-=3*86400;
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		m_runner.back();
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("WELCOME BACK"));
		assertTrue(t_screen,t_screen.contains("label \"50\""));
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("COLLECT"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("WELCOME BACK"));
		assertEquals(t_coins+50,c_AppData.m_GetItem(0));
		assertFalse(c_AppData.m_GetReturnRewardReady());
	}
}
