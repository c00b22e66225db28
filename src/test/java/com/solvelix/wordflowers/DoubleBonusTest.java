package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

	@Test
	public void watchingTheVideoDoublesTheBonusWordCoins() throws Exception {
		m_runner.playToTheDoubleBonusOffer();
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("DOUBLE"));
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene win dialog"));
		assertEquals(t_coins+8,c_AppData.m_GetItem(0));
	}
}
