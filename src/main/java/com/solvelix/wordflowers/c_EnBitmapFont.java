package com.solvelix.wordflowers;

/**
 * A bitmap font read from an AngelCode BMFont text description (.txt) and its page images:
 *
 *   info face="Name" size=32 ...
 *   common lineHeight=38 base=30 scaleW=256 scaleH=256 pages=1 ...
 *   page id=0 file="name_0.png"
 *   char id=65 x=2 y=2 width=20 height=24 xoffset=0 yoffset=6 xadvance=21 page=0 chnl=15
 *   kerning first=65 second=86 amount=-2
 *
 * Other lines and keys are ignored. Page files are relative to the description's folder. Paths
 * are data paths: "fonts/hdr.txt" is the asset "data/fonts/hdr.txt". Sizes are in font pixels
 * times the scale passed to the drawing calls; text draws with its top-left at x,y on the
 * default canvas, in the current colour and matrix. m_xKerning is added to every advance and
 * m_yKerning between lines; the offset mods move every glyph by that percentage of the line
 * height. p_Override makes a character draw an image instead, fitted to the line height.
 */
class c_EnBitmapFont{
	String m_path="";
	float m_xKerning=.0f;
	float m_yKerning=.0f;
	float m_offsetModX=.0f;
	float m_offsetModY=.0f;
	int m_size=0;
	int m_lineHeight=0;
	int m_base=0;
	c_Image[] m_pages=new c_Image[0];
	c_IntMap400 m_glyphs=new c_IntMap400().m_IntMap_new();
	c_IntEnMap402 m_kernings=new c_IntEnMap402().m_IntEnMap_new();
	c_IntMap401 m_overrides=new c_IntMap401().m_IntMap_new();
	public c_EnBitmapFont(){
	}
	public final c_EnBitmapFont m_EnBitmapFont_new(String t_path,float t_xKerning,float t_yKerning,float t_offsetModX,float t_offsetModY){
		m_path=t_path;
		m_xKerning=t_xKerning;
		m_yKerning=t_yKerning;
		m_offsetModX=t_offsetModX;
		m_offsetModY=t_offsetModY;
		p_Load(bb_app.g_LoadString(t_path));
		return this;
	}
	public final c_EnBitmapFont m_EnBitmapFont_new2(){
		return this;
	}
	public final int p_Load(String t_text){
		String t_folder="";
		int t_slash=m_path.lastIndexOf("/");
		if(t_slash!=-1){
			t_folder=m_path.substring(0,t_slash+1);
		}
		String[] t_lines=t_text.split("\n");
		for(int t_l=0;t_l<t_lines.length;t_l=t_l+1){
			String t_line=t_lines[t_l].trim();
			int t_sp=t_line.indexOf(" ");
			if(t_sp==-1){
				continue;
			}
			String t_tag=t_line.substring(0,t_sp);
			c_StringMap14 t_values=new c_StringMap14().m_StringMap_new();
			m_ParseValues(t_line.substring(t_sp),t_values);
			if(t_tag.compareTo("info")==0){
				m_size=Math.abs(m_Int(t_values,"size"));
			}else if(t_tag.compareTo("common")==0){
				m_lineHeight=m_Int(t_values,"lineHeight");
				m_base=m_Int(t_values,"base");
			}else if(t_tag.compareTo("page")==0){
				int t_id=m_Int(t_values,"id");
				if(t_id>=m_pages.length){
					c_Image[] t_pages=new c_Image[t_id+1];
					System.arraycopy(m_pages,0,t_pages,0,m_pages.length);
					m_pages=t_pages;
				}
				String t_file=t_values.p_Get("file");
				if(t_file!=null){
					m_pages[t_id]=c_Image.m_Load(t_folder+t_file,0.0f,0.0f,1,null);
				}
			}else if(t_tag.compareTo("char")==0){
				c_Glyph t_glyph=(new c_Glyph()).m_Glyph_new(m_Int(t_values,"page"),m_Int(t_values,"id"),m_Int(t_values,"x"),m_Int(t_values,"y"),m_Int(t_values,"width"),m_Int(t_values,"height"),m_Int(t_values,"xadvance"));
				t_glyph.m_xoff=m_Int(t_values,"xoffset");
				t_glyph.m_yoff=m_Int(t_values,"yoffset");
				m_glyphs.p_Set(t_glyph.m_id,t_glyph);
			}else if(t_tag.compareTo("kerning")==0){
				m_kernings.p_Set9(m_Int(t_values,"first")<<16|m_Int(t_values,"second")&65535,m_Int(t_values,"amount"));
			}
		}
		if(m_size==0){
			m_size=m_lineHeight;
		}
		return 0;
	}
	/**
	 * Reads the pairs key=value and key="value" (a quote without its closing one is part of a
	 * plain value); keys are runs of letters, digits and "_", and a later key replaces an earlier.
	 */
	public static int m_ParseValues(String t_text,c_StringMap14 t_values){
		int t_n=t_text.length();
		int t_i=0;
		while(t_i<t_n){
			int t_start=t_i;
			while(t_i<t_n && m_IsWordChar(t_text.charAt(t_i))){
				t_i+=1;
			}
			if(t_i==t_start){
				t_i+=1;
				continue;
			}
			if(t_i==t_n || t_text.charAt(t_i)!='='){
				continue;
			}
			String t_key=t_text.substring(t_start,t_i);
			t_i+=1;
			int t_close=-1;
			if(t_i<t_n && t_text.charAt(t_i)=='"'){
				t_close=t_text.indexOf('"',t_i+1);
			}
			if(t_close!=-1){
				t_values.p_Set(t_key,t_text.substring(t_i+1,t_close));
				t_i=t_close+1;
			}else{
				int t_value=t_i;
				while(t_i<t_n && !m_IsSpace(t_text.charAt(t_i))){
					t_i+=1;
				}
				t_values.p_Set(t_key,t_text.substring(t_value,t_i));
			}
		}
		return 0;
	}
	static boolean m_IsWordChar(int t_c){
		return t_c>=97 && t_c<=122 || t_c>=65 && t_c<=90 || t_c>=48 && t_c<=57 || t_c==95;
	}
	static boolean m_IsSpace(int t_c){
		return t_c==32 || t_c>=9 && t_c<=13;
	}
	public static int m_Int(c_StringMap14 t_values,String t_key){
		String t_v=t_values.p_Get(t_key);
		if(t_v==null){
			return 0;
		}
		return bb_std_lang.atoi(t_v);
	}
	/**
	 * The character draws the image (an image manager name) instead of its glyph.
	 */
	public final int p_Override(int t_char,String t_image){
		c_EnImage t_enImage=c_ImageManager.m_GetEnImage(t_image,false,true);
		if(t_enImage==null){
			return 0;
		}
		c_EnImage t_old=m_overrides.p_Get(t_char);
		if(t_old!=null){
			t_old.p_PopUse();
		}
		t_enImage.p_PushUse();
		m_overrides.p_Set(t_char,t_enImage);
		return 0;
	}
	public final int p_Size(){
		return m_size;
	}
	public final int p_LineHeight(){
		return m_lineHeight;
	}
	public final int p_Base(){
		return m_base;
	}
	public final c_Glyph p_GetGlyph(int t_char){
		return m_glyphs.p_Get(t_char);
	}
	public final boolean p_HasGlyph(int t_char){
		return m_glyphs.p_Contains(t_char) || m_overrides.p_Contains(t_char);
	}
	/**
	 * The override image of a character, once its size is known; else null.
	 */
	public final c_EnImage p_OverrideImage(int t_char){
		c_EnImage t_image=m_overrides.p_Get(t_char);
		if(t_image==null || t_image.p_Height()==0){
			return null;
		}
		return t_image;
	}
	public final int p_Kerning(int t_first,int t_second){
		return m_kernings.p_Get8(t_first<<16|t_second&65535);
	}
	/**
	 * The advance of a character in font pixels, m_xKerning included.
	 */
	public final float p_CharWidth(int t_char){
		c_EnImage t_image=p_OverrideImage(t_char);
		if(t_image!=null){
			return (float)t_image.p_Width()*(float)m_lineHeight/(float)t_image.p_Height()+m_xKerning;
		}
		c_Glyph t_glyph=m_glyphs.p_Get(t_char);
		if(t_glyph==null){
			return 0.0f;
		}
		return (float)t_glyph.m_advance+m_xKerning;
	}
	/**
	 * The width in font pixels of the widest line.
	 */
	public final float p_TextWidth(String t_text){
		float t_width=0.0f;
		float t_x=0.0f;
		int t_prev=-1;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_c=(int)t_text.charAt(t_i);
			if(t_c==10){
				t_x=0.0f;
				t_prev=-1;
				continue;
			}
			if(t_prev!=-1){
				t_x+=(float)p_Kerning(t_prev,t_c);
			}
			t_x+=p_CharWidth(t_c);
			if(t_x>t_width){
				t_width=t_x;
			}
			t_prev=t_c;
		}
		return t_width;
	}
	public final float p_TextHeight(String t_text){
		int t_lines=1;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			if(t_text.charAt(t_i)==10){
				t_lines+=1;
			}
		}
		return (float)(t_lines*m_lineHeight)+(float)(t_lines-1)*m_yKerning;
	}
	public final int p_DrawText(String t_text,float t_x,float t_y,float t_scale){
		p_Render(t_text,t_x,t_y,t_scale,true,null);
		return 0;
	}
	/**
	 * Draws and fills t_info with the characters' boxes in screen coordinates (through the
	 * current matrix).
	 */
	public final int p_DrawText2(String t_text,float t_x,float t_y,float t_scale,c_FontDrawInfo t_info){
		p_Render(t_text,t_x,t_y,t_scale,true,t_info);
		return 0;
	}
	/**
	 * Fills t_info as p_DrawText2 does, without drawing.
	 */
	public final int p_GetDrawLocs(String t_text,float t_x,float t_y,float t_scale,c_FontDrawInfo t_info){
		p_Render(t_text,t_x,t_y,t_scale,false,t_info);
		return 0;
	}
	public final void p_Render(String t_text,float t_x,float t_y,float t_scale,boolean t_draw,c_FontDrawInfo t_info){
		c_Canvas t_canvas=bb_graphics_wrappedmojo2.g_defaultCanvas;
		float[] t_m=new float[6];
		if(t_info!=null){
			t_info.p_Clear();
			t_canvas.p_GetMatrix(t_m);
		}
		float t_ox=m_offsetModX*(float)m_lineHeight/100.0f;
		float t_oy=m_offsetModY*(float)m_lineHeight/100.0f;
		float t_cx=0.0f;
		float t_cy=0.0f;
		int t_prev=-1;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_c=(int)t_text.charAt(t_i);
			if(t_c==10){
				t_cx=0.0f;
				t_cy+=(float)m_lineHeight+m_yKerning;
				t_prev=-1;
				continue;
			}
			if(t_prev!=-1){
				t_cx+=(float)p_Kerning(t_prev,t_c);
			}
			t_prev=t_c;
			float t_gx=0.0f;
			float t_gy=0.0f;
			float t_gw=0.0f;
			float t_gh=0.0f;
			c_EnImage t_image=p_OverrideImage(t_c);
			c_Glyph t_glyph=m_glyphs.p_Get(t_c);
			if(t_image!=null){
				t_gx=t_x+(t_cx+t_ox)*t_scale;
				t_gy=t_y+(t_cy+t_oy)*t_scale;
				t_gh=(float)m_lineHeight*t_scale;
				t_gw=(float)t_image.p_Width()*t_gh/(float)t_image.p_Height();
				if(t_draw){
					t_image.p_DrawImage2(t_gx,t_gy,t_gw,t_gh);
				}
			}else if(t_glyph!=null){
				t_gx=t_x+(t_cx+(float)t_glyph.m_xoff+t_ox)*t_scale;
				t_gy=t_y+(t_cy+(float)t_glyph.m_yoff+t_oy)*t_scale;
				t_gw=(float)t_glyph.m_width*t_scale;
				t_gh=(float)t_glyph.m_height*t_scale;
				if(t_draw && t_glyph.m_width>0 && t_glyph.m_page<m_pages.length && m_pages[t_glyph.m_page]!=null){
					t_canvas.p_DrawRect3(t_gx,t_gy,t_gw,t_gh,m_pages[t_glyph.m_page],(float)t_glyph.m_x,(float)t_glyph.m_y,(float)t_glyph.m_width,(float)t_glyph.m_height);
				}
			}
			if(t_info!=null){
				// Screen box of the glyph: its top-left through the matrix, sizes scaled by the
				// matrix's axis lengths.
				float t_sx=t_gx*t_m[0]+t_gy*t_m[2]+t_m[4];
				float t_sy=t_gx*t_m[1]+t_gy*t_m[3]+t_m[5];
				float t_scx=(float)Math.sqrt(t_m[0]*t_m[0]+t_m[1]*t_m[1]);
				float t_scy=(float)Math.sqrt(t_m[2]*t_m[2]+t_m[3]*t_m[3]);
				t_info.p_Add(t_sx,t_sy,t_gw*t_scx,t_gh*t_scy);
			}
			t_cx+=p_CharWidth(t_c);
		}
	}
}
