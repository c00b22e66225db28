package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: a finished level opens the win dialog (c_SceneWinDialog), whose button starts the next
 * level; finishing the last level of a set pays the set reward (item 18 coins), and after the very
 * last level "ALL PUZZLES COMPLETED!" (c_SceneCompletionDialog) takes the place of a next level.
 */
@RunWith(RobolectricTestRunner.class)
public class Job08WinTest {
	GameRunner m_runner=new GameRunner();

	/**
	 * The app's own save for a player at a set and level, with the levels before it done (item
	 * 50) and the tutorials behind them.
	 */
	static void savePlayer(int t_set,int t_level,int t_levelsDone){
		c_AppData.m_Reset();
		StringBuilder t_s=new StringBuilder("{\"v\":1,\"it\":[");
		for(int t_i=0;t_i<c_AppData.m_items.length;t_i++){
			int t_value=t_i==50?t_levelsDone:c_AppData.m_items[t_i];
			t_s.append(t_i==0?"":",").append(t_value);
		}
		t_s.append("],\"tu\":[");
		for(int t_i=0;t_i<c_AppData.m_TUTORIAL_COUNT;t_i++){
			t_s.append(t_i==0?"0":",0");
		}
		t_s.append("],\"pl\":{\"su\":").append(t_set).append(",\"lu\":").append(t_level).append("}}");
		RuntimeEnvironment.getApplication().getSharedPreferences("MonkeyGame",android.content.Context.MODE_PRIVATE).edit().putString(".monkeystate",t_s.toString()).commit();
	}

	@After
	public void stop(){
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
		savePlayer(5,2,22);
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
