package com.solvelix.wordflowers;

/**
 * A one-line text entry shown through a label child. A tap (or p_SetFocus) gives it the focus and
 * the keyboard; keys then add the characters allowed (all when no set is given) up to the
 * maximum length, backspace deletes, and Enter ends the entry: the focus goes and the node action
 * is sent with the text. Losing the focus without accepting puts back the text it had before.
 * Keys reach it through p_OnKeyboardInput while it has the focus.
 */
class c_InputNode extends c_BaseNode{
	c_LabelNode m_label=null;
	String m_text="";
	String m_textBefore="";
	String m_validCharacters="";
	int m_maxLength=0;
	boolean m_enter=false;
	float m_blink=.0f;
	public final c_InputNode m_InputNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(12);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_InputNode().m_InputNode_new(12);
	}
	/**
	 * The text's look as a label: font, size, colour, shadow, justify and wrap.
	 */
	public static c_InputNode m_CreateInputNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel,String t_text,String t_fontName,float t_fontSize,int t_color,int t_shadow,int t_justify,boolean t_wrap){
		c_InputNode t_node=bb_std_lang.as(c_InputNode.class,m_GetFromPool());
		t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
		t_node.m_text=t_text;
		t_node.m_label=c_LabelNode.m_CreateLabelNode(t_node,0,0.0f,0.0f,t_node.p_Width(),t_node.p_Height(),t_text,t_fontName,t_fontSize,t_color,t_shadow<0?0:t_shadow,t_justify,t_wrap,true,null);
		t_node.p_CanParseTouch2(true);
		return t_node;
	}
	public final String p_Text(){
		return m_text;
	}
	public final int p_Text2(String t_text){
		m_text=t_text;
		p_ShowText();
		return 0;
	}
	public final int p_ValidCharacters2(String t_chars){
		m_validCharacters=t_chars;
		return 0;
	}
	/**
	 * 0 means no limit.
	 */
	public final int p_MaxLength2(int t_length){
		m_maxLength=t_length;
		return 0;
	}
	public final boolean p_HaveFocus(){
		return c_BaseNode.m_GetFocus()==this;
	}
	public final int p_SetFocus(){
		if(p_HaveFocus()){
			return 0;
		}
		c_BaseNode.m_SetFocus(this);
		m_textBefore=m_text;
		m_blink=.0f;
		bb_input.g_EnableKeyboard();
		p_ShowText();
		return 0;
	}
	/**
	 * True once after Enter ended an entry.
	 */
	public final boolean p_Enter(){
		boolean t_enter=m_enter;
		m_enter=false;
		return t_enter;
	}
	@Override
	public final int p_OnFocusLost(boolean t_accept){
		bb_input.g_DisableKeyboard();
		if(!t_accept){
			m_text=m_textBefore;
		}
		p_ShowText();
		return 0;
	}
	/**
	 * One key: "enter" (or CR/LF) ends the entry, "backspace" (or BS/DEL) deletes the last
	 * character, and a single allowed character is added. False when the node has no focus.
	 */
	public final boolean p_OnKeyboardInput(String t_key){
		if(!p_HaveFocus()){
			return false;
		}
		if(t_key.compareTo("enter")==0 || t_key.compareTo("\r")==0 || t_key.compareTo("\n")==0){
			m_enter=true;
			c_BaseNode.m_ReleaseFocus(true);
			p_SendNodeAction(c_EventData.m_Create4(m_text),p_UserEventData());
			return true;
		}
		if(t_key.compareTo("backspace")==0 || t_key.compareTo("\b")==0 || t_key.compareTo("\u007f")==0){
			if(m_text.length()>0){
				m_text=m_text.substring(0,m_text.length()-1);
				p_ShowText();
			}
			return true;
		}
		if(t_key.length()!=1 || t_key.charAt(0)<32){
			return true;
		}
		if(m_validCharacters.length()!=0 && m_validCharacters.indexOf(t_key)==-1){
			return true;
		}
		if(m_maxLength>0 && m_text.length()>=m_maxLength){
			return true;
		}
		m_text=m_text+t_key;
		p_ShowText();
		return true;
	}
	/**
	 * With the focus a cursor blinks after the text.
	 */
	final int p_ShowText(){
		if(m_label==null || m_label.p_Destroyed()){
			return 0;
		}
		if(p_HaveFocus() && m_blink<0.5f){
			m_label.p_Text2(m_text+"|");
		}else{
			m_label.p_Text2(m_text);
		}
		return 0;
	}
	@Override
	public final int p_OnUpdate2(float t_elapsed){
		if(p_HaveFocus()){
			m_blink+=t_elapsed;
			if(m_blink>=1.0f){
				m_blink-=1.0f;
			}
			p_ShowText();
		}
		return 0;
	}
	@Override
	public final int p_OnTouchUp(float t_x,float t_y){
		if(p_Inside(t_x,t_y,0.0f,0.0f,-99999.0f,-99999.0f)){
			p_SetFocus();
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		if(m_label!=null && !m_label.p_Destroyed()){
			m_label.p_SetSize(p_Width(),p_Height());
		}
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		if(p_HaveFocus()){
			c_BaseNode.m_focusNode=null;
			bb_input.g_DisableKeyboard();
		}
		m_label=null;
		m_text="";
		m_textBefore="";
		m_validCharacters="";
		m_maxLength=0;
		m_enter=false;
		m_blink=.0f;
		return 0;
	}
}
