package com.solvelix.wordflowers;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solvelix.wordflowers.server.GameServerStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the game from its launcher activity under Robolectric, with the game-server stand-in on
 * this machine. It plays the GL thread's part (the renderer's surface calls, then one draw a
 * frame while the main looper's clock moves a frame on), sends input as real touch and key
 * events on the game view, and describes what is on screen. It holds no game logic.
 */
class GameRunner {
	static final int WIDTH=640;
	static final int HEIGHT=1136;
	static final long FRAME_MS=16;

	GameServerStandIn m_server;
	ActivityController<MonkeyGame> m_controller;
	BBAndroidGame m_game;

	/**
	 * With -Dstate=FILE the game starts on the saved state in FILE, if there is one, and leaves its
	 * saved state there when it stops: the app's own save, as a restart of the app finds it.
	 */
	static String statePath(){
		String t_path=System.getProperty("state","");
		return t_path.length()!=0?t_path:null;
	}

	/**
	 * Sets up the analytics engagement stand-in's campaigns (the -Dengage=FILE file) for the next
	 * start.
	 */
	static void engage(String t_campaigns) throws java.io.IOException {
		java.nio.file.Path t_file=java.nio.file.Files.createTempFile("engage",".json");
		java.nio.file.Files.write(t_file,t_campaigns.getBytes("UTF-8"));
		System.setProperty("wordflowers.engage",t_file.toString());
	}

	/**
	 * The app's own save for a player with some coins (-1 keeps the default) at a set and level,
	 * with the levels before it done (item 50) and every tutorial behind them but those pending.
	 */
	static void savePlayer(int t_coins,int t_set,int t_level,int t_levelsDone,int... t_pending){
		c_AppData.m_Reset();
		StringBuilder t_s=new StringBuilder("{\"v\":1,\"it\":[");
		for(int t_i=0;t_i<c_AppData.m_items.length;t_i++){
			int t_value=t_i==0 && t_coins>=0?t_coins:t_i==50?t_levelsDone:c_AppData.m_items[t_i];
			t_s.append(t_i==0?"":",").append(t_value);
		}
		t_s.append("],\"tu\":[");
		for(int t_i=0;t_i<c_AppData.m_TUTORIAL_COUNT;t_i++){
			boolean t_needed=false;
			for(int t_p : t_pending){
				t_needed|=t_p==t_i;
			}
			t_s.append(t_i==0?"":",").append(t_needed?1:0);
		}
		t_s.append("],\"pl\":{\"su\":").append(t_set).append(",\"lu\":").append(t_level).append("}}");
		prefs().edit().putString(".monkeystate",t_s.toString()).commit();
	}

	static android.content.SharedPreferences prefs(){
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("MonkeyGame",android.content.Context.MODE_PRIVATE);
	}

	void start() throws Exception {
		java.nio.file.Path t_state=statePath()!=null?java.nio.file.Paths.get(statePath()):null;
		if(t_state!=null && java.nio.file.Files.exists(t_state)){
			prefs().edit().putString(".monkeystate",new String(java.nio.file.Files.readAllBytes(t_state),"UTF-8")).commit();
		}
		m_server=GameServerStandIn.startForGame();
		java.nio.file.Path t_accounts=t_state!=null?java.nio.file.Paths.get(statePath()+".server"):null;
		if(t_accounts!=null && java.nio.file.Files.exists(t_accounts)){
			m_server.loadAccounts(new String(java.nio.file.Files.readAllBytes(t_accounts),"UTF-8"));
		}
		m_controller=Robolectric.buildActivity(MonkeyGame.class).setup();
		m_game=BBAndroidGame.AndroidGame();
		m_game.onSurfaceCreated(null,null);
		m_game.onSurfaceChanged(null,WIDTH,HEIGHT);
	}

	/**
	 * Ends the activity like a closed app; the saved state stays for the next start, and the
	 * server's accounts beside it (FILE.server), as the server keeps them over a restart.
	 */
	void stop(){
		m_controller.pause().stop().destroy();
		m_server.stop();
		if(statePath()!=null){
			try{
				java.nio.file.Files.write(java.nio.file.Paths.get(statePath()),prefs().getString(".monkeystate","").getBytes("UTF-8"));
				java.nio.file.Files.write(java.nio.file.Paths.get(statePath()+".server"),m_server.accountsJson().getBytes("UTF-8"));
			}catch(Exception t_e){
				throw new RuntimeException(t_e);
			}
		}
	}

