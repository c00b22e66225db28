package com.solvelix.wordflowers;

/**
 * Told by a spine node when one of its animations fires an event or plays to its end.
 */
interface c_SpineEntityCallback{
	int p_OnSpineEvent(c_SpineNode t_node,c_SpineEvent t_event);
	int p_OnSpineAnimationComplete(c_SpineNode t_node,String t_animation);
}
