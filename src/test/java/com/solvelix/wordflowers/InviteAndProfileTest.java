package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main menu's share button offers invites: Text opens the messaging app with the invite link,
 * and coming back shows "Sent!". Once in a tournament, the leaderboard's nickname prompt opens the
 * profile editor, where an empty nickname is refused and a new nickname (capitals allowed) and
 * picture are saved and posted to the tournament.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteAndProfileTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// A saved player on level 11, past the level tournaments open at, with the tournament
		// tutorials but the new-tournament one ahead; the remote tuning switches star tournaments
		// (style 1) on.
		GameRunner.savePlayer(-1,2,2,10,20,21,22,24);
		GameRunner.engage("{\"game\":{\"parameters\":{\"tournamentStyle\":1}}}");
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	/**
	 * The first portrait button of the profile editor that is not the current picture.
	 */
	static c_ButtonNode otherPortrait(c_BaseNode t_node,int t_current){
		if(t_node==null || !t_node.p_VisibleInTree()){
			return null;
		}
		if(t_node instanceof c_ButtonNode && t_node.m_tag==87 && t_node.p_UserInt2()!=t_current && t_node.p_UserInt2()>0){
			return (c_ButtonNode)t_node;
		}
		for(c_BaseNode t_child : t_node.m_children.p_ToArray()){
			c_ButtonNode t_found=otherPortrait(t_child,t_current);
			if(t_found!=null){
				return t_found;
			}
		}
		return null;
	}

	@Test
	public void inviteByTextAndEditTheProfile() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.tapText("icon_share"));
		m_runner.frames(60);
		assertTrue(m_runner.screen(),m_runner.screen().contains("Get Free Coins"));
		assertTrue(m_runner.tapText("button_text"));
		m_runner.frames(60);
		Intent t_sms=shadowOf(m_runner.m_controller.get()).getNextStartedActivity();
		assertNotNull(t_sms);
		assertEquals(Intent.ACTION_SENDTO,t_sms.getAction());
		assertTrue(t_sms.getStringExtra("sms_body"),t_sms.getStringExtra("sms_body").contains("http://game.example/?i="+c_Account.m_GenReferrerToken(0)));
		m_runner.m_controller.pause();
		m_runner.frames(10);
		m_runner.m_controller.resume();
		m_runner.frames(120);
		assertTrue(m_runner.screen(),m_runner.screen().contains("Sent!"));
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(60);

		// The tournament is entered by completing level 11.
		assertTrue(m_runner.tapText("TOURNEY"));
		m_runner.frames(100);
		assertTrue(m_runner.tapText("LEVEL 11"));
		m_runner.frames(200);
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(120);
		for(String t_word : new String[]{"DRONE","DOE","ORE","DEN","ROD"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(90);
		}
		m_runner.frames(300);
		m_runner.back();
		m_runner.frames(200);
		m_runner.tapText("GOT IT");
		m_runner.frames(60);
		m_runner.back();
		m_runner.frames(200);
		assertTrue(m_runner.tapText("TOURNEY"));
		m_runner.frames(200);
		assertTrue(m_runner.screen().contains("Tap here to \\nenter a nickname!"));
		assertTrue(m_runner.tapText("You"));
		m_runner.frames(60);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Enter a nickname:"));
		String t_oldName=c_Account.m_GetUsername();

		// An empty nickname is refused: the editor stays open and nothing changes.
		for(int t_i=0;t_i<16;t_i++){
			m_runner.type("\b");
		}
		assertTrue(m_runner.tapText("CONFIRM"));
		m_runner.frames(30);
		assertTrue(m_runner.screen().contains("Enter a nickname:"));
		assertEquals(t_oldName,c_Account.m_GetUsername());

		m_runner.type("Rosie");
		c_ButtonNode t_portrait=otherPortrait(m_runner.scenesTopFirst().get(0).m_sceneNode,c_Account.m_GetUserPic());
		assertNotNull(t_portrait);
		int t_pic=t_portrait.p_UserInt2();
		float[] t_c=GameRunner.center(t_portrait);
		m_runner.tapAt(t_c[0],t_c[1]);
		m_runner.frames(10);
		assertTrue(m_runner.tapText("CONFIRM"));
		m_runner.frames(120);
		assertTrue(m_runner.screen(),m_runner.screen().contains("Enter a nickname:")==false);
		assertEquals("Rosie",c_Account.m_GetUsername());
		assertEquals(t_pic,c_Account.m_GetUserPic());
		// The new nickname is posted with the tournament entry, and the account's sync sends the
		// new nickname and picture.
		boolean t_posted=false;
		boolean t_synced=false;
		for(int t_i=0;t_i<3000 && !(t_posted && t_synced);t_i++){
			m_runner.frames(1);
			synchronized(m_runner.m_server){
				for(String t_request : m_runner.m_server.requests){
					t_posted|=t_request.contains("/potmda?") && t_request.contains("&nm=Rosie&");
					t_synced|=t_request.contains("/upcl?") && t_request.contains("nm=Rosie&pc="+t_pic+"&");
				}
			}
		}
		assertTrue(m_runner.m_server.requests.toString(),t_posted && t_synced);
	}
}
