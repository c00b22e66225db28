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
 * The daily tutorials a player meets on the way through the first daily puzzle, the photo its
 * butterflies unlock, and the daily photo collection opened from the daily puzzle scene.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyCollectionTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		// The remote daily data: one butterfly earns all three stars, and the first photo bucket
		// needs three points, so the last star of the win to land fills it.
		GameRunner.engage("{\"game\":{\"parameters\":{\"dailyPuzzleStars\":\"1,1,1\",\"dailyPuzzleData\":\"3,10,20,20,30,30,40,40\"}}}");
		GameRunner.savePlayer(-1,3,0,12,9,10,11,12,13);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void dailyTutorialsThenThePhotoCollection() throws Exception {
		// a saved player with three sets done, which the daily button needs, on the main menu
		m_runner.frames(900);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene tutorial daily button"));
		assertTrue(m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(300);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene tutorial daily word"));
		assertEquals(0,c_AppData.m_NeedTutorial(10));
		// the daily word tutorial takes only its butterfly word while it is open, so the other
		// words go round again
		c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentDailyLevel();
		for(int t_round=0;t_round<3;t_round++){
			for(int t_i=0;t_i<t_level.m_Words.p_Length();t_i++){
				c_SceneGame t_game=m_runner.scene(c_SceneGame.class);
				String t_word=t_level.m_Words.p_Get8(t_i);
				if(t_game!=null && !t_game.p_Game2().p_Finished() && !t_game.p_Game2().p_WordPlayed(t_word)){
					m_runner.swipe(t_word);
					m_runner.frames(90);
				}
			}
		}
		assertEquals(0,c_AppData.m_NeedTutorial(9));
		m_runner.frames(1000);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene tutorial daily rewards"));
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(60);
		// the win's three stars unlocked the first photo, and the next bucket's meter shows at once
		assertEquals(1,c_Account.m_GetItem(13));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("\"0/17\" tag 285"));

		assertTrue(m_runner.tapText("icon_gallery"));
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene daily collection"));
		assertTrue(t_screen,t_screen.contains("1/48 photos"));
		assertTrue(m_runner.tapText("redx"));
		m_runner.frames(60);
		assertFalse(m_runner.screen(),m_runner.screen().contains("scene daily collection"));
		// with a photo in the collection, the daily puzzle scene shows the collection tutorial
		m_runner.back();
		m_runner.frames(200);
		assertTrue(m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(200);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("Browse your photo collection here!"));
	}
}
