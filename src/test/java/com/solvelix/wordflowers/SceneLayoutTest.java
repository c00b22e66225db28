package com.solvelix.wordflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * A scene's panel layout becomes its node tree: the floating label that c_AppScene describes in
 * panels is built into nodes that the scene's lookups find by tag, laid out for the screen.
 */
public class SceneLayoutTest {
	@Before
	public void setUp(){
		bb_init.g_Init();
		bb_app.g__devWidth=720;
		bb_app.g__devHeight=1280;
		c_FontManager.m_Create();
	}

	@Test
	public void floatingLabelPanelsBecomeNodesFoundByTag(){
		c_AppScene t_scene=new c_AppScene().m_AppScene_new2();
		// Anchor 30 centres the label on the screen; the helper adds screen scaling.
		t_scene.p_AddFloatingLabelPanel(t_scene.p_PortraitPanel(),0.0f,0.0f,270.0f,42.0f,30,50,"","hdr",42.0f,16777215,0,false);
		t_scene.p_AutoGenScene();

		c_BaseNode t_filler=t_scene.p_GetMNode(50,true);
		t_scene.p_SetupFloatingLabel(t_filler,"Well done");

		assertEquals("Well done",t_filler.p_GetMLabel(110,true).p_Text());
		assertEquals("Well done",t_filler.p_GetMLabel(100,true).p_Text());
		// The shadow copy sits 3 layout units below the label: 3.375 screen units at 720 wide.
		assertEquals(3.375f,t_filler.p_GetMLabel(100,true).p_Y()-t_filler.p_GetMLabel(110,true).p_Y(),0.001f);
		// Centred on a 720x1280 screen: the absolute position is the box's corner.
		assertEquals(360.0f,t_filler.p_AbsoluteX()+t_filler.p_AbsoluteWidth()*0.5f,0.001f);
		assertEquals(640.0f,t_filler.p_AbsoluteY()+t_filler.p_AbsoluteHeight()*0.5f,0.001f);
	}

	/**
	 * A fade out that the scene starts on its label runs with the scene's frames and, once its
	 * time is up, leaves the label hidden with no action left.
	 */
	@Test
	public void fadeOutCompletesWithTheSceneFrames(){
		c_AppScene t_scene=new c_AppScene().m_AppScene_new2();
		t_scene.p_AddFloatingLabelPanel(t_scene.p_PortraitPanel(),0.0f,0.0f,270.0f,42.0f,30,50,"","hdr",42.0f,16777215,0,false);
		t_scene.p_AutoGenScene();
		c_BaseNode t_filler=t_scene.p_GetMNode(50,true);
		t_filler.p_FadeOut(0.25f,false,false,0);
		t_scene.p_Update(0.1f);
		assertTrue(t_filler.p_HasActions(0,true));
		assertTrue(t_filler.p_Visible2());
		for(int t_i=0;t_i<3;t_i++){
			t_scene.p_Update(0.1f);
		}
		assertFalse(t_filler.p_HasActions(0,true));
		assertFalse(t_filler.p_Visible2());
	}
}
