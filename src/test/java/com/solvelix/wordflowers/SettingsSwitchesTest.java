package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings dialog's music, sound and notification switches: each tap turns its switch off
 * (the music stops at once), and the switches are in the save the app writes when it goes to the background, which the next
 * start reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsSwitchesTest {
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

	/**
	 * The switches are buttons with the same image, told apart by their tags.
	 */
	static c_BaseNode button(c_BaseNode t_node,int t_tag){
		if(t_node==null || !t_node.p_VisibleInTree()){
			return null;
		}
		if(t_node instanceof c_ButtonNode && t_node.m_tag==t_tag){
			return t_node;
		}
		for(c_BaseNode t_child : t_node.m_children.p_ToArray()){
			c_BaseNode t_found=button(t_child,t_tag);
			if(t_found!=null){
				return t_found;
			}
		}
		return null;
	}

	void tapSwitch(int t_tag) throws Exception {
		c_BaseNode t_switch=button(m_runner.scenesTopFirst().get(0).m_sceneNode,t_tag);
		assertNotNull(t_switch);
		float[] t_c=GameRunner.center(t_switch);
		m_runner.tapAt(t_c[0],t_c[1]);
		m_runner.frames(30);
	}

	@Test
	public void switchesTurnOffAndAreSaved() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.tapText("icon_settings"));
		m_runner.frames(60);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"ON\" tag 51"));
		assertTrue(t_screen,t_screen.contains("label \"ON\" tag 41"));
		assertTrue(t_screen,t_screen.contains("label \"ON\" tag 61"));
		assertEquals("music_menu",c_SoundManager.m_music);
		tapSwitch(50);
		// The menu music stops at once.
		assertEquals("",c_SoundManager.m_music);
		tapSwitch(40);
		tapSwitch(60);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"OFF\" tag 52"));
		assertTrue(t_screen,t_screen.contains("label \"OFF\" tag 42"));
		assertTrue(t_screen,t_screen.contains("label \"OFF\" tag 62"));
		assertTrue(m_runner.tapText("redx"));
		m_runner.frames(60);
		// The app goes to the background: it saves. The next start reads that save.
		m_runner.m_controller.pause();
		String t_save=GameRunner.prefs().getString(".monkeystate","");
		c_AppData.m_Reset();
		assertEquals(1,c_AppData.m_GetItem(8));
		c_AppData.m_LoadFromString(t_save);
		assertEquals(0,c_AppData.m_GetItem(8));
		assertEquals(0,c_AppData.m_GetItem(7));
		assertEquals(0,c_AppData.m_GetItem(4));
	}
}
