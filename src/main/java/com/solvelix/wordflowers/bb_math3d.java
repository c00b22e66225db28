package com.solvelix.wordflowers;

/**
 * mojo2's matrix helpers: 4x4 matrices and 4-vectors as float arrays, column-major like GL.
 */
class bb_math3d{
	public static float[] g_Mat4New(){
		return new float[]{1.0f,0.0f,0.0f,0.0f,0.0f,1.0f,0.0f,0.0f,0.0f,0.0f,1.0f,0.0f,0.0f,0.0f,0.0f,1.0f};
	}
	public static int g_Mat4Init(float t_ix,float t_iy,float t_iz,float t_iw,float t_jx,float t_jy,float t_jz,float t_jw,float t_kx,float t_ky,float t_kz,float t_kw,float t_tx,float t_ty,float t_tz,float t_tw,float[] t_r){
		t_r[0]=t_ix;
		t_r[1]=t_iy;
		t_r[2]=t_iz;
		t_r[3]=t_iw;
		t_r[4]=t_jx;
		t_r[5]=t_jy;
		t_r[6]=t_jz;
		t_r[7]=t_jw;
		t_r[8]=t_kx;
		t_r[9]=t_ky;
		t_r[10]=t_kz;
		t_r[11]=t_kw;
		t_r[12]=t_tx;
		t_r[13]=t_ty;
		t_r[14]=t_tz;
		t_r[15]=t_tw;
		return 0;
	}
	public static int g_Mat4Copy(float[] t_m,float[] t_r){
		System.arraycopy(t_m,0,t_r,0,16);
		return 0;
	}
	public static int g_Vec4Copy(float[] t_v,float[] t_r){
		System.arraycopy(t_v,0,t_r,0,4);
		return 0;
	}
	public static float[] g_Mat4Scale(float t_x,float t_y,float t_z){
		float[] t_r=g_Mat4New();
		t_r[0]=t_x;
		t_r[5]=t_y;
		t_r[10]=t_z;
		return t_r;
	}
	/**
	 * Maps left..right and bottom..top to -1..1. Canvas passes its top as bottom, so y grows
	 * towards the clip space top, and the default framebuffer's flip matrix turns that around.
	 */
	public static int g_Mat4Ortho(float t_left,float t_right,float t_bottom,float t_top,float t_znear,float t_zfar,float[] t_r){
		float t_w=t_right-t_left;
		float t_h=t_top-t_bottom;
		float t_d=t_zfar-t_znear;
		g_Mat4Init(2.0f/t_w,0.0f,0.0f,0.0f,0.0f,2.0f/t_h,0.0f,0.0f,0.0f,0.0f,2.0f/t_d,0.0f,-(t_right+t_left)/t_w,-(t_top+t_bottom)/t_h,-(t_zfar+t_znear)/t_d,1.0f,t_r);
		return 0;
	}
	/**
	 * r=m*n. r may be m or n.
	 */
	public static int g_Mat4Multiply(float[] t_m,float[] t_n,float[] t_r){
		float[] t_t=new float[16];
		for(int t_c=0;t_c<4;t_c=t_c+1){
			for(int t_i=0;t_i<4;t_i=t_i+1){
				t_t[t_c*4+t_i]=t_m[t_i]*t_n[t_c*4]+t_m[4+t_i]*t_n[t_c*4+1]+t_m[8+t_i]*t_n[t_c*4+2]+t_m[12+t_i]*t_n[t_c*4+3];
			}
		}
		System.arraycopy(t_t,0,t_r,0,16);
		return 0;
	}
	/**
	 * r=m*v. r may be v.
	 */
	public static int g_Mat4Transform(float[] t_m,float[] t_v,float[] t_r){
		float t_x=t_m[0]*t_v[0]+t_m[4]*t_v[1]+t_m[8]*t_v[2]+t_m[12]*t_v[3];
		float t_y=t_m[1]*t_v[0]+t_m[5]*t_v[1]+t_m[9]*t_v[2]+t_m[13]*t_v[3];
		float t_z=t_m[2]*t_v[0]+t_m[6]*t_v[1]+t_m[10]*t_v[2]+t_m[14]*t_v[3];
		float t_w=t_m[3]*t_v[0]+t_m[7]*t_v[1]+t_m[11]*t_v[2]+t_m[15]*t_v[3];
		t_r[0]=t_x;
		t_r[1]=t_y;
		t_r[2]=t_z;
		t_r[3]=t_w;
		return 0;
	}
}
