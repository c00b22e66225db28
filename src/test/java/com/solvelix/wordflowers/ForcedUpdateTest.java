package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A forced update: the server requires build 973, above this build (972). Loading stops on the
 * "PLEASE DOWNLOAD THE UPDATE" panel instead of opening the game, and its Google Play badge opens
 * the store listing.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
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
	public void requiredVersionAboveTheBuildStopsLoadingOnTheUpdatePanel() throws Exception {
		m_runner.m_server.requiredVersion=973;
		m_runner.frames(1200);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene load (c_SceneLoading)"));
		assertTrue(t_screen,t_screen.contains("PLEASE DOWNLOAD THE UPDATE"));
		assertFalse(t_screen,t_screen.contains("scene game"));
		assertTrue(m_runner.tapText("googleplay_badge"));
		m_runner.frames(30);
		Intent t_intent=shadowOf(m_runner.m_controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,t_intent.getAction());
		assertEquals("market://details?id=com.solvelix.wordflowers",t_intent.getDataString());
		assertTrue(m_runner.screen().contains("PLEASE DOWNLOAD THE UPDATE"));
	}
}
