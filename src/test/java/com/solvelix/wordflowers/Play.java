/*
 * Reads a script file, named by the system property play, with one command per line. It runs each
 * command on a GameRunner and prints the screen after every step. Blank lines and lines starting
 * with # are skipped; the first word picks the action and the rest of the line is its argument.
 * server() changes what the GameServerStandIn serves and, like play's default case, returns false
 * for a command it does not know.
 */
package com.solvelix.wordflowers;

import com.solvelix.wordflowers.server.GameServerStandIn;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: mvn -q test -Dtest=Play -Dplay=FILE plays the script FILE on the game and
 * prints the screen after each step (see README). Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * The server operator's side: what the game's server stand-in serves from now on.
	 */
	static boolean server(GameServerStandIn t_server,String[] t_args) throws Exception {
		// With no argument t_value is empty, and the commands that parse a number then throw
		// NumberFormatException.
		String t_value=t_args.length>1?t_args[1]:"";
		switch(t_args[0]){
			case "required": t_server.requiredVersion=Integer.parseInt(t_value); return true;
			case "update": t_server.updateVersion=Integer.parseInt(t_value); return true;
			case "clock": t_server.advanceClock(Integer.parseInt(t_value)); return true;
			case "config":
				// The limit of 2 keeps any spaces inside the JSON, as in "config key {\"a\": 1}".
				String[] t_config=t_value.split("\\s+",2);
				t_server.putRemoteConfig(t_config[0],new JSONObject(t_config[1]));
				return true;
			case "item":
				String[] t_item=t_value.split("\\s+");
				for(String t_user : t_server.userIds()){
					t_server.putItem(t_user,Integer.parseInt(t_item[0]),Integer.parseInt(t_item[1]));
				}
				return true;
		}
		return false;
	}

	@Test
	public void play() throws Exception {
		GameRunner t_runner=new GameRunner();
		t_runner.start();
		try{
			for(String t_line : Files.readAllLines(Paths.get(System.getProperty("play")))){
				t_line=t_line.trim();
				if(t_line.length()==0 || t_line.startsWith("#")){
					continue;
				}
				System.out.println("> "+t_line);
				String[] t_words=t_line.split("\\s+",2);
				String t_arg=t_words.length>1?t_words[1]:"";
				boolean t_done=true;
				switch(t_words[0]){
					case "wait": t_runner.frames(Integer.parseInt(t_arg)); break;
					case "tap":
						String[] t_xy=t_arg.split("\\s+");
						// "tap 320 640" taps a point; anything else, such as "tap LEVEL 2" or a
						// negative number, is looked up as text.
						if(t_xy.length==2 && t_xy[0].matches("\\d+") && t_xy[1].matches("\\d+")){
							t_runner.tapAt(Float.parseFloat(t_xy[0]),Float.parseFloat(t_xy[1]));
						}else{
							t_done=t_runner.tapText(t_arg);
						}
						break;
					case "swipe": t_done=t_runner.swipe(t_arg); break;
					case "back": t_runner.back(); break;
					case "pause":
						t_runner.m_controller.pause();
						// The pause lasts real seconds of wall time.
						Thread.sleep(Long.parseLong(t_arg)*1000);
						t_runner.m_controller.resume();
						break;
					case "type": t_runner.type(t_arg); break;
					case "server": t_done=server(t_runner.m_server,t_arg.split("\\s+",2)); break;
					case "screen": break;
					default: t_done=false;
				}
				if(!t_done){
					System.out.println("  (could not do that)");
				}
				System.out.print(t_runner.screen());
			}
		}finally{
			// The runner is stopped even when a step throws.
			t_runner.stop();
		}
	}
}
