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
 * Settings, Manage My Data, Delete Account: the opt-out offer's links open the browser; past it the player confirms, the server
 * marks the account for deletion and the game clears the local progress and says so; when the
 * server refuses, the account and progress stay and the game says it was not deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletionTest {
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
	 * Plays the first level and goes back to the main menu, then opens the deletion request.
	 */
	void openDeletionRequest() throws Exception {
		m_runner.frames(900);
		for(String t_word : new String[]{"ROSE","ORES","ORE","SORE"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(60);
		}
		m_runner.frames(340);
		m_runner.back();
		m_runner.frames(200);
		m_runner.back();
		m_runner.frames(200);
		assertTrue(m_runner.tapText("icon_settings"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("MANAGE MY DATA"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("DELETE ACCOUNT"));
		m_runner.frames(60);
		assertTrue(m_runner.screen(),m_runner.screen().contains("CHANGE PRIVACY INSTEAD OF DELETING YOUR ACCOUNT?"));
		// the opt-out link in the disclosure opens the browser, and the offer stays
		assertTrue(m_runner.tapText("youradchoices"));
		m_runner.frames(30);
		Intent t_browser=shadowOf(m_runner.m_controller.get()).getNextStartedActivity();
		assertEquals("http://www.youradchoices.com",t_browser.getDataString());
		assertTrue(m_runner.screen().contains("CHANGE PRIVACY INSTEAD OF DELETING YOUR ACCOUNT?"));
		assertTrue(m_runner.tapText("Proceed to Account Deletion"));
		m_runner.frames(60);
		assertTrue(m_runner.screen(),m_runner.screen().contains("DELETE YOUR ACCOUNT?"));
	}

	boolean markedForDelete(String t_userId){
		synchronized(m_runner.m_server){
			for(String t_request : m_runner.m_server.requests){
				if(t_request.contains("/mark-for-delete?") && t_request.contains("us="+t_userId)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * A refused request (the module's "fail" switch sends it to the failing endpoint) leaves the
	 * account and progress; OK goes back to the request, and the confirmed retry deletes.
	 */
	@Test
	public void refusedThenConfirmedDeletion() throws Exception {
		openDeletionRequest();
		String t_userId=c_Account.m_GetUserId();
		bb_app_module_account_deletion.g_AccountDeletionModule.p_SetFlag(1,true);
		assertTrue(m_runner.tapText("DELETE"));
		m_runner.frames(240);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("ACCOUNT NOT DELETED"));
		assertFalse(markedForDelete(t_userId));
		assertFalse(c_AppData.m_DataCleared2());
		assertEquals(2,c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);

		bb_app_module_account_deletion.g_AccountDeletionModule.p_SetFlag(1,false);
		assertTrue(m_runner.tapText("OK"));
		m_runner.frames(60);
		assertTrue(m_runner.screen().contains("DELETE YOUR ACCOUNT?"));
		assertTrue(m_runner.tapText("DELETE"));
		m_runner.frames(240);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("ACCOUNT DELETED"));
		assertTrue(markedForDelete(t_userId));
		assertTrue(c_AppData.m_DataCleared2());
		assertEquals(1,c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
	}
}
