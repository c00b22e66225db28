package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-game Levels icon (tag 25) opens level select (c_SceneSelectLevel) on the current
 * set. A locked level there stays shut; tapping another set opens its levels, and an unlocked one
 * starts. Recrossed as a veteran level, a level with no word for the bonus keeps all its words,
 * and one with a word that never crosses keeps its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		GameRunner.savePlayer(-1,1,2,6);
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void levelSelectOpensUnlockedLevelsOnly() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.screen(),m_runner.tapText("LEVEL 7"));
		m_runner.frames(300);
		m_runner.tapText("redx");
		m_runner.frames(60);
		assertTrue(m_runner.tapText("icon_levels"));
		m_runner.frames(120);
		String t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"SEED\" tag 340"));
		assertTrue(t_screen,t_screen.contains("label \"SPROUT\" tag 340"));
		assertTrue(t_screen,t_screen.contains("label \"8\" tag 460"));

		assertTrue(m_runner.tapText("8"));
		m_runner.frames(120);
		assertNotNull(m_runner.screen(),m_runner.scene(c_SceneSelectLevel.class));

		c_BaseNode t_seed=m_runner.scene(c_SceneSelectLevel.class).m_groupNodes.p_Get8(0).p_GetMNode(311,true).p_GetMButton(320,true);
		float[] t_at=GameRunner.center(t_seed);
		m_runner.tapAt(t_at[0],t_at[1]);
		m_runner.frames(120);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"2\" tag 460"));
		assertTrue(m_runner.tapText("2"));
		m_runner.frames(300);
		t_screen=m_runner.screen();
		assertTrue(t_screen,t_screen.contains("label \"LEVEL 2\" tag 30"));
		assertTrue(t_screen,t_screen.contains("crossword ____ ___ ___ ___"));

		// ROSE ORES ORE SORE has no word longer than three letters and shorter than the longest.
		c_GameLevel t_veteran=c_WordCrosser.m_ReCrossWords(c_GameLevels.m_GetSet(0).p_GetLevel2(0),true);
		assertEquals(4,t_veteran.m_Words.p_Length());
		assertFalse(t_veteran.p_IsBonusLevel());

		// PIT shares no letter with ROSE, ORES and ORE: the layout stops, and the level is as it was.
		c_GameLevel t_apart=new c_GameLevel().m_GameLevel_new4();
		t_apart.p_Clone(c_GameLevels.m_GetSet(0).p_GetLevel2(0));
		t_apart.m_Words.p_Set(3,"PIT");
		c_StringEnStack t_words=t_apart.m_Words;
		Thread t_layout=new Thread(()->c_WordCrosser.m_ReCrossWords(t_apart,false));
		t_layout.setDaemon(true);
		t_layout.start();
		t_layout.join(10000);
		assertFalse(t_layout.isAlive());
		assertSame(t_words,t_apart.m_Words);
	}
}
