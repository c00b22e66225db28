package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new player's first level is played by swiping. Crossword words fill their places; a
 * repeated word, a non-word and a two-letter word are refused (c_Game.p_PlayWord statuses 2 and 6)
 * and fill nothing; the shuffle button moves the letters; the last word finishes the level. A
 * drag cut off by the app going to the background is not played by the next tap.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	GameRunner m_runner=new GameRunner();
	List<Integer> m_statuses=new ArrayList<Integer>();

	@Before
	public void start() throws Exception {
		m_runner.start();
		c_EventWatcher.m_Create(new c_EventParser(){
			public int p_HandleEvent(int t_event,c_EventData t_data,c_EventData t_data2,c_EventData t_data3){
				m_statuses.add(t_data.p_GetInt3());
				return 0;
			}
		}).p_WatchEvent(10009);
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	void play(String t_word) throws Exception {
		assertTrue(t_word,m_runner.swipe(t_word));
		m_runner.frames(60);
	}

	List<String> letterPlaces(){
		List<String> t_places=new ArrayList<String>();
		c_NodeGameBoard t_board=m_runner.board();
		for(int t_i=0;t_i<t_board.m_letterNodes.p_Length();t_i++){
			c_LabelNode t_label=t_board.m_letterNodes.p_Get8(t_i);
			float[] t_c=GameRunner.center(t_label);
			t_places.add(t_label.p_Text()+"@"+(int)t_c[0]+","+(int)t_c[1]);
		}
		java.util.Collections.sort(t_places);
		return t_places;
	}

	float[] letter(String t_text){
		c_NodeGameBoard t_board=m_runner.board();
		for(int t_i=0;t_i<t_board.m_letterNodes.p_Length();t_i++){
			if(t_board.m_letterNodes.p_Get8(t_i).p_Text().equals(t_text)){
				return GameRunner.center(t_board.m_letterNodes.p_Get8(t_i));
			}
		}
		return null;
	}

	@Test
	public void swipedWordsFillTheCrosswordWrongOnesAreRefusedAndTheLastWordWins() throws Exception {
		m_runner.frames(900);
		// The drag over R O S E is cut off by a pause, and the finger lifts in the background; a
		// tap on no letter after it plays nothing.
		float[] t_r=letter("R");
		m_runner.touch(MotionEvent.ACTION_DOWN,t_r[0],t_r[1]);
		m_runner.frames(2);
		for(String t_next : new String[]{"O","S","E"}){
			float[] t_p=letter(t_next);
			m_runner.touch(MotionEvent.ACTION_MOVE,t_p[0],t_p[1]);
			m_runner.frames(2);
		}
		m_runner.m_controller.pause();
		float[] t_e=letter("E");
		m_runner.touch(MotionEvent.ACTION_UP,t_e[0],t_e[1]);
		m_runner.m_controller.resume();
		m_runner.frames(30);
		float[] t_middle=GameRunner.center(m_runner.board());
		m_runner.tapAt(t_middle[0],t_middle[1]);
		m_runner.frames(60);
		assertFalse(m_statuses.toString(),m_statuses.contains(1));
		m_statuses.clear();

		play("ROSE");
		play("ORES");
		assertTrue(m_runner.screen(),m_runner.screen().contains("crossword ROSE ORES ___ ____"));

		play("ROSE");
		play("ROS");
		play("SO");
		assertEquals("[1, 1, 2, 6, 6]",m_statuses.toString());
		assertTrue(m_runner.screen().contains("crossword ROSE ORES ___ ____"));

		List<String> t_before=letterPlaces();
		assertTrue(m_runner.tapText("icon_shuffle"));
		m_runner.frames(60);
		assertNotEquals(t_before,letterPlaces());

		play("ORE");
		play("SORE");
		m_runner.frames(120);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("scene win dialog"));
		assertTrue(t_screen,t_screen.contains("crossword ROSE ORES ORE SORE"));
		assertEquals(2,c_AppData.m_Player2().p_GetCurrentLevel().m_GameId);
	}
}
