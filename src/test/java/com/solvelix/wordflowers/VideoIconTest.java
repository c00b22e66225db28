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
 * With the video button switched on by the remote "videos" data, the icon bar shows it; tapping
 * it (first shown with its tutorial) plays a rewarded video that pays the video coins.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoIconTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// The remote videos data switches the video button on.
		GameRunner.engage("{\"videos\":{\"parameters\":{\"videoButton\":1}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void theVideoButtonPaysTheVideoCoins() throws Exception {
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
		assertTrue(t_screen,t_screen.contains("Watch for free"));
		int t_coins=c_AppData.m_GetItem(0);
		assertTrue(m_runner.tapText("button_video"));
		m_runner.frames(30);
		assertTrue(m_runner.screen().contains("scene ad"));
		m_runner.frames(150);
		t_screen=m_runner.screen();
		assertFalse(t_screen,t_screen.contains("scene ad"));
		assertEquals(t_coins+c_AppData.m_GetItem(22),c_AppData.m_GetItem(0));
	}
}
