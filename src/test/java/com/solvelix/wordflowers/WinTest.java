package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.mediation.ads.MaxInterstitialAd;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A finished level opens the win dialog (c_SceneWinDialog), whose button starts the next
 * level; finishing the last level of a set pays the set reward (item 18 coins), and after the very
 * last level "ALL PUZZLES COMPLETED!" (c_SceneCompletionDialog) takes the place of a next level.
 * The first win is due an interstitial ad, which fails to show: the game goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class WinTest {
	GameRunner m_runner=new GameRunner();

	@After
	public void stop(){
		MaxInterstitialAd.failShows=false;
		m_runner.stop();
	}

	void play(String... t_words) throws Exception {
		for(String t_word : t_words){
			assertTrue(t_word,m_runner.swipe(t_word));
			m_runner.frames(60);
		}
	}

	/**
	 * One run covers both ends of the dialog, as the game keeps its state in statics.
	 */
	@Test
	public void theWinDialogLeadsToTheNextLevelAndTheLastLevelEndsTheCampaign() throws Exception {
		GameRunner.savePlayer(-1,5,2,22);
		// Two levels won since the last ad (item 27), so the next win shows an interstitial.
		JSONObject t_state=new JSONObject(GameRunner.prefs().getString(".monkeystate",""));
		t_state.getJSONArray("it").put(27,2);
		GameRunner.prefs().edit().putString(".monkeystate",t_state.toString()).commit();
		MaxInterstitialAd.failShows=true;
		m_runner.start();
		m_runner.frames(900);
		assertTrue(m_runner.screen(),m_runner.tapText("LEVEL 23"));
		m_runner.frames(300);
		m_runner.tapText("redx");
		m_runner.frames(60);
		play("DINNER","DIE","RID","NINE","INN","END");
		m_runner.frames(500);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene win dialog"));
		assertTrue(t_screen,m_runner.tapText("LEVEL 24"));
		m_runner.frames(300);
		m_runner.tapText("redx");
		m_runner.frames(60);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"LEVEL 24\" tag 30"));

		int t_coins=c_AppData.m_GetItem(0);
		play("SEASON","SEA","SANE","SON","ONE","ONES");
		m_runner.frames(500);
		assertTrue(m_runner.screen(),m_runner.tapText("COLLECT"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("ALL PUZZLES COMPLETED!"));
		assertEquals(t_coins+c_AppData.m_GetItem(18),c_AppData.m_GetItem(0));
		assertTrue(c_AppData.m_CompletedAllLevels());
	}
}
