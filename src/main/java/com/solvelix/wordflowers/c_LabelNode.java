package com.solvelix.wordflowers;

/**
 * Text in a bitmap font (by font id and size through c_FontManager) laid out in the node's box.
 * Justify flags: 1 left, 2 right (both: lines spread to the full width, the last line left), 4
 * top; otherwise centred. With wrap the text breaks at spaces to the box width; with shrink it is
 * scaled down until it fits the box. A label made with no height takes the height of its text
 * (auto height); with auto width the width follows the text (up to the auto width target when one
 * is set). The shadow is drawn that many font pixels down and right, in black at half alpha.
 *
 * Markup in the text: {$RRGGBB} starts a colour and {$} ends it; {@name} starts a link and {@}
 * ends it, and inside one tag #RRGGBB gives a colour and U1 an underline (as in
 * {#00FFFF @site U1}). A tap on a link sends the node action with the link's name.
 */
class c_LabelNode extends c_BaseNode{
	String m_text="";
	String m_fontName="";
	float m_fontSize=.0f;
	int m_shadow=0;
	int m_justify=0;
	boolean m_wrap=false;
	boolean m_shrink=false;
	boolean m_smartNameShrink=false;
	boolean m_singleCentered=false;
	boolean m_scaleWithScreen=true;
	boolean m_autoHeight=false;
	boolean m_autoWidth=false;
	float m_autoWidthTarget=.0f;
	String m_delayedText="";
	c_FontItem m_fontItem=null;
	String m_plain="";
	int[] m_charColors=new int[0];
	String[] m_charLinks=new String[0];
	boolean[] m_charUnderline=new boolean[0];
	boolean m_hasLinks=false;
	// Start and end of each line in the plain text, in pairs.
	c_EnStack2 m_lines=new c_EnStack2().m_EnStack_new();
	float[] m_lineWidths=new float[0];
	float m_scale=1.0f;
	float m_textWidth=.0f;
	float m_textHeight=.0f;
	boolean m_layoutDirty=true;
	c_FontDrawInfo m_drawInfo=new c_FontDrawInfo().m_FontDrawInfo_new();
	static final int m_TIMER_DELAYED_TEXT=-7001;
	public final c_LabelNode m_LabelNode_new(int t_poolId){
		super.m_BaseNode_new(t_poolId);
		return this;
	}
	public static Object m_GetFromPool(){
		c_Stack8 t_pool=c_ObjectPool.m_GetPool(4);
		if(t_pool.p_Length()>0){
			return t_pool.p_Pop();
		}
		return new c_LabelNode().m_LabelNode_new(4);
	}
	/**
	 * t_shadow is the shadow offset; t_wrap breaks lines at the box width and t_shrink scales the
	 * text down to fit. A given panel becomes the node's managed panel.
	 */
	public static c_LabelNode m_CreateLabelNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height,String t_text,String t_fontName,float t_fontSize,int t_color,int t_shadow,int t_justify,boolean t_wrap,boolean t_shrink,c_Panel t_panel){
		c_LabelNode t_node=bb_std_lang.as(c_LabelNode.class,m_GetFromPool());
		if(t_panel!=null){
			t_node.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,t_color);
			t_node.p_Color2(t_color);
		}else{
			t_node.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,t_color);
		}
		t_node.m_fontName=t_fontName;
		t_node.m_fontSize=t_fontSize;
		t_node.m_shadow=t_shadow;
		t_node.m_justify=t_justify;
		t_node.m_wrap=t_wrap;
		t_node.m_shrink=t_shrink;
		t_node.m_autoHeight=t_node.p_Height()==0.0f;
		t_node.m_text=t_text;
		t_node.p_ParseMarkup();
		t_node.m_layoutDirty=true;
		t_node.p_Layout();
		return t_node;
	}
	// ---- settings ----
	public final String p_Text(){
		return m_text;
	}
	/**
	 * The text as shown, without its markup.
	 */
	public final String p_PlainText(){
		return m_plain;
	}
	public final int p_Text2(String t_text){
		if(m_text.compareTo(t_text)==0){
			return 0;
		}
		m_text=t_text;
		p_ParseMarkup();
		p_Relayout();
		return 0;
	}
	/**
	 * Shows t_text after t_delay seconds; a later call replaces a text still waiting.
	 */
	public final int p_SetTextWithDelay(String t_text,float t_delay){
		if(t_delay<=0.0f){
			m_delayedText=t_text;
			p_Text2(t_text);
			return 0;
		}
		m_delayedText=t_text;
		p_SetTimer2(m_TIMER_DELAYED_TEXT,t_delay);
		return 0;
	}
	@Override
	public final int p_OnTimer(int t_id){
		if(t_id==m_TIMER_DELAYED_TEXT){
			p_Text2(m_delayedText);
		}
		return 0;
	}
	public final String p_FontName(){
		return m_fontName;
	}
	public final int p_FontName2(String t_fontName){
		m_fontName=t_fontName;
		m_fontItem=null;
		p_Relayout();
		return 0;
	}
	public final float p_FontSize(){
		return m_fontSize;
	}
	public final int p_FontSize2(float t_size){
		m_fontSize=t_size;
		m_fontItem=null;
		p_Relayout();
		return 0;
	}
	public final int p_Shadow2(int t_shadow){
		m_shadow=t_shadow;
		return 0;
	}
	/**
	 * With it the font size is for the 640x960 layout and follows the screen scale; without it
	 * the size is in node units.
	 */
	public final int p_ScaleWithScreen(boolean t_scale){
		m_scaleWithScreen=t_scale;
		m_fontItem=null;
		p_Relayout();
		return 0;
	}
	/**
	 * One line, centred both ways, never wrapped.
	 */
	public final int p_SingleCenteredTextMode(boolean t_single){
		m_singleCentered=t_single;
		p_Relayout();
		return 0;
	}
	/**
	 * A name too wide for the box is scaled down to its width (height is not checked).
	 */
	public final int p_SmartNameShrink2(boolean t_shrink){
		m_smartNameShrink=t_shrink;
		p_Relayout();
		return 0;
	}
	public final int p_AutoHeight2(boolean t_auto){
		m_autoHeight=t_auto;
		p_Relayout();
		return 0;
	}
	public final int p_AutoWidth2(boolean t_auto){
		m_autoWidth=t_auto;
		p_Relayout();
		return 0;
	}
	public final int p_AutoWidthTarget2(float t_width){
		m_autoWidthTarget=t_width;
		p_Relayout();
		return 0;
	}
	/**
	 * The width of the widest line as drawn, in the node's units.
	 */
	public final float p_TextWidth(){
		p_Layout();
		return m_textWidth;
	}
	public final float p_TextHeight(){
		p_Layout();
		return m_textHeight;
	}
	// ---- markup ----
	/**
	 * Splits the text into the plain characters shown and, per character, its colour (-1: the
	 * node's), link and underline.
	 */
	final int p_ParseMarkup(){
		StringBuilder t_plain=new StringBuilder();
		c_EnStack2 t_colors=new c_EnStack2().m_EnStack_new();
		c_Stack t_links=new c_Stack().m_Stack_new();
		c_EnStack62 t_underlines=new c_EnStack62().m_EnStack_new();
		int t_color=-1;
		String t_link=null;
		boolean t_underline=false;
		m_hasLinks=false;
		int t_i=0;
		while(t_i<m_text.length()){
			char t_c=m_text.charAt(t_i);
			if(t_c=='{' && t_i+1<m_text.length()){
				char t_k=m_text.charAt(t_i+1);
				int t_close=m_text.indexOf('}',t_i);
				if((t_k=='$' || t_k=='@' || t_k=='#') && t_close!=-1){
					String[] t_tokens=m_text.substring(t_i+1,t_close).split(" ");
					for(int t_t=0;t_t<t_tokens.length;t_t=t_t+1){
						String t_token=t_tokens[t_t];
						if(t_token.length()==0){
							continue;
						}
						char t_kind=t_token.charAt(0);
						if(t_kind=='$' || t_kind=='#'){
							t_color=t_token.length()>1?m_Hex(t_token.substring(1)):-1;
						}else if(t_kind=='@'){
							if(t_token.length()>1){
								t_link=t_token.substring(1);
								m_hasLinks=true;
							}else{
								t_link=null;
								t_color=-1;
								t_underline=false;
							}
						}else if(t_token.compareTo("U1")==0){
							t_underline=true;
						}else if(t_token.compareTo("U0")==0){
							t_underline=false;
						}
					}
					t_i=t_close+1;
					continue;
				}
			}
			t_plain.append(t_c);
			t_colors.p_Push11(t_color);
			t_links.p_Push(t_link);
			t_underlines.p_Push583(t_underline);
			t_i+=1;
		}
		m_plain=t_plain.toString();
		int t_n=m_plain.length();
		m_charColors=new int[t_n];
		m_charLinks=new String[t_n];
		m_charUnderline=new boolean[t_n];
		for(int t_j=0;t_j<t_n;t_j=t_j+1){
			m_charColors[t_j]=t_colors.p_Get8(t_j);
			m_charLinks[t_j]=t_links.p_Get8(t_j);
			m_charUnderline[t_j]=t_underlines.p_Get8(t_j);
		}
		if(m_hasLinks){
			p_CanParseTouch2(true);
		}
		return 0;
	}
	/**
	 * Hex digits, with an optional sign, to the low 24 bits; -1 unless the text is a hex number
	 * that fits an int (as Integer.parseInt(t_hex,16) reads it).
	 */
	static int m_Hex(String t_hex){
		if(!c_Util.m_IsLongText(t_hex,16)){
			return -1;
		}
		long t_value=Long.parseLong(t_hex,16);
		if(t_value<Integer.MIN_VALUE || t_value>Integer.MAX_VALUE){
			return -1;
		}
		return (int)t_value&16777215;
	}
	// ---- layout ----
	final int p_Relayout(){
		m_layoutDirty=true;
		p_Layout();
		return 0;
	}
	final c_EnBitmapFont p_Font(){
		if(m_fontItem==null && m_fontName.length()!=0){
			m_fontItem=c_FontManager.m_GetFontItem(m_fontName,p_ScreenFontSize());
		}
		if(m_fontItem==null){
			return null;
		}
		return m_fontItem.m_font;
	}
	/**
	 * Font pixels to node units for the font size.
	 */
	final float p_BaseScale(c_EnBitmapFont t_font){
		float t_fontPixels=(float)t_font.p_Size();
		if(t_fontPixels<=0.0f){
			t_fontPixels=(float)t_font.p_LineHeight();
		}
		if(t_fontPixels<=0.0f){
			return 1.0f;
		}
		return p_ScreenFontSize()/t_fontPixels;
	}
	/**
	 * The font size in node units: layout sizes are screen units, so a label that scales with
	 * the screen has its size given for the 640x960 layout.
	 */
	final float p_ScreenFontSize(){
		if(m_scaleWithScreen){
			return m_fontSize*c_EngineApp.m_GetScreenScale();
		}
		return m_fontSize;
	}
	final String p_Part(int t_start,int t_end){
		return m_plain.substring(t_start,t_end);
	}
	/**
	 * Lines are ranges of the plain text.
	 */
	final int p_Layout(){
		if(!m_layoutDirty || p_Destroyed()){
			return 0;
		}
		m_layoutDirty=false;
		m_lines.p_Clear();
		c_EnBitmapFont t_font=p_Font();
		if(t_font==null){
			m_lineWidths=new float[0];
			m_textWidth=.0f;
			m_textHeight=.0f;
			return 0;
		}
		float t_scale=p_BaseScale(t_font);
		float t_boxWidth=p_Width();
		if(m_autoWidth){
			t_boxWidth=m_autoWidthTarget;
		}
		boolean t_wrap=m_wrap && !m_singleCentered && t_boxWidth>0.0f;
		int t_start=0;
		while(true){
			int t_end=m_singleCentered?-1:m_plain.indexOf('\n',t_start);
			if(t_end==-1){
				t_end=m_plain.length();
			}
			if(t_wrap){
				p_WrapInto(t_font,t_start,t_end,t_boxWidth/t_scale);
			}else{
				m_lines.p_Push11(t_start);
				m_lines.p_Push11(t_end);
			}
			if(t_end>=m_plain.length()){
				break;
			}
			t_start=t_end+1;
		}
		float t_lineHeight=(float)t_font.p_LineHeight();
		float t_widest=0.0f;
		int t_lineCount=m_lines.p_Length()/2;
		m_lineWidths=new float[t_lineCount];
		for(int t_l=0;t_l<t_lineCount;t_l=t_l+1){
			m_lineWidths[t_l]=t_font.p_TextWidth(p_Part(m_lines.p_Get8(t_l*2),m_lines.p_Get8(t_l*2+1)).replace('\n',' '));
			if(m_lineWidths[t_l]>t_widest){
				t_widest=m_lineWidths[t_l];
			}
		}
		float t_height=(float)t_lineCount*t_lineHeight+(float)(t_lineCount-1)*t_font.m_yKerning;
		if(m_shrink || m_smartNameShrink){
			if(!m_autoWidth && t_widest*t_scale>p_Width() && t_widest>0.0f && p_Width()>0.0f){
				t_scale=p_Width()/t_widest;
			}
			if(m_shrink && !m_autoHeight && t_height*t_scale>p_Height() && t_height>0.0f && p_Height()>0.0f){
				t_scale=Math.min(t_scale,p_Height()/t_height);
			}
		}
		m_scale=t_scale;
		m_textWidth=t_widest*t_scale;
		m_textHeight=t_height*t_scale;
		if(m_autoWidth){
			p_Width2(m_textWidth);
		}
		if(m_autoHeight){
			p_Height2(m_textHeight);
		}
		return 0;
	}
	/**
	 * Greedy word wrap of the plain text from t_start to t_end at t_maxWidth font pixels; a word
	 * wider than the line gets a line of its own.
	 */
	final int p_WrapInto(c_EnBitmapFont t_font,int t_start,int t_end,float t_maxWidth){
		int t_lineStart=t_start;
		int t_lastBreak=-1;
		int t_i=t_start;
		while(t_i<=t_end){
			if(t_i==t_end || m_plain.charAt(t_i)==' '){
				if(t_lastBreak!=-1 && t_font.p_TextWidth(p_Part(t_lineStart,t_i))>t_maxWidth){
					m_lines.p_Push11(t_lineStart);
					m_lines.p_Push11(t_lastBreak);
					t_lineStart=t_lastBreak+1;
					t_lastBreak=-1;
					continue;
				}
				t_lastBreak=t_i;
			}
			t_i+=1;
		}
		m_lines.p_Push11(t_lineStart);
		m_lines.p_Push11(t_end);
		return 0;
	}
	// ---- drawing ----
	/**
	 * t_mode 0 draws; 1 collects the glyph boxes into m_drawInfo; 2 finds the link at (t_px,t_py)
	 * in screen space.
	 */
	final String p_RenderLines(int t_mode,float t_px,float t_py){
		p_Layout();
		c_EnBitmapFont t_font=p_Font();
		if(t_font==null || m_lines.p_IsEmpty()){
			return null;
		}
		float t_scale=m_scale;
		float t_lineHeight=((float)t_font.p_LineHeight()+t_font.m_yKerning)*t_scale;
		float t_y=0.0f;
		boolean t_top=(m_justify&4)!=0 && !m_singleCentered;
		if(!t_top){
			t_y=(p_Height()-m_textHeight)*0.5f;
		}
		boolean t_left=(m_justify&1)!=0 && !m_singleCentered;
		boolean t_right=(m_justify&2)!=0 && !m_singleCentered;
		int t_lineCount=m_lines.p_Length()/2;
		for(int t_l=0;t_l<t_lineCount;t_l=t_l+1){
			int t_lineStart=m_lines.p_Get8(t_l*2);
			int t_lineEnd=m_lines.p_Get8(t_l*2+1);
			float t_width=m_lineWidths[t_l]*t_scale;
			boolean t_spread=t_left && t_right && t_l<t_lineCount-1 && p_Part(t_lineStart,t_lineEnd).indexOf(' ')!=-1;
			String t_found=null;
			if(t_spread){
				t_found=p_DrawSpread(t_font,t_lineStart,t_lineEnd,t_y,t_scale,t_mode,t_px,t_py);
			}else{
				float t_x=(p_Width()-t_width)*0.5f;
				if(t_left){
					t_x=0.0f;
				}else if(t_right){
					t_x=p_Width()-t_width;
				}
				t_found=p_DrawRange(t_font,t_lineStart,t_lineEnd,t_x,t_y,t_scale,t_mode,t_px,t_py);
			}
			if(t_found!=null){
				return t_found;
			}
			t_y+=t_lineHeight;
		}
		return null;
	}
	/**
	 * Draws the plain text from t_start to t_end at t_x, a run of equal colour, link and underline
	 * at a time.
	 */
	final String p_DrawRange(c_EnBitmapFont t_font,int t_start,int t_end,float t_x,float t_y,float t_scale,int t_mode,float t_px,float t_py){
		int t_run=t_start;
		while(t_run<t_end){
			int t_runEnd=t_run+1;
			while(t_runEnd<t_end && m_charColors[t_runEnd]==m_charColors[t_run] && m_charLinks[t_runEnd]==m_charLinks[t_run] && m_charUnderline[t_runEnd]==m_charUnderline[t_run]){
				t_runEnd+=1;
			}
			String t_text=p_Part(t_run,t_runEnd).replace('\n',' ');
			float t_w=t_font.p_TextWidth(t_text)*t_scale;
			if(t_mode==1){
				c_FontDrawInfo t_info=new c_FontDrawInfo().m_FontDrawInfo_new();
				t_font.p_GetDrawLocs(t_text,t_x,t_y,t_scale,t_info);
				for(int t_i=0;t_i<t_info.p_Length();t_i=t_i+1){
					c_FontDrawParameters t_p=t_info.p_Get8(t_i);
					m_drawInfo.p_Add(t_p.m_x,t_p.m_y,t_p.m_width,t_p.m_height);
				}
			}else if(t_mode==2){
				if(m_charLinks[t_run]!=null){
					float t_h=(float)t_font.p_LineHeight()*t_scale;
					if(t_px>=t_x && t_px<=t_x+t_w && t_py>=t_y && t_py<=t_y+t_h){
						return m_charLinks[t_run];
					}
				}
			}else{
				p_DrawRun(t_font,t_text,t_x,t_y,t_w,t_scale,m_charColors[t_run],m_charUnderline[t_run]);
			}
			t_x+=t_w;
			t_run=t_runEnd;
		}
		return null;
	}
	final int p_DrawRun(c_EnBitmapFont t_font,String t_text,float t_x,float t_y,float t_w,float t_scale,int t_color,boolean t_underline){
		float[] t_base=bb_graphics_wrappedmojo2.g_GetColor();
		float t_r=t_base[0];
		float t_g=t_base[1];
		float t_b=t_base[2];
		float t_alpha=bb_graphics_wrappedmojo2.g_GetAlpha();
		if(m_shadow>0){
			bb_graphics_wrappedmojo2.g_SetColor(0.0f,0.0f,0.0f);
			bb_graphics_wrappedmojo2.g_SetAlpha(t_alpha*0.5f);
			t_font.p_DrawText(t_text,t_x+(float)m_shadow*t_scale,t_y+(float)m_shadow*t_scale,t_scale);
			bb_graphics_wrappedmojo2.g_SetAlpha(t_alpha);
		}
		if(t_color!=-1){
			bb_graphics_wrappedmojo2.g_SetColor((float)(t_color>>16&255),(float)(t_color>>8&255),(float)(t_color&255));
		}else{
			bb_graphics_wrappedmojo2.g_SetColor(t_r,t_g,t_b);
		}
		t_font.p_DrawText(t_text,t_x,t_y,t_scale);
		if(t_underline){
			float t_thick=Math.max(1.0f,m_fontSize*0.06f);
			bb_graphics_wrappedmojo2.g_DrawRect(t_x,t_y+(float)t_font.p_Base()*t_scale+t_thick,t_w,t_thick);
		}
		bb_graphics_wrappedmojo2.g_SetColor(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * Fully justified line: the spare width goes evenly between the words.
	 */
	final String p_DrawSpread(c_EnBitmapFont t_font,int t_start,int t_end,float t_y,float t_scale,int t_mode,float t_px,float t_py){
		// Start and end of each word, in pairs.
		c_EnStack2 t_words=new c_EnStack2().m_EnStack_new();
		int t_wordStart=t_start;
		for(int t_i=t_start;t_i<=t_end;t_i=t_i+1){
			if(t_i==t_end || m_plain.charAt(t_i)==' '){
				if(t_i>t_wordStart){
					t_words.p_Push11(t_wordStart);
					t_words.p_Push11(t_i);
				}
				t_wordStart=t_i+1;
			}
		}
		int t_wordCount=t_words.p_Length()/2;
		float t_wordsWidth=0.0f;
		for(int t_w=0;t_w<t_wordCount;t_w=t_w+1){
			t_wordsWidth+=t_font.p_TextWidth(p_Part(t_words.p_Get8(t_w*2),t_words.p_Get8(t_w*2+1)))*t_scale;
		}
		float t_gap=0.0f;
		if(t_wordCount>1){
			t_gap=(p_Width()-t_wordsWidth)/(float)(t_wordCount-1);
		}
		float t_x=0.0f;
		for(int t_w2=0;t_w2<t_wordCount;t_w2=t_w2+1){
			int t_wordStart2=t_words.p_Get8(t_w2*2);
			int t_wordEnd=t_words.p_Get8(t_w2*2+1);
			String t_found=p_DrawRange(t_font,t_wordStart2,t_wordEnd,t_x,t_y,t_scale,t_mode,t_px,t_py);
			if(t_found!=null){
				return t_found;
			}
			t_x+=t_font.p_TextWidth(p_Part(t_wordStart2,t_wordEnd))*t_scale+t_gap;
		}
		return null;
	}
	@Override
	public final int p_OnRender(){
		p_RenderLines(0,0.0f,0.0f);
		return 0;
	}
	/**
	 * The screen boxes of the characters as they are drawn now.
	 */
	public final c_FontDrawInfo p_GetDrawLocs(){
		m_drawInfo.p_Clear();
		p_RenderNode().p_VerifyMatrix();
		bb_graphics_wrappedmojo2.g_PushMatrix();
		bb_graphics_wrappedmojo2.g_SetMatrix(p_RenderNode().p_RenderMatrix());
		p_RenderLines(1,0.0f,0.0f);
		bb_graphics_wrappedmojo2.g_PopMatrix();
		return m_drawInfo;
	}
	/**
	 * A tap on a link sends its name.
	 */
	@Override
	public final int p_OnTouchUp(float t_x,float t_y){
		if(!m_hasLinks){
			return 0;
		}
		float[] t_local=p_ScreenToLocal(t_x,t_y);
		if(t_local==null){
			return 0;
		}
		String t_link=p_RenderLines(2,t_local[0],t_local[1]);
		if(t_link!=null){
			p_SendNodeAction(c_EventData.m_Create4(t_link),p_UserEventData());
		}
		return 0;
	}
	@Override
	public final int p_OnResize(){
		m_fontItem=null;
		p_Relayout();
		return 0;
	}
	@Override
	public final int p_Width2(float t_width){
		super.p_Width2(t_width);
		if(!m_autoWidth){
			m_layoutDirty=true;
		}
		return 0;
	}
	@Override
	public final int p_Height2(float t_height){
		super.p_Height2(t_height);
		if(!m_autoHeight){
			m_layoutDirty=true;
		}
		return 0;
	}
	@Override
	public final int p_SetSize(float t_width,float t_height){
		super.p_SetSize(t_width,t_height);
		m_layoutDirty=true;
		return 0;
	}
	@Override
	public final int p_OnDestroy(){
		m_text="";
		m_fontName="";
		m_fontSize=.0f;
		m_shadow=0;
		m_justify=0;
		m_wrap=false;
		m_shrink=false;
		m_smartNameShrink=false;
		m_singleCentered=false;
		m_scaleWithScreen=true;
		m_autoHeight=false;
		m_autoWidth=false;
		m_autoWidthTarget=.0f;
		m_delayedText="";
		m_fontItem=null;
		m_plain="";
		m_charColors=new int[0];
		m_charLinks=new String[0];
		m_charUnderline=new boolean[0];
		m_hasLinks=false;
		m_lines.p_Clear();
		m_lineWidths=new float[0];
		m_scale=1.0f;
		m_textWidth=.0f;
		m_textHeight=.0f;
		m_layoutDirty=true;
		return 0;
	}
}
