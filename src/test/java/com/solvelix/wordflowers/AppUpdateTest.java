package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An optional update: the server announces build 973 above this build (972). The main menu's
 * popup chain offers it once when the menu opens, its UPDATE button opens the store listing,
 * and the settings dialog keeps an UPDATE button that does the same. (ForcedUpdateTest
 * covers the update the server requires.)
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		ColdStartTest.useSavedPlayer();
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	String storeOpened(){
		Intent t_intent=shadowOf(m_runner.m_controller.get()).getNextStartedActivity();
		return t_intent==null?"":t_intent.getAction()+" "+t_intent.getDataString();
	}

	@Test
	public void updateDialogAndSettingsButtonOpenTheStore() throws Exception {
		m_runner.m_server.updateVersion=973;
		m_runner.frames(900);
		assertEquals(973,c_AppData.m_UpdateAvailable());
		// Into a level and back: the main menu opens again and runs its popup chain.
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		assertTrue(m_runner.tapText("icon_back"));
		m_runner.frames(120);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene update (c_SceneUpdateDialog)"));
		assertEquals(973,c_AppData.m_GetItem(109));
		assertTrue(m_runner.tapText("UPDATE"));
		m_runner.frames(60);
		assertTrue(storeOpened().startsWith(Intent.ACTION_VIEW+" market://details?id=com.solvelix.wordflowers"));
		assertFalse(m_runner.screen().contains("scene update"));
		// The dialog is offered once per announced build.
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		assertTrue(m_runner.tapText("icon_back"));
		m_runner.frames(120);
		assertFalse(m_runner.screen().contains("scene update"));

		assertTrue(m_runner.tapText("icon_settings"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("UPDATE"));
		m_runner.frames(60);
		assertTrue(storeOpened().startsWith(Intent.ACTION_VIEW+" market://details?id=com.solvelix.wordflowers"));
		assertNull(shadowOf(m_runner.m_controller.get()).getNextStartedActivity());
		assertFalse(m_runner.screen().contains("scene settings"));
	}
}
