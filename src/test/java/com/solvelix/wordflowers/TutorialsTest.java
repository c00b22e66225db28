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
 * The tutorials a new player meets on the first level: the word tutorial walks through two words
 * and closes, the bonus-word tutorial opens on the first bonus word and closes on GOT IT, and a
 * tutorial once done is not shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialsTest {
	GameRunner m_runner=new GameRunner();

	@Before
	public void start() throws Exception {
		m_runner.start();
	}

	@After
	public void stop(){
		m_runner.stop();
	}

	@Test
	public void firstLevelTutorialsCloseAndAreNotShownAgain() throws Exception {
		m_runner.frames(900);
		assertTrue(m_runner.screen(),m_runner.screen().contains("Swipe the word ROSE"));
		m_runner.swipe("ROSE");
		m_runner.frames(120);
		assertTrue(m_runner.screen(),m_runner.screen().contains("Now add the word ORES"));
		m_runner.swipe("ORES");
		m_runner.frames(120);
		assertFalse(m_runner.screen(),m_runner.screen().contains("scene tutorial"));
		assertEquals(0,c_AppData.m_NeedTutorial(0));

		// the first bonus word opens the extra-word tutorial, GOT IT closes it
		m_runner.swipe("ROE");
		m_runner.frames(120);
		assertTrue(m_runner.screen(),m_runner.screen().contains("scene tutorial extra"));
		assertTrue(m_runner.tapText("GOT IT"));
		m_runner.frames(60);
		assertFalse(m_runner.screen(),m_runner.screen().contains("scene tutorial"));
		assertEquals(0,c_AppData.m_NeedTutorial(2));

		// done, so the next bonus word does not bring it back
		m_runner.swipe("ROES");
		m_runner.frames(120);
		assertFalse(m_runner.screen(),m_runner.screen().contains("scene tutorial"));
	}
}
