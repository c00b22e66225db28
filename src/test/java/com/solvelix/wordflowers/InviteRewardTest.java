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
 * Friends who joined through the player's link (counted by the server) pay the player coins on
 * the main menu, once.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteRewardTest {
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
	public void friendsWhoJoinedPayCoinsOnceOnTheMainMenu() throws Exception {
		m_runner.playFirstLevel();
		// Two friends joined: the server counts them in account item 5; the next client update
		// (every 300 s of play) brings the count.
		m_runner.m_server.putItem(c_Account.m_GetUserId(),5,2);
		c_Account.m_RequestClientUpdate();
		m_runner.frames(60);
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		m_runner.back();
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene invite reward"));
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("COLLECT"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("scene invite reward"));
		assertEquals(t_coins+2*c_AppData.m_GetItem(71),c_AppData.m_GetItem(0));
		assertFalse(c_AppData.m_GetInviteRewardReady());
	}
}