	/**
	 * One frame. Requests to the server run on real threads, so each frame also gives them a
	 * moment of real time.
	 */
	void frame() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(FRAME_MS,TimeUnit.MILLISECONDS);
		m_game.onDrawFrame(null);
		Thread.sleep(1);
	}

	void frames(int t_count) throws InterruptedException {
		for(int t_i=0;t_i<t_count;t_i++){
			frame();
		}
	}

	void touch(int t_action,float t_x,float t_y){
		long t_now=SystemClock.uptimeMillis();
		MotionEvent t_event=MotionEvent.obtain(t_now,t_now,t_action,t_x,t_y,0);
		m_game.GetGameView().dispatchTouchEvent(t_event);
		t_event.recycle();
	}

	void tapAt(float t_x,float t_y) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN,t_x,t_y);
		frames(2);
		touch(MotionEvent.ACTION_UP,t_x,t_y);
		frames(2);
	}

	/**
	 * Taps the topmost visible button or label showing the text (case is ignored).
	 */
	boolean tapText(String t_text) throws InterruptedException {
		for(c_Scene t_scene : scenesTopFirst()){
			c_BaseNode t_node=find(t_scene.m_sceneNode,t_text);
			if(t_node!=null){
				float[] t_c=center(t_node);
				tapAt(t_c[0],t_c[1]);
				return true;
			}
			float[] t_link=findLink(t_scene.m_sceneNode,t_text);
			if(t_link!=null){
				tapAt(t_link[0],t_link[1]);
				return true;
			}
		}
		return false;
	}

	/**
	 * A new player's first level, which ends on the win dialog.
	 */
	void playFirstLevel() throws Exception {
		frames(900);
		swipe("ROSE");
		swipe("ORES");
		swipe("ORE");
		frames(60);
		tapText("GOT IT");
		swipe("SORE");
		frames(700);
	}

	/**
	 * The first level with two bonus words (2 coins each), up to the double-bonus offer.
	 */
	void playToTheDoubleBonusOffer() throws Exception {
		m_server.putRemoteConfig("doubleBonusCoins",new JSONObject("{\"enabled\":true,\"multiplier\":2,\"minBonusWords\":1}"));
		frames(900);
		swipe("ROSE");
		swipe("ORES");
		swipe("ROE");
		frames(60);
		tapText("GOT IT");
		swipe("ROES");
		swipe("ORE");
		swipe("SORE");
		frames(300);
		String t_screen=screen();
		assertTrue(t_screen,t_screen.contains("DOUBLE YOUR REWARD?"));
		assertTrue(t_screen,t_screen.contains("label \"+8\""));
	}

	/**
	 * Plays the puzzle's words until it is won, each time the word the butterfly sits on when
	 * there is one (the daily word tutorial takes only that word while it is open).
	 */
	void playDaily() throws Exception {
		for(int t_turn=0;t_turn<20;t_turn++){
			c_SceneGame t_game=scene(c_SceneGame.class);
			if(t_game==null || t_game.p_Game2().p_Finished()){
				return;
			}
			c_NodeGameWords t_words=t_game.p_GetMGameWords(200,true);
			String t_next="";
			for(int t_i=0;t_i<t_words.p_GetNumGameWordNodes();t_i++){
				c_NodeGameWord t_word=t_words.p_GetGameWordNode2(t_i);
				if(!t_word.p_GetRevealed() && (t_next.length()==0 || t_word.p_HasBounty())){
					t_next=t_word.p_Word();
					if(t_word.p_HasBounty()){
						break;
					}
				}
			}
			swipe(t_next);
			frames(90);
			// the tutorial that follows the first butterfly waits for GOT IT
			if(screen().contains("scene tutorial daily game")){
				tapText("GOT IT");
				frames(30);
			}
		}
	}

	/**
	 * Drags across the board's letters in the order given, each letter used once.
	 */
	boolean swipe(String t_letters) throws InterruptedException {
		c_NodeGameBoard t_board=board();
		if(t_board==null){
			return false;
		}
		List<c_LabelNode> t_used=new ArrayList<c_LabelNode>();
		List<float[]> t_points=new ArrayList<float[]>();
		for(char t_ch : t_letters.toUpperCase().toCharArray()){
			c_LabelNode t_found=null;
			for(int t_i=0;t_i<t_board.m_letterNodes.p_Length();t_i++){
				c_LabelNode t_label=t_board.m_letterNodes.p_Get8(t_i);
				if(!t_used.contains(t_label) && t_label.p_Text().equalsIgnoreCase(String.valueOf(t_ch))){
					t_found=t_label;
					break;
				}
			}
			if(t_found==null){
				return false;
			}
			t_used.add(t_found);
			t_points.add(center(t_found));
		}
		float[] t_first=t_points.get(0);
		touch(MotionEvent.ACTION_DOWN,t_first[0],t_first[1]);
		frame();
		float[] t_last=t_first;
		for(float[] t_p : t_points){
			for(int t_step=1;t_step<=4;t_step++){
				float t_f=t_step/4.0f;
				touch(MotionEvent.ACTION_MOVE,t_last[0]+(t_p[0]-t_last[0])*t_f,t_last[1]+(t_p[1]-t_last[1])*t_f);
				frame();
			}
			t_last=t_p;
		}
		touch(MotionEvent.ACTION_UP,t_last[0],t_last[1]);
		frames(2);
		return true;
	}

	void back() throws InterruptedException {
		m_game.GetGameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		frame();
		m_game.GetGameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		frames(2);
	}

	void type(String t_text) throws InterruptedException {
		long t_now=SystemClock.uptimeMillis();
		m_game.GetGameView().dispatchKeyEvent(new KeyEvent(t_now,t_text,0,0));
		frames(2);
	}

	List<c_Scene> scenesTopFirst(){
		List<c_Scene> t_scenes=new ArrayList<c_Scene>(java.util.Arrays.asList(c_EngineApp.m_SortedScenes().p_ToArray()));
		java.util.Collections.reverse(t_scenes);
		List<c_Scene> t_shown=new ArrayList<c_Scene>();
		for(c_Scene t_scene : t_scenes){
			if(!t_scene.p_Destroyed() && t_scene.m_sceneNode!=null && t_scene.m_sceneNode.p_VisibleInTree()){
				t_shown.add(t_scene);
			}
		}
		return t_shown;
	}

	/**
	 * The topmost scene on screen of the class, or null.
	 */
	<T> T scene(Class<T> t_class){
		for(c_Scene t_scene : scenesTopFirst()){
			if(t_class.isInstance(t_scene)){
				return t_class.cast(t_scene);
			}
		}
		return null;
	}

	c_NodeGameBoard board(){
		for(c_Scene t_scene : scenesTopFirst()){
			c_BaseNode t_found=findType(t_scene.m_sceneNode,c_NodeGameBoard.class);
			if(t_found!=null){
				return (c_NodeGameBoard)t_found;
			}
		}
		return null;
	}

	static c_BaseNode findType(c_BaseNode t_node,Class<?> t_class){
		if(t_node==null || !t_node.p_VisibleInTree()){
			return null;
		}
		if(t_class.isInstance(t_node)){
			return t_node;
		}
		for(int t_i=t_node.m_children.p_Length()-1;t_i>=0;t_i--){
			c_BaseNode t_found=findType(t_node.m_children.p_Get8(t_i),t_class);
			if(t_found!=null){
				return t_found;
			}
		}
		return null;
	}

	/**
	 * Where the topmost visible link of that name lies on screen, or null.
	 */
	static float[] findLink(c_BaseNode t_node,String t_name){
		if(t_node==null || !t_node.p_VisibleInTree()){
			return null;
		}
		if(t_node instanceof c_LabelNode && ((c_LabelNode)t_node).m_hasLinks){
			float[] t_at=links((c_LabelNode)t_node).get(t_name);
			if(t_at!=null){
				return t_at;
			}
		}
		for(int t_i=t_node.m_children.p_Length()-1;t_i>=0;t_i--){
			float[] t_found=findLink(t_node.m_children.p_Get8(t_i),t_name);
			if(t_found!=null){
				return t_found;
			}
		}
		return null;
	}

	static c_BaseNode find(c_BaseNode t_node,String t_text){
		if(t_node==null || !t_node.p_VisibleInTree()){
			return null;
		}
		for(int t_i=t_node.m_children.p_Length()-1;t_i>=0;t_i--){
			c_BaseNode t_found=find(t_node.m_children.p_Get8(t_i),t_text);
			if(t_found!=null){
				return t_found;
			}
		}
		if(text(t_node).equalsIgnoreCase(t_text) && t_node.m_alpha>0.0f){
			return t_node;
		}
		return null;
	}

	/**
	 * Where a label's links lie on screen, by name: the middle of each link's first line, found by
	 * asking the label which link lies under each point of its box.
	 */
	static java.util.Map<String,float[]> links(c_LabelNode t_label){
		java.util.Map<String,float[]> t_links=new java.util.LinkedHashMap<String,float[]>();
		java.util.Map<String,float[]> t_first=new java.util.HashMap<String,float[]>();
		for(float t_y=0.0f;t_y<t_label.m_height;t_y+=4.0f){
			for(float t_x=0.0f;t_x<t_label.m_width;t_x+=4.0f){
				String t_name=t_label.p_RenderLines(2,t_x,t_y);
				if(t_name==null){
					continue;
				}
				float[] t_f=t_first.get(t_name);
				if(t_f==null){
					t_first.put(t_name,t_f=new float[]{t_x,t_y,t_x});
				}
				if(t_y==t_f[1]){
					t_f[2]=t_x;
				}
			}
		}
		for(java.util.Map.Entry<String,float[]> t_e : t_first.entrySet()){
			float[] t_f=t_e.getValue();
			t_links.put(t_e.getKey(),point(t_label,(t_f[0]+t_f[2])*0.5f,t_f[1]+4.0f));
		}
		return t_links;
	}

	/**
	 * What a node shows as text: a label's text, or a button's image name (or its first child
	 * image's) when it has no label.
	 */
	static String text(c_BaseNode t_node){
		if(t_node instanceof c_LabelNode){
			return ((c_LabelNode)t_node).p_PlainText();
		}
		if(t_node instanceof c_ButtonNode){
			String t_name=((c_ButtonNode)t_node).p_ImageName();
			// a button drawn by its child images (the piggy bank) shows the first one's name
			for(int t_i=0;t_name.length()==0 && t_i<t_node.p_ChildCount();t_i++){
				if(t_node.p_GetChild(t_i) instanceof c_ImageNode){
					t_name=((c_ImageNode)t_node.p_GetChild(t_i)).p_ImageName();
				}
			}
			return t_name;
		}
		return "";
	}

	static float[] center(c_BaseNode t_node){
		return point(t_node,t_node.m_width*0.5f,t_node.m_height*0.5f);
	}

	/**
	 * The screen point of a point in the node's box.
	 */
	static float[] point(c_BaseNode t_node,float t_w,float t_h){
		t_node.m_renderNode.p_VerifyMatrix();
		float[] t_m=t_node.m_renderNode.p_RenderMatrix();
		return new float[]{t_m[4]+t_m[0]*t_w+t_m[2]*t_h+(float)c_EngineApp.m_DeviceLeftOffset,t_m[5]+t_m[1]*t_w+t_m[3]*t_h+(float)c_EngineApp.m_DeviceTopOffset};
	}

	/**
	 * The scenes on screen, top first, each with its visible labels and buttons, then the coins,
	 * level and stars the player has.
	 */
	String screen(){
		StringBuilder t_out=new StringBuilder();
		for(c_Scene t_scene : scenesTopFirst()){
			t_out.append("scene ").append(t_scene.p_Name()).append(" (").append(t_scene.getClass().getSimpleName()).append(")\n");
			describe(t_scene.m_sceneNode,t_out);
			c_BaseNode t_words=findType(t_scene.m_sceneNode,c_NodeGameWords.class);
			if(t_words!=null){
				t_out.append("  crossword");
				c_NodeGameWords t_grid=(c_NodeGameWords)t_words;
				for(int t_i=0;t_i<t_grid.p_GetNumGameWordNodes();t_i++){
					c_NodeGameWord t_word=t_grid.p_GetGameWordNode2(t_i);
					t_out.append(" ").append(t_word.p_GetRevealed()?t_word.p_Word():t_word.p_Word().replaceAll(".","_"));
				}
				t_out.append("\n");
			}
		}
		t_out.append("coins ").append(c_AppData.m_GetItem(0));
		c_GameLevel t_level=c_AppData.m_Player2().p_GetCurrentLevel();
		if(t_level!=null){
			t_out.append("  level ").append(t_level.m_GameId);
		}
		t_out.append("  stars ").append(c_AppData.m_GetItem(139)).append("\n");
		return t_out.toString();
	}

	static void describe(c_BaseNode t_node,StringBuilder t_out){
		if(t_node==null || !t_node.m_visible || t_node.m_destroyed){
			return;
		}
		String t_text=text(t_node);
		if(t_text.length()!=0 && t_node.m_alpha>0.0f){
			float[] t_c=center(t_node);
			String t_kind=t_node instanceof c_ButtonNode?"button":"label";
			t_out.append("  ").append(t_kind).append(" \"").append(t_text.replace("\n","\\n")).append("\" tag ").append(t_node.m_tag).append(" at ").append((int)t_c[0]).append(",").append((int)t_c[1]).append("\n");
			if(t_node instanceof c_LabelNode && ((c_LabelNode)t_node).m_hasLinks){
				for(java.util.Map.Entry<String,float[]> t_link : links((c_LabelNode)t_node).entrySet()){
					t_out.append("    link \"").append(t_link.getKey()).append("\" at ").append((int)t_link.getValue()[0]).append(",").append((int)t_link.getValue()[1]).append("\n");
				}
			}
		}
		for(c_BaseNode t_child : t_node.m_children.p_ToArray()){
			describe(t_child,t_out);
		}
	}
}
