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
 * Back from the background: the first resume fetches the foreground ad, a resume soon after a
 * pause shows none, and a resume at least two minutes after the pause shows it over the main
 * menu. Then a Facebook connect restarts the session: the resume splash logs in again and
 * rebuilds the main menu for the connected player.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		ColdStartTest.useSavedPlayer();
		// The remote tuning that turns the foreground ad on.
		GameRunner.engage("{\"ads\":{\"parameters\":{\"adsOnResume\":1}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void foregroundAdAfterALongPauseThenConnectRestartsTheSession() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.screen().contains("scene main (c_SceneMain)"));
		m_runner.m_controller.pause();
		m_runner.m_controller.resume();
		m_runner.frames(60);
		m_runner.m_controller.pause();
		m_runner.m_controller.resume();
		m_runner.frames(5);
		assertFalse(m_runner.screen().contains("scene ad"));
		m_runner.m_controller.pause();
		// Two minutes in the background.
		c_AppAds.m_suspendTime-=121;
		m_runner.m_controller.resume();
		m_runner.frames(5);
		assertTrue(m_runner.screen(),m_runner.screen().contains("scene ad (c_SceneAd)"));
		m_runner.frames(60);
		assertFalse(m_runner.screen().contains("scene ad"));
		assertEquals(1,c_AppData.m_GetLastAdType());

		assertTrue(m_runner.tapText("CONNECT"));
		m_runner.frames(30);
		assertTrue(m_runner.screen(),m_runner.screen().contains("scene resume (c_SceneResume)"));
		m_runner.frames(120);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene main (c_SceneMain)"));
		assertFalse(t_screen,t_screen.contains("CONNECT"));
		assertTrue(c_AccountFacebook.m_GetConnected());
		assertTrue(t_screen,t_screen.contains("coins 260  level 2"));
	}
}
