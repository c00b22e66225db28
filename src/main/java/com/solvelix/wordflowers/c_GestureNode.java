/*
 * Turns raw touch events on a pooled UI node into gestures and reports them through an event
 * watcher registered under the node's UI id. m_gestureId holds the state. Touch-down sets 1, a
 * move past m_minDelta sets a swipe direction from 4 to 7, and 0.4 s without a state change sets
 * 3. Touch-up on 1 becomes 2 and opens a 0.2 s window. If the window expires, p_OnUpdate2 sends a
 * single tap; a second tap sends 2. Each event carries the hold time and the touch-up point.
 */
package com.solvelix.wordflowers;

class c_GestureNode extends c_BaseNode{
	c_EventWatcher m_handler=null;
	float m_minDelta=.0f;
	int m_gestureId=0;
	float m_holdTimer=.0f;
	float m_touchX=.0f;
	float m_touchY=.0f;
	float m_doubleTapTimer=.0f;
	float m_gestureTouchX=.0f;
	float m_gestureTouchY=.0f;
	/**
	 * Nodes come from pool 33 and are then initialised; initialisation also starts the handler
	 * watching this node's id.
	 */
	public static c_GestureNode m_CreateGestureNode(c_BaseNode parent,int alignment,float _x,float _y,float width,float height,c_EventWatcher handler){
		c_GestureNode node=(c_GestureNode)bb_std_lang.as(c_GestureNode.class,m_GetFromPool());
		node.p_OnCreateGestureNode(parent,alignment,_x,_y,width,height,handler);
		return node;
	}
	public static c_GestureNode m_CreateGestureNode2(c_BaseNode parent,int alignment,c_Panel unionRef,c_EventWatcher handler){
		c_GestureNode node=(c_GestureNode)bb_std_lang.as(c_GestureNode.class,m_GetFromPool());
		node.p_OnCreateGestureNode2(parent,alignment,unionRef,handler);
		return node;
	}
	public static Object m_GetFromPool(){
		c_Stack8 a=c_ObjectPool.m_GetPool(33);
		if(a.p_Length()>0){
			return a.p_Pop();
		}
		return (new c_GestureNode()).m_GestureNode_new(33);
	}
	public final c_GestureNode m_GestureNode_new(int poolType) {
		super.m_BaseNode_new(poolType);
		return this;
	}
	/**
	 * Repeating the current state is a no-op and keeps the timer. Any other state except 3
	 * restarts the hold timer, and entering 2 opens the 0.2 s double-tap window.
	 */
	public final int p_GestureId(int value){
		if(m_gestureId==value){
			return 0;
		}
		m_gestureId=value;
		if(value!=3){
			m_holdTimer=.0f;
		}
		if(value==2){
			m_doubleTapTimer=.2f;
		}
		return 0;
	}
	public final int p_OnCreateGestureNode(c_BaseNode parent,int alignment,float _x,float _y,float width,float height,c_EventWatcher handler){
		super.p_OnCreate2(parent,alignment,_x,_y,width,height,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		m_handler=handler;
		if(m_handler!=null){
			m_handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		p_CanParseTouch2(true);
		// The movement threshold is one eighth of an inch in display pixels, for example 40 px at
		// 320 PPI.
		m_minDelta=c_EngineApp.m_DisplayPPI()*0.125f;
		return 0;
	}
	public final int p_OnCreateGestureNode2(c_BaseNode parent,int alignment,c_Panel unionRef,c_EventWatcher handler){
		super.p_OnCreate3(parent,alignment,unionRef,.0f,.0f,1.0f,1.0f,.0f,0,1.0f,16777215);
		m_handler=handler;
		if(m_handler!=null){
			m_handler.p_WatchEvent(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		p_CanParseTouch2(true);
		m_minDelta=c_EngineApp.m_DisplayPPI()*0.125f;
		return 0;
	}
	public final int p_OnDestroy(){
		if(m_handler!=null){
			// Stops watching the same id that creation registered, before the handler reference is
			// dropped.
			m_handler.p_WatchEventStop(bb_uiid.g_UIId(100,p_UniqueId()));
		}
		m_handler=null;
		m_gestureId=0;
		m_holdTimer=.0f;
		m_touchX=.0f;
		m_touchY=.0f;
		return 0;
	}
	public final int p_OnTouchCancel(){
		super.p_OnTouchCancel();
		p_GestureId(0);
		return 0;
	}
	public final int p_OnTouchDown(float _x,float _y){
		m_touchX=_x;
		m_touchY=_y;
		p_Touched2(true);
		// A touch-down during the double-tap window keeps state 2, so the following touch-up sends
		// gesture 2 instead of starting a new tap.
		if(m_gestureId!=2){
			p_GestureId(1);
		}
		return 0;
	}
	public final int p_OnTouchMove(float _x,float _y){
		float dx=_x-m_touchX;
		float dy=_y-m_touchY;
		// Distance is |dx|+|dy| from the last recorded point, which moves only once the threshold
		// is crossed, so slow drags add up. Example: minDelta 40, dx -30, dy 15 gives 45,
		// horizontal wins, and dx is negative, so the state is 6.
		if(bb_math.g_Abs2(dx)+bb_math.g_Abs2(dy)>=m_minDelta){
			m_touchX=_x;
			m_touchY=_y;
			// Swipe direction follows the dominant axis
			if(bb_math.g_Abs2(dx)>bb_math.g_Abs2(dy)){
				if(dx<0.0f){
					p_GestureId(6);
				}else{
					p_GestureId(7);
				}
			}else{
				if(dy<0.0f){
					p_GestureId(4);
				}else{
					p_GestureId(5);
				}
			}
		}
		return 0;
	}
	public final int p_OnTouchUp(float _x,float _y){
		m_gestureTouchX=_x;
		m_gestureTouchY=_y;
		// A first tap is not reported here. It waits in state 2 until p_OnUpdate2 sends it as a
		// single tap or the next touch-up sends a double tap.
		if(m_gestureId==1){
			p_GestureId(2);
			return 1;
		}
		// A hold released outside the node's bounds is dropped without an event.
		if(m_gestureId==3 && !p_Inside(_x,_y,.0f,.0f,-99999.0f,-99999.0f)){
			p_GestureId(0);
			return 0;
		}
		p_SendGestureEvent(m_gestureId);
		p_GestureId(0);
		return 1;
	}
	public final int p_OnTouchable(boolean _set){
		if(!_set){
			p_TouchCancel();
		}
		return 0;
	}
	public final int p_OnUpdate2(float deltaTime){
		m_holdTimer+=deltaTime;
		// This runs on every update, so any state other than 3 becomes 3 once 0.4 s pass without a
		// state change.
		if(m_gestureId!=3 && m_holdTimer>=0.4f){
			p_GestureId(3);
		}
		if(m_doubleTapTimer>.0f){
			if(m_gestureId==2){
				m_doubleTapTimer-=deltaTime;
				// No second tap in time: report a single tap
				if(m_doubleTapTimer<=.0f){
					p_SendGestureEvent(1);
					p_GestureId(0);
				}
			}else{
				// Leaving state 2, for example by swiping, cancels the pending single tap.
				m_doubleTapTimer=.0f;
			}
		}
		return 0;
	}
	public final int p_SendGestureEvent(int gestureId){
		if(m_handler!=null && gestureId!=0){
			c_EventData parent=p_UserEventData();
			c_EventData ed=c_EventData.m_Create2(gestureId);
			// The event's float is the elapsed hold time and its vector is the touch-up point;
			// gesture id 0 is never sent.
			ed.p_SetFloat(m_holdTimer);
			c_Vector v=(new c_Vector()).m_Vector_new(m_gestureTouchX,m_gestureTouchY);
			ed.p_SetVector2(v);
			c_EventManager.m_CallEvent(bb_uiid.g_UIId(100,p_UniqueId()),c_EventData.m_Create2(p_Tag()),ed,parent);
		}
		return 0;
	}
	public final boolean p_TouchCheck(float _x,float _y){
		if(!p_Touchable()){
			return false;
		}
		// Once touched, the node keeps accepting touches even outside its bounds.
		if(p_Touched()){
			return true;
		}
		return p_Inside(_x,_y,.0f,.0f,-99999.0f,-99999.0f);
	}
}
