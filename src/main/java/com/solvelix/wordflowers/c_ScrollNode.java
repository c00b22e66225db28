/*
 * Scrolls a clipped view over its content node by touch. Each frame OnUpdate2 starts a grab,
 * follows a drag, or carries on a fling with friction. Every change of the offsets goes through
 * PlaceContent, which moves the content node to the insets minus the offsets. MaxX and MaxY bound
 * the offsets from the content size set through ContentWidth2 and ContentHeight2. OnDestroy resets
 * the fields to their declared defaults.
 */
package com.solvelix.wordflowers;

/**
 * A clipped view onto a content node that the player drags (vertically and/or horizontally, as
 * made) unless it is non-moveable. The content's size is set by the scene; the view stays within
 * it, flinging on after a drag and slowing down. The four insets are room kept around the
 * content (left, top, right, bottom). c_ListNode is a scroll node that lays out and scrolls its
 * items itself.
 */
class c_ScrollNode extends c_BaseNode{
	/**
	 * Created in CreateScrollNode2 at the insets with the view's own size; the offsets and sizes
	 * below are in the view's unscaled units.
	 */
	c_BaseNode m_content=null;
	boolean m_scrollX=false;
	boolean m_scrollY=true;
	float m_insetLeft=.0f;
	float m_insetTop=.0f;
	float m_insetRight=.0f;
	float m_insetBottom=.0f;
	/**
	 * Scroll offsets: how far the content is moved left and up. OnUpdate2 keeps them within
	 * 0..MaxX and 0..MaxY; the ContentX2 and ContentY2 setters do not.
	 */
	float m_contentX=.0f;
	float m_contentY=.0f;
	float m_contentWidth=.0f;
	float m_contentHeight=.0f;
	/**
	 * Fling speed in units per second, with the same sign as the offsets: a positive speed moves
	 * the content further left or up.
	 */
	float m_speedX=.0f;
	float m_speedY=.0f;
	boolean m_nonMoveable=false;
	boolean m_touching=false;
	boolean m_dragged=false;
	/**
	 * Touch position at grab time, divided by the absolute scale; drags are measured from here
	 * against the offsets saved at the same moment.
	 */
	float m_startX=.0f;
	float m_startY=.0f;
	float m_startContentX=.0f;
	float m_startContentY=.0f;
	float m_lastX=.0f;
	float m_lastY=.0f;
	public final c_ScrollNode m_ScrollNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		// Reuses a node from pool 16 when there is one, else builds one with that pool id.
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(16);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_ScrollNode().m_ScrollNode_new(16);
	}
	public static c_ScrollNode m_CreateScrollNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,float t_insetLeft,float t_insetTop,float t_insetRight,float t_insetBottom,boolean t_scrollX,boolean t_scrollY){
		c_ScrollNode t_node=bb_std_lang.as(c_ScrollNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.m_insetLeft=t_insetLeft;
		t_node.m_insetTop=t_insetTop;
		t_node.m_insetRight=t_insetRight;
		t_node.m_insetBottom=t_insetBottom;
		t_node.m_scrollX=t_scrollX;
		t_node.m_scrollY=t_scrollY;
		t_node.p_SetAutoClip(true,true);
		t_node.p_CanParseTouch2(true);
		// The content node starts with the view's size, but ContentWidth and ContentHeight stay 0.
		// Nothing scrolls until a content size is set above the view size less the insets.
		t_node.m_content=c_BaseNode.m_CreateBaseNode(t_node,0,t_insetLeft,t_insetTop,t_node.p_Width(),t_node.p_Height(),0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		return t_node;
	}
	/**
	 * The node the scrolled content goes under.
	 */
	public final c_BaseNode p_ContentNode(){
		return m_content;
	}
	public final float p_ContentY(){
		return m_contentY;
	}
	public final int p_ContentY2(float t_y){
		m_contentY=t_y;
		p_PlaceContent();
		return 0;
	}
	public final float p_ContentX(){
		return m_contentX;
	}
	public final int p_ContentX2(float t_x){
		m_contentX=t_x;
		p_PlaceContent();
		return 0;
	}
	public final float p_ContentHeight(){
		return m_contentHeight;
	}
	public final int p_ContentHeight2(float t_height){
		m_contentHeight=t_height;
		if(m_content!=null){
			m_content.p_Height2(t_height);
		}
		return 0;
	}
	public final float p_ContentWidth(){
		return m_contentWidth;
	}
	public final int p_ContentWidth2(float t_width){
		m_contentWidth=t_width;
		if(m_content!=null){
			m_content.p_Width2(t_width);
		}
		return 0;
	}
	public int p_NonMoveable(boolean t_nonMoveable){
		m_nonMoveable=t_nonMoveable;
		if(t_nonMoveable){
			m_touching=false;
			m_speedX=.0f;
			m_speedY=.0f;
		}
		return 0;
	}
	final float p_MaxX(){
		return Math.max(0.0f,m_contentWidth+m_insetLeft+m_insetRight-p_Width());
	}
	final float p_MaxY(){
		// Content 1000 high, insets 10 and 10, view 500: offsets may run 0..520. Content smaller
		// than the view gives 0.
		return Math.max(0.0f,m_contentHeight+m_insetTop+m_insetBottom-p_Height());
	}
	final int p_PlaceContent(){
		if(m_content!=null){
			// Inset 10 and offset 50 put the content node at -40, its top scrolled 50 above the
			// inset.
			m_content.p_SetPosition(m_insetLeft-m_contentX,m_insetTop-m_contentY);
		}
		return 0;
	}
	final boolean p_OwnsTouchNode(){
		// True when this node is the engine's touch node or one of its ancestors, so a grab only
		// starts for a touch inside this view's subtree.
		c_BaseNode t_node=c_EngineApp.m_touchNode;
		while(t_node!=null){
			if(t_node==this){
				return true;
			}
			t_node=t_node.p_Parent();
		}
		return false;
	}
	@Override
	public int p_OnUpdate2(float t_elapsed){
		boolean t_down=bb_input.g_TouchDown(0)!=0;
		float t_x=c_EngineApp.m_GetTouchX(0);
		float t_y=c_EngineApp.m_GetTouchY(0);
		float t_sx=p_AbsoluteScaleX();
		float t_sy=p_AbsoluteScaleY();
		// A zero scale would divide by zero below, so it falls back to 1.
		if(t_sx==0.0f){
			t_sx=1.0f;
		}
		if(t_sy==0.0f){
			t_sy=1.0f;
		}
		if(!m_touching){
			// Only a fresh touch (TouchHit) starts a grab, so a finger sliding in from elsewhere
			// does not. A grab also stops any fling.
			if(t_down && bb_input.g_TouchHit(0)!=0 && !m_nonMoveable && p_Touchable() && p_VisibleInTree() && p_Inside(t_x,t_y,0.0f,0.0f,-99999.0f,-99999.0f) && p_OwnsTouchNode()){
				m_touching=true;
				m_dragged=false;
				m_startX=t_x/t_sx;
				m_startY=t_y/t_sy;
				m_lastX=m_startX;
				m_lastY=m_startY;
				m_startContentX=m_contentX;
				m_startContentY=m_contentY;
				m_speedX=.0f;
				m_speedY=.0f;
				p_Touched2(true);
			}else if(m_speedX!=0.0f || m_speedY!=0.0f){
				m_contentX=Math.min(Math.max(m_contentX+m_speedX*t_elapsed,0.0f),p_MaxX());
				m_contentY=Math.min(Math.max(m_contentY+m_speedY*t_elapsed,0.0f),p_MaxY());
				float t_friction=Math.max(0.0f,1.0f-t_elapsed*3.0f);
				m_speedX*=t_friction;
				m_speedY*=t_friction;
				if(Math.abs(m_speedX)<20.0f){
					m_speedX=.0f;
				}
				if(Math.abs(m_speedY)<20.0f){
					m_speedY=.0f;
				}
				p_PlaceContent();
			}
			return 0;
		}
		if(!t_down){
			// Released: the last drag speed is kept, so the next frames fling from it.
			// Touched2(false) is sent unless the engine's touch node is this node itself.
			m_touching=false;
			m_dragged=false;
			if(c_EngineApp.m_touchNode!=this){
				p_Touched2(false);
			}
			return 0;
		}
		float t_lx=t_x/t_sx;
		float t_ly=t_y/t_sy;
		float t_dx=m_scrollX?t_lx-m_startX:0.0f;
		float t_dy=m_scrollY?t_ly-m_startY:0.0f;
		// Up to 10 units on an enabled axis, the touch still belongs to the child under it. Beyond
		// that it becomes a drag, and that child's touch is cancelled so it does not act on
		// release.
		if(!m_dragged && (Math.abs(t_dx)>10.0f || Math.abs(t_dy)>10.0f)){
			m_dragged=true;
			if(p_OwnsTouchNode() && c_EngineApp.m_touchNode!=this){
				c_EngineApp.m_touchNode.p_TouchCancel();
			}
		}
		if(m_dragged){
			if(m_scrollX){
				// The offset follows the finger: grabbed at offset 100 and moved down 30, contentY
				// becomes 70.
				m_contentX=Math.min(Math.max(m_startContentX-t_dx,0.0f),p_MaxX());
			}
			if(m_scrollY){
				m_contentY=Math.min(Math.max(m_startContentY-t_dy,0.0f),p_MaxY());
			}
			if(t_elapsed>0.0f){
				// Speed comes from this frame's move alone: 5 units up in 0.016 s gives 312.5,
				// which carries the offset on after release.
				m_speedX=m_scrollX?-(t_lx-m_lastX)/t_elapsed:0.0f;
				m_speedY=m_scrollY?-(t_ly-m_lastY)/t_elapsed:0.0f;
			}
			p_PlaceContent();
		}
		// Updated on every held frame, before the drag threshold too, so the first drag frame's
		// speed uses only that frame's move.
		m_lastX=t_lx;
		m_lastY=t_ly;
		return 0;
	}
	@Override
	public int p_OnResize(){
		if(m_content!=null && m_contentWidth==0.0f){
			m_content.p_Width2(p_Width());
		}
		return 0;
	}
	@Override
	public int p_OnDestroy(){
		m_content=null;
		m_scrollX=false;
		m_scrollY=true;
		m_insetLeft=.0f;
		m_insetTop=.0f;
		m_insetRight=.0f;
		m_insetBottom=.0f;
		m_contentX=.0f;
		m_contentY=.0f;
		m_contentWidth=.0f;
		m_contentHeight=.0f;
		m_speedX=.0f;
		m_speedY=.0f;
		m_nonMoveable=false;
		m_touching=false;
		m_dragged=false;
		return 0;
	}
}
