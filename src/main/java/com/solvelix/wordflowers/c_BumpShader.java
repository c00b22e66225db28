/*
 * Sets up bump-mapped materials whose defaults are a white color map, black specular map, flat
 * normal map, white ambient and roughness 1. Loading looks for color, specular and normal images
 * by trying suffixed file names in turn. It fails only when none of the three is found, and it
 * releases the loaded textures after handing them to the material.
 */
package com.solvelix.wordflowers;

class c_BumpShader extends c_Shader{
	public final c_BumpShader m_BumpShader_new(String t_name){
		super.m_Shader_new(t_name);
		return this;
	}
	public final c_BumpShader m_BumpShader_new2(){
		super.m_Shader_new2();
		return this;
	}
	public final void p_OnInitMaterial(c_Material t_material){
		t_material.p_SetTexture("ColorTexture",c_Texture.m_White());
		t_material.p_SetTexture("SpecularTexture",c_Texture.m_Black());
		t_material.p_SetTexture("NormalTexture",c_Texture.m_Flat());
		t_material.p_SetVector("AmbientColor",new float[]{1.0f,1.0f,1.0f,1.0f});
		t_material.p_SetScalar("Roughness",1.0f);
	}
	public final c_Material p_OnLoadMaterial(c_Material t_material,String t_path,int t_flags){
		// A path without an extension falls back to png, so "rock" tries rock.png, rock_d.png,
		// rock_diff.png, then rock_diffuse.png for the color map, while "rock.jpg" tries the same
		// names ending in jpg.
		String t_ext=bb_filepath.g_ExtractExt(t_path);
		if(t_ext.length()!=0){
			t_path=bb_filepath.g_StripExt(t_path);
		}else{
			t_ext="png";
		}
		c_Texture t_colortex=c_Texture.m_Load(t_path+"."+t_ext,4,t_flags);
		if((t_colortex)==null){
			t_colortex=c_Texture.m_Load(t_path+"_d."+t_ext,4,t_flags);
		}
		if((t_colortex)==null){
			t_colortex=c_Texture.m_Load(t_path+"_diff."+t_ext,4,t_flags);
		}
		if((t_colortex)==null){
			t_colortex=c_Texture.m_Load(t_path+"_diffuse."+t_ext,4,t_flags);
		}
		c_Texture t_speculartex=c_Texture.m_Load(t_path+"_s."+t_ext,4,t_flags);
		if((t_speculartex)==null){
			t_speculartex=c_Texture.m_Load(t_path+"_spec."+t_ext,4,t_flags);
		}
		if((t_speculartex)==null){
			t_speculartex=c_Texture.m_Load(t_path+"_specular."+t_ext,4,t_flags);
		}
		if((t_speculartex)==null){
			t_speculartex=c_Texture.m_Load(t_path+"_SPECULAR."+t_ext,4,t_flags);
		}
		c_Texture t_normaltex=c_Texture.m_Load(t_path+"_n."+t_ext,4,t_flags);
		if((t_normaltex)==null){
			t_normaltex=c_Texture.m_Load(t_path+"_norm."+t_ext,4,t_flags);
		}
		if((t_normaltex)==null){
			t_normaltex=c_Texture.m_Load(t_path+"_normal."+t_ext,4,t_flags);
		}
		if((t_normaltex)==null){
			t_normaltex=c_Texture.m_Load(t_path+"_NORMALS."+t_ext,4,t_flags);
		}
		if((t_colortex)==null && (t_speculartex)==null && (t_normaltex)==null){
			return null;
		}
		// Maps that failed to load are passed here as null too, not skipped.
		t_material.p_SetTexture("ColorTexture",t_colortex);
		t_material.p_SetTexture("SpecularTexture",t_speculartex);
		t_material.p_SetTexture("NormalTexture",t_normaltex);
		// Any specular or normal map switches ambient to black and roughness to 0.5; a color map
		// alone leaves both unchanged.
		if((t_speculartex)!=null || (t_normaltex)!=null){
			t_material.p_SetVector("AmbientColor",new float[]{0.0f,0.0f,0.0f,1.0f});
			t_material.p_SetScalar("Roughness",0.5f);
		}
		if((t_colortex)!=null){
			t_colortex.p_Release();
		}
		if((t_speculartex)!=null){
			t_speculartex.p_Release();
		}
		if((t_normaltex)!=null){
			t_normaltex.p_Release();
		}
		return t_material;
	}
	c_BumpShader(){
	}
}
