package com.solvelix.wordflowers;

/**
 * Images by name. A name is either a frame of a sprite sheet added with m_AddSpriteSheet, or a
 * file in images/ (".png" unless the name has an extension). Each image is loaded once and shared.
 *
 * Sprite sheet file (JSON): {"image":"sheet.png","frames":[{"name":"icon","x":0,"y":0,"w":64,"h":64}, ...]}
 * The sheet image sits in the same folder as the JSON file.
 */
class c_ImageManager{
	static c_StringMap403 m_images=new c_StringMap403().m_StringMap_new();
	static c_StringMap404 m_frames=new c_StringMap404().m_StringMap_new();
	static c_StringMap14 m_frameSheets=new c_StringMap14().m_StringMap_new();
	static c_StringMap403 m_sheets=new c_StringMap403().m_StringMap_new();
	public static String m_ImagePath(String t_name){
		if(t_name.indexOf('.')==-1){
			t_name=t_name+".png";
		}
		return "images/"+t_name;
	}
	/**
	 * With t_load unset only an image already known is returned (else null); otherwise an unknown
	 * name is loaded, in the background when t_async.
	 */
	public static c_EnImage m_GetEnImage(String t_name,boolean t_async,boolean t_load){
		c_EnImage t_image=m_images.p_Get(t_name);
		if(t_image!=null || !t_load){
			return t_image;
		}
		int[] t_frame=m_frames.p_Get(t_name);
		if(t_frame!=null){
			c_EnImage t_sheet=m_sheets.p_Get(m_frameSheets.p_Get(t_name));
			t_image=new c_EnImage().m_EnImage_new2(t_sheet,t_frame[0],t_frame[1],t_frame[2],t_frame[3]);
		}else{
			t_image=new c_EnImage().m_EnImage_new(m_ImagePath(t_name),t_async);
		}
		m_images.p_Set(t_name,t_image);
		return t_image;
	}
	/**
	 * A non-discardable image keeps one use for the manager, so it stays loaded when no node
	 * shows it.
	 */
	public static c_EnImage m_PreloadImage(String t_name,boolean t_async,boolean t_nonDiscardable){
		boolean t_known=m_images.p_Contains(t_name);
		c_EnImage t_image=m_GetEnImage(t_name,t_async,true);
		if(!t_known && t_nonDiscardable && t_image!=null){
			t_image.p_PushUse();
		}
		return t_image;
	}
	/**
	 * Frame names get t_prefix before and t_suffix after the names in the file. Frames already
	 * known under a name keep their first sheet.
	 */
	public static int m_AddSpriteSheet(String t_folder,String t_file,String t_prefix,boolean t_async,boolean t_nonDiscardable,String t_suffix){
		String t_key=t_folder+t_file;
		if(m_sheets.p_Contains(t_key)){
			return 0;
		}
		String t_json=bb_app.g_LoadString(t_key);
		if(t_json.length()==0){
			return 0;
		}
		c_EnJsonObject t_root=new c_EnJsonObject().m_EnJsonObject_new4(t_json);
		c_EnImage t_sheet=new c_EnImage().m_EnImage_new(t_folder+t_root.p_Get2("image",""),t_async);
		if(t_nonDiscardable){
			t_sheet.p_PushUse();
		}
		m_sheets.p_Set(t_key,t_sheet);
		c_EnJsonArray t_frames=t_root.p_GetArray("frames");
		if(t_frames==null){
			return 0;
		}
		for(int t_i=0;t_i<t_frames.p_Length();t_i=t_i+1){
			c_EnJsonObject t_f=t_frames.p_GetObject2(t_i);
			if(t_f==null){
				continue;
			}
			String t_name=t_prefix+t_f.p_Get2("name","")+t_suffix;
			if(m_frames.p_Contains(t_name)){
				continue;
			}
			m_frames.p_Set(t_name,new int[]{t_f.p_Get5("x",0),t_f.p_Get5("y",0),t_f.p_Get5("w",0),t_f.p_Get5("h",0)});
			m_frameSheets.p_Set(t_name,t_key);
		}
		return 0;
	}
	/**
	 * Images and sheets still loading in the background.
	 */
	public static int m_FilesPreLoading(){
		int t_count=0;
		MapEntryNode<String,c_EnImage> t_sheet=m_sheets.p_FirstNode();
		while(t_sheet!=null){
			if(t_sheet.m_value.p_Loading()){
				t_count+=1;
			}
			t_sheet=t_sheet.p_NextNode();
		}
		// Sheet frames load with their sheet, which is counted already.
		MapEntryNode<String,c_EnImage> t_image=m_images.p_FirstNode();
		while(t_image!=null){
			if(!m_frames.p_Contains(t_image.m_key) && t_image.m_value.p_Loading()){
				t_count+=1;
			}
			t_image=t_image.p_NextNode();
		}
		return t_count;
	}
}
