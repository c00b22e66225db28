/*
 * Plays the first level, goes back to the main menu, signs in through CONNECT, then signs out from
 * settings. After sign-in it checks three things: the connected flag, that the account's Facebook
 * id equals the Facebook user id, and that some client-update request to the runner's server
 * carried that id. It also reads the player back from the server and compares item 1 with the
 * local value. syncedWith scans the requests the server recorded, and serverPlayer posts its own
 * request to read what the server stored.
 */
package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CONNECT on the main menu signs in through Facebook: the session restarts, the Facebook id goes
 * with the account's server sync, and the server holds the player's progress. Settings then
 * signs out again.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookConnectTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	boolean syncedWith(String t_param){
		// The request list is read while holding the server object's lock; the result is true at
		// the first /upcl request that also carries the parameter.
		synchronized(m_runner.m_server){
			for(String t_request : m_runner.m_server.requests){
				if(t_request.contains("/upcl") && t_request.contains(t_param)){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The player as the server holds it, read with a client update that sends no changes.
	 */
	JSONObject serverPlayer(String t_userId) throws Exception {
		HttpURLConnection t_http=(HttpURLConnection)new URL(m_runner.m_server.baseUrl()+"upcl?us="+t_userId).openConnection();
		t_http.setRequestMethod("POST");
		t_http.setDoOutput(true);
		OutputStream t_out=t_http.getOutputStream();
		// The body is the single byte "x", sent when the stream is closed, before the response is
		// read.
		t_out.write("x".getBytes(StandardCharsets.UTF_8));
		t_out.close();
		InputStream t_in=t_http.getInputStream();
		String t_text=new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
		t_in.close();
		// Only the first entry of the response's pl array is used; a reply without it throws a
		// JSONException.
		return new JSONObject(t_text).getJSONArray("pl").getJSONObject(0);
	}

	@Test
	public void connectSyncsAndSettingsSignsOut() throws Exception {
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

		assertTrue(m_runner.tapText("CONNECT"));
		// Ten frames are short enough to catch the Connecting... state before the sign-in
		// completes.
		m_runner.frames(10);
		assertTrue(m_runner.screen().contains("Connecting..."));
		m_runner.frames(400);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene main"));
		assertFalse(t_screen,t_screen.contains("CONNECT"));
		assertTrue(c_AccountFacebook.m_GetConnected());
		String t_facebookId=c_Facebook.m_GetUserId();
		assertEquals(t_facebookId,c_Account.m_GetFacebookId());
		assertTrue(syncedWith("fbi="+t_facebookId));
		JSONObject t_player=serverPlayer(c_Account.m_GetUserId());
		// The non-zero check that follows keeps this from passing when both sides hold nothing.
		assertEquals(c_Account.m_GetItem(1),t_player.getJSONArray("it").getInt(1));
		assertTrue(c_Account.m_GetItem(1)!=0);

		assertTrue(m_runner.tapText("icon_settings"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("Sign out of Facebook"));
		m_runner.frames(10);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Sign in with Facebook"));
		assertFalse(c_AccountFacebook.m_GetConnected());
		assertEquals("",c_Account.m_GetFacebookId());
	}
}
