package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With the double-bonus offer switched on by the remote config, the win dialog offers to double
 * the bonus-word coins for a rewarded video; watching it pays twice the coins.
 */
@RunWith(RobolectricTestRunner.class)
public class DoubleBonusTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	/**
	 * The first level with two bonus words (2 coins each), up to the double-bonus offer.
	 */
	void playToTheOffer() throws Exception {
		m_runner.m_server.putRemoteConfig("doubleBonusCoins",new JSONObject("{\"enabled\":true,\"multiplier\":2,\"minBonusWords\":1}"));
		m_runner.frames(900);
		m_runner.swipe("ROSE");
		m_runner.swipe("ORES");
		m_runner.swipe("ROE");
		m_runner.frames(60);
		m_runner.tapText("GOT IT");
		m_runner.swipe("ROES");
		m_runner.swipe("ORE");
		m_runner.swipe("SORE");
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("DOUBLE YOUR REWARD?"));
		assertTrue(t_screen,t_screen.contains("label \"+8\""));
	}

	@Test
	public void watchingTheVideoDoublesTheBonusWordCoins() throws Exception {
		playToTheOffer();
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("DOUBLE"));
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene win dialog"));
		assertEquals(t_coins+8,c_AppData.m_GetItem(0));
	}
}
