package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad removal is bought from its row in the store: unpaid the ads stay on, paid they go off, and
 * the win dialog then offers no video to double the bonus-word coins.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		BillingClient.paid=false;
		m_runner.stop();
	}

	/** Taps the buy button on the row whose title is on screen. */
	void tapRow(String t_title) throws Exception {
		java.util.regex.Matcher t_m=java.util.regex.Pattern.compile("label \""+t_title+"\" tag \\d+ at -?\\d+,(-?\\d+)").matcher(m_runner.screen());
		assertTrue(m_runner.screen(),t_m.find());
		m_runner.tapAt(512,Integer.parseInt(t_m.group(1)));
	}

	@Test
	public void removeAdsIsGrantedOnlyWhenPaid() throws Exception {
		m_runner.m_server.putRemoteConfig("doubleBonusCoins",new org.json.JSONObject("{\"enabled\":true,\"multiplier\":2,\"minBonusWords\":1}"));
		m_runner.frames(900);
		for(String t_word : new String[]{"ROSE","ORES","ORE","SORE"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(120);
		}
		m_runner.frames(280);
		assertTrue(m_runner.tapText("icon_store"));
		m_runner.frames(200);
		// The row is below the screen: drag the list up.
		m_runner.touch(MotionEvent.ACTION_DOWN,320,1000);
		for(int t_i=1;t_i<=10;t_i++){
			m_runner.frame();
			m_runner.touch(MotionEvent.ACTION_MOVE,320,1000-t_i*40);
		}
		m_runner.touch(MotionEvent.ACTION_UP,320,600);
		m_runner.frames(60);
		tapRow("REMOVE ADS");
		m_runner.frames(120);
		assertTrue(m_runner.screen().contains("scene store_dialog2"));
		assertEquals(0,c_AppData.m_GetItem(1));
		assertTrue(!c_AppData.m_GetNoAds());

		BillingClient.paid=true;
		tapRow("REMOVE ADS");
		m_runner.frames(200);
		assertEquals(1,c_AppData.m_GetItem(1));
		assertTrue(c_AppData.m_GetNoAds());

		m_runner.back();
		m_runner.frames(120);
		assertTrue(m_runner.tapText("LEVEL 2"));
		m_runner.frames(200);
		assertTrue(m_runner.swipe("TIN"));
		m_runner.frames(60);
		assertTrue(m_runner.tapText("GOT IT"));
		for(String t_word : new String[]{"PINT","TIP","PIN","PIT"}){
			assertTrue(m_runner.swipe(t_word));
			m_runner.frames(120);
		}
		m_runner.frames(300);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene win dialog"));
		assertTrue(t_screen,!t_screen.contains("DOUBLE YOUR REWARD?"));
	}
}
