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
 * With the piggy bank and the free gift switched on remotely, the level that reaches the gift's
 * level offers the welcome gift, and COLLECT GIFT pays it once.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeGiftTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// The remote game parameters switch on the piggy bank and a 50 coin gift from level 2.
		GameRunner.engage("{\"game\":{\"parameters\":{\"piggyBank_Enabled\":true,\"freeGift_Enabled\":true,\"freeGift_Level\":2,\"freeGift_Coins\":50}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void theWelcomeGiftIsCollectedOnceOnItsLevel() throws Exception {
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
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene free gift"));
		// No other popup (the piggy bank's) comes over the gift while it is up.
		m_runner.frames(100);
		assertFalse(m_runner.screen(),m_runner.screen().contains("scene piggy bank dialog"));
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("COLLECT GIFT"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("scene free gift"));
		assertEquals(t_coins+50,c_AppData.m_GetItem(0));
		assertFalse(c_FreeGift.m_ShouldShow());
	}
}
