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
 * Coins earned on the offer wall (counted by the server) are paid on the main menu, once.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallCoinsTest {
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
	public void offerWallCoinsArePaidOnceOnTheMainMenu() throws Exception {
		m_runner.playFirstLevel();
		// 30 coins earned on the offer wall: account item 43 on the server, brought by the next
		// client update (every 300 s of play).
		m_runner.m_server.putItem(c_Account.m_GetUserId(),43,30);
		c_Account.m_RequestClientUpdate();
		m_runner.frames(60);
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		m_runner.back();
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene coin offers reward"));
		assertTrue(t_screen,t_screen.contains("label \"30\""));
		assertEquals(t_coins+30,c_AppData.m_GetItem(0));
		assertTrue(m_runner.tapText("COLLECT"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("scene coin offers reward"));
		assertEquals(30,c_Account.m_GetItem(44));
		assertFalse(c_AppData.m_GetOfferWallRewardReady());
	}
}
