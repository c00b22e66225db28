package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily puzzle's progress lives on the game's server too: the next day, a restarted app (a new
 * process, with the saved state the first left) finds the photo and the day's points as they were,
 * so the photo's bucket starts no second time.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRestartTest {
	GameRunner m_runner=new GameRunner();
	TimeZone m_zone=TimeZone.getDefault();

	@After
	public void restoreZone(){
		TimeZone.setDefault(m_zone);
		System.clearProperty("state");
	}

	/** Plays the script with the README's runner in a new process, the device in the time zone. */
	static String restartAndPlay(String t_script,Path t_state,String t_zone) throws Exception {
		Path t_file=Files.createTempFile("play",".txt");
		Files.write(t_file,t_script.getBytes("UTF-8"));
		ProcessBuilder t_pb=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","-cp",System.getProperty("java.class.path"),
			"-Drobolectric.usePreinstrumentedJars=false","--add-opens","java.base/java.io=ALL-UNNAMED",
			"-Dplay="+t_file,"-Dstate="+t_state,"-Dwordflowers.engage="+System.getProperty("wordflowers.engage"),
			"org.junit.runner.JUnitCore",Play.class.getName());
		t_pb.environment().put("TZ",t_zone);
		t_pb.redirectErrorStream(true);
		Process t_process=t_pb.start();
		String t_out=new String(t_process.getInputStream().readAllBytes(),"UTF-8");
		assertEquals(t_out,0,t_process.waitFor());
		return t_out.substring(t_out.lastIndexOf("> screen"));
	}

	@Test
	public void photoAndPointsSurviveARestartTheNextDay() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
		// the first photo bucket needs one point
		GameRunner.engage("{\"game\":{\"parameters\":{\"dailyPuzzleData\":\"1,10,20,20,30,30,40,40\"}}}");
		GameRunner.savePlayer(-1,3,0,12);
		Path t_state=Files.createTempFile("player",".json");
		Files.delete(t_state);
		System.setProperty("state",t_state.toString());
		m_runner.start();
		m_runner.frames(900);
		assertTrue(m_runner.tapText("DAILY PUZZLE"));
		m_runner.frames(300);
		m_runner.playDaily();
		m_runner.frames(1000);
		assertEquals(1,c_Account.m_GetItem(13));
		m_runner.stop();

		String t_screen=restartAndPlay("wait 900\ntap 318 768\nwait 100\ntap COLLECT\nwait 200\ntap DAILY PUZZLE\nwait 300\nback\nwait 200\ntap icon_gallery\nwait 120\nscreen\n",t_state,"Etc/GMT-12");
		assertTrue(t_screen,t_screen.contains("1/48 photos"));
		// the first bucket's one point is not asked for again
		assertFalse(t_screen,t_screen.contains("label \"0/1\""));
	}
}
