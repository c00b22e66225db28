package com.solvelix.wordflowers;

/**
 * What the game does with the platform's events; BBGame calls these on the game thread. The
 * app's delegate (c_GameDelegate) overrides them, the base ignores them.
 */
class BBGameDelegate {
	public void StartGame(){
	}
	public void SuspendGame(){
	}
	public void ResumeGame(){
	}
	public void UpdateGame(){
	}
	public void RenderGame(){
	}
	public void KeyEvent(int t_event,int t_data){
	}
	public void MouseEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
	}
	public void TouchEvent(int t_event,int t_data,float t_x,float t_y){
	}
	public void MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
	}
	public void DiscardGraphics(){
	}
	public void FileDropEvent(String t_data){
	}
}
