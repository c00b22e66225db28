package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Closing the shop without buying offers free coins for a video ("Earn Free Coins!"); once the
 * day's video limit is reached, the video is refused with "check back tomorrow".
 */
@RunWith(RobolectricTestRunner.class)
public class EarnedCoinOffersTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// The remote videos data: no free-coins row in the shop, and no videos left today.
		GameRunner.engage("{\"videos\":{\"parameters\":{\"videoSettinsButton\":0,\"rewardedAdLimit\":0}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void atTheDailyVideoLimitTheOfferRefusesTheVideo() throws Exception {
		m_runner.frames(900);
		m_runner.swipe("ROSE");
		m_runner.swipe("ORES");
		m_runner.swipe("ORE");
		m_runner.frames(60);
		m_runner.tapText("GOT IT");
		m_runner.swipe("SORE");
		m_runner.frames(700);
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(300);
		assertTrue(m_runner.tapText("icon_store"));
		m_runner.frames(200);
		assertTrue(m_runner.screen().contains("SHOP"));
		m_runner.back();
		m_runner.frames(200);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Earn\\nFree Coins!"));
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("VIDEO  +25\u00a2"));
		m_runner.frames(100);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Check back tomorrow\\nfor more videos!"));
		assertTrue(!t_screen.contains("scene ad"));
		assertEquals(t_coins,c_AppData.m_GetItem(0));
	}
}
