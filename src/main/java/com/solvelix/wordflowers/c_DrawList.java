/*
 * Each drawing call turns a shape into primitives with one p_BeginPrim followed by that many
 * p_PrimVert calls, so the buffer grows and ops split before any bytes are written. The matrix and
 * colour fields are per-list state that every later vertex takes in at the moment it is written,
 * so changing them never alters what is already queued. p_PushMatrix and p_PopMatrix save and
 * restore that matrix on a float stack. p_Flush walks the ops in queue order, points each one's
 * attributes at its own slice of the single uploaded buffer, and then calls p_Reset, which rewinds
 * everything for reuse.
 */
package com.solvelix.wordflowers;

import android.opengl.GLES20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * mojo2's primitive batcher. Drawing calls transform their vertices by the current 2D matrix on
 * the CPU and append them, with the current premultiplied colour, to one vertex buffer. Runs of
 * primitives that share material, blend mode and order (1 points, 2 lines, 3 triangles, 4
 * quads) form one draw op. p_Flush uploads the vertices and renders the ops.
 */
class c_DrawList{
	/**
	 * The current affine matrix: (ix,iy) and (jx,jy) are where the unit x and y axes go, and
	 * (tx,ty) is the translation, so a point maps to (x*ix+y*jx+tx, x*iy+y*jy+ty).
	 */
	float m__ix=1.0f;
	float m__iy=0.0f;
	float m__jx=0.0f;
	float m__jy=1.0f;
	float m__tx=0.0f;
	float m__ty=0.0f;
	/**
	 * Saved matrices take 6 floats each, so 384 floats hold 64 pushes before p_PushMatrix doubles
	 * the array; m__matSp is the next free float index.
	 */
	float[] m__matStack=new float[384];
	int m__matSp=0;
	float[] m__color=new float[]{1.0f,1.0f,1.0f,1.0f};
	/**
	 * Bytes copied into every vertex; -1 is 0xFF, so the default is opaque white, matching
	 * m__color.
	 */
	byte[] m__pmcolor=new byte[]{-1,-1,-1,-1};
	int m__blend=1;
	c_Material m__defaultMaterial=null;
	/**
	 * Vertex bytes for every queued op, with room for 4096 vertices at first; p_BeginPrim doubles
	 * it when full, and p_Reset rewinds it.
	 */
	ByteBuffer m__data=ByteBuffer.allocateDirect(4096*bb_graphics2.g_BYTES_PER_VERTEX).order(ByteOrder.nativeOrder());
	/**
	 * Pool of draw ops reused across flushes; only the first m__opCount are live. m__next receives
	 * new primitives and m__nextVerts counts its vertices.
	 */
	c_Stack412 m__ops=new c_Stack412().m_Stack_new();
	int m__opCount=0;
	c_DrawOp m__next=null;
	int m__nextVerts=0;
	public c_DrawList(){
	}
	public final c_DrawList m_DrawList_new(){
		return this;
	}
	public final c_Material p_DefaultMaterial(){
		if(m__defaultMaterial==null){
			m__defaultMaterial=c_Shader.m_FastShader().p_DefaultMaterial();
		}
		return m__defaultMaterial;
	}
	public final void p_SetBlendMode(int t_blend){
		m__blend=t_blend;
	}
	public final int p_BlendMode(){
		return m__blend;
	}
	/**
	 * Every colour setter ends in p_UpdateColor, because vertices read m__pmcolor, not m__color;
	 * skipping it would draw with the old colour.
	 */
	public final void p_SetColor(float t_r,float t_g,float t_b){
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		p_UpdateColor();
	}
	public final void p_SetColor2(float t_r,float t_g,float t_b,float t_a){
		m__color[0]=t_r;
		m__color[1]=t_g;
		m__color[2]=t_b;
		m__color[3]=t_a;
		p_UpdateColor();
	}
	public final void p_SetAlpha(float t_a){
		m__color[3]=t_a;
		p_UpdateColor();
	}
	public final float[] p_Color(){
		// A copy, so callers cannot change the list's colour through the result.
		return new float[]{m__color[0],m__color[1],m__color[2],m__color[3]};
	}
	public final float p_Alpha(){
		return m__color[3];
	}
	/**
	 * Vertex colours are premultiplied by alpha, as RGBA bytes.
	 */
	public final void p_UpdateColor(){
		float t_a=m__color[3];
		// Example: colour (1,0,0) at alpha 0.5 gives the bytes 128,0,0,128.
		m__pmcolor[0]=(byte)m_ToByte(m__color[0]*t_a);
		m__pmcolor[1]=(byte)m_ToByte(m__color[1]*t_a);
		m__pmcolor[2]=(byte)m_ToByte(m__color[2]*t_a);
		m__pmcolor[3]=(byte)m_ToByte(t_a);
	}
	/**
	 * Clamps to 0..255 and rounds; 0.5 gives (int)(127.5+0.5)=128.
	 */
	public static int m_ToByte(float t_v){
		if(t_v<=0.0f){
			return 0;
		}
		if(t_v>=1.0f){
			return 255;
		}
		return (int)(t_v*255.0f+0.5f);
	}
	public final void p_ResetMatrix(){
		m__ix=1.0f;
		m__iy=0.0f;
		m__jx=0.0f;
		m__jy=1.0f;
		m__tx=0.0f;
		m__ty=0.0f;
	}
	public final void p_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		m__ix=t_ix;
		m__iy=t_iy;
		m__jx=t_jx;
		m__jy=t_jy;
		m__tx=t_tx;
		m__ty=t_ty;
	}
	/**
	 * Fills t_m with ix,iy,jx,jy,tx,ty.
	 */
	public final void p_GetMatrix(float[] t_m){
		t_m[0]=m__ix;
		t_m[1]=m__iy;
		t_m[2]=m__jx;
		t_m[3]=m__jy;
		t_m[4]=m__tx;
		t_m[5]=m__ty;
	}
	/**
	 * Applies the given transform before the current one (x'=current(given(x))).
	 */
	public final void p_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		// Example: after Translate(10,0), a Scale(2,2) gives ix=2 and tx=10, so point (1,0) lands
		// at 12: it is scaled first, then moved.
		float t_ix2=t_ix*m__ix+t_iy*m__jx;
		float t_iy2=t_ix*m__iy+t_iy*m__jy;
		float t_jx2=t_jx*m__ix+t_jy*m__jx;
		float t_jy2=t_jx*m__iy+t_jy*m__jy;
		float t_tx2=t_tx*m__ix+t_ty*m__jx+m__tx;
		float t_ty2=t_tx*m__iy+t_ty*m__jy+m__ty;
		p_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
	}
	public final void p_Translate(float t_tx,float t_ty){
		p_Transform(1.0f,0.0f,0.0f,1.0f,t_tx,t_ty);
	}
	/**
	 * Degrees; positive turns counter-clockwise on screen.
	 */
	public final void p_Rotate(float t_rz){
		float t_c=(float)Math.cos((double)(t_rz*bb_std_lang.D2R));
		float t_s=(float)Math.sin((double)(t_rz*bb_std_lang.D2R));
		p_Transform(t_c,-t_s,t_s,t_c,0.0f,0.0f);
	}
	public final void p_Scale(float t_sx,float t_sy){
		p_Transform(t_sx,0.0f,0.0f,t_sy,0.0f,0.0f);
	}
	public final void p_TranslateRotateScale(float t_tx,float t_ty,float t_rz,float t_sx,float t_sy){
		// In this order the image is scaled, then rotated, then placed at (tx,ty).
		p_Translate(t_tx,t_ty);
		p_Rotate(t_rz);
		p_Scale(t_sx,t_sy);
	}
	public final void p_PushMatrix(){
		if(m__matSp+6>m__matStack.length){
			m__matStack=(float[])bb_std_lang.resize(m__matStack,m__matStack.length*2,float.class);
		}
		p_GetMatrix2(m__matStack,m__matSp);
		m__matSp+=6;
	}
	public final void p_PopMatrix(){
		// Popping with nothing pushed raises an error rather than reading below the stack.
		if(m__matSp==0){
			bb_std_lang.error("Matrix stack underflow");
		}
		m__matSp-=6;
		p_SetMatrix(m__matStack[m__matSp],m__matStack[m__matSp+1],m__matStack[m__matSp+2],m__matStack[m__matSp+3],m__matStack[m__matSp+4],m__matStack[m__matSp+5]);
	}
	public final void p_GetMatrix2(float[] t_m,int t_offset){
		t_m[t_offset]=m__ix;
		t_m[t_offset+1]=m__iy;
		t_m[t_offset+2]=m__jx;
		t_m[t_offset+3]=m__jy;
		t_m[t_offset+4]=m__tx;
		t_m[t_offset+5]=m__ty;
	}
	/**
	 * Starts one primitive of t_order vertices, opening a new draw op when the state differs.
	 */
	public final void p_BeginPrim(c_Material t_material,int t_order){
		// Consecutive primitives share an op only if material, blend mode and order all match and
		// the op stays within g_MAX_VERTICES; for example, a rect followed by a line opens a
		// second op.
		if(m__next==null || m__next.m_material!=t_material || m__next.m_blend!=m__blend || m__next.m_order!=t_order || m__nextVerts+t_order>bb_graphics2.g_MAX_VERTICES){
			// Op objects are only created when the pool is exhausted; otherwise an old one is
			// overwritten.
			if(m__opCount==m__ops.p_Length()){
				m__ops.p_Push((new c_DrawOp()).m_DrawOp_new());
			}
			m__next=m__ops.p_Get8(m__opCount);
			m__opCount+=1;
			m__next.m_material=t_material;
			m__next.m_blend=m__blend;
			m__next.m_order=t_order;
			m__next.m_count=0;
			m__nextVerts=0;
		}
		m__next.m_count+=1;
		m__nextVerts+=t_order;
		// Grows before p_PrimVert writes, because the puts do not check for room; flip then put
		// copies the written bytes, so writing continues where it left off.
		if(m__data.remaining()<t_order*bb_graphics2.g_BYTES_PER_VERTEX){
			ByteBuffer t_data=ByteBuffer.allocateDirect(m__data.capacity()*2).order(ByteOrder.nativeOrder());
			m__data.flip();
			t_data.put(m__data);
			m__data=t_data;
		}
	}
	public final void p_PrimVert(float t_x,float t_y,float t_s,float t_t){
		// Vertices are transformed here on the CPU, and the matrix's x axis is also stored in each
		// vertex.
		m__data.putFloat(t_x*m__ix+t_y*m__jx+m__tx);
		m__data.putFloat(t_x*m__iy+t_y*m__jy+m__ty);
		m__data.putFloat(t_s);
		m__data.putFloat(t_t);
		m__data.putFloat(m__ix);
		m__data.putFloat(m__iy);
		m__data.put(m__pmcolor);
	}
	public final void p_DrawPoint(float t_x,float t_y){
		p_BeginPrim(p_DefaultMaterial(),1);
		// The half-pixel offset puts integer coordinates on pixel centres.
		p_PrimVert(t_x+0.5f,t_y+0.5f,0.0f,0.0f);
	}
	public final void p_DrawLine(float t_x0,float t_y0,float t_x1,float t_y1){
		p_BeginPrim(p_DefaultMaterial(),2);
		p_PrimVert(t_x0+0.5f,t_y0+0.5f,0.0f,0.0f);
		p_PrimVert(t_x1+0.5f,t_y1+0.5f,1.0f,1.0f);
	}
	public final void p_DrawRect(float t_x,float t_y,float t_width,float t_height){
		// Uses the default material's full 0..1 texture range.
		p_DrawQuad(p_DefaultMaterial(),t_x,t_y,t_x+t_width,t_y+t_height,0.0f,0.0f,1.0f,1.0f);
	}
	/**
	 * The whole image stretched over the rectangle.
	 */
	public final void p_DrawRect2(float t_x,float t_y,float t_width,float t_height,c_Image t_image){
		p_DrawQuad(t_image.m__material,t_x,t_y,t_x+t_width,t_y+t_height,t_image.m__s0,t_image.m__t0,t_image.m__s1,t_image.m__t1);
	}
	/**
	 * The image's source rectangle (in image pixels) stretched over the rectangle.
	 */
	public final void p_DrawRect3(float t_x,float t_y,float t_width,float t_height,c_Image t_image,float t_sourceX,float t_sourceY,float t_sourceWidth,float t_sourceHeight){
		float t_tw=(float)t_image.m__material.p_Width();
		float t_th=(float)t_image.m__material.p_Height();
		// A zero-sized texture would divide by zero below, so nothing is drawn.
		if(t_tw<=0.0f || t_th<=0.0f){
			return;
		}
		// Example: an image at m__x=64 in a 256-wide texture, with sourceX 0 and width 32, gives
		// s0=0.25 and s1=0.375.
		float t_s0=((float)t_image.m__x+t_sourceX)/t_tw;
		float t_t0=((float)t_image.m__y+t_sourceY)/t_th;
		float t_s1=((float)t_image.m__x+t_sourceX+t_sourceWidth)/t_tw;
		float t_t1=((float)t_image.m__y+t_sourceY+t_sourceHeight)/t_th;
		p_DrawQuad(t_image.m__material,t_x,t_y,t_x+t_width,t_y+t_height,t_s0,t_t0,t_s1,t_t1);
	}
	public final void p_DrawQuad(c_Material t_material,float t_x0,float t_y0,float t_x1,float t_y1,float t_s0,float t_t0,float t_s1,float t_t1){
		p_BeginPrim(t_material,4);
		// Corners go around the quad in order; p_Flush draws each quad as 6 indices from the
		// shared index buffer.
		p_PrimVert(t_x0,t_y0,t_s0,t_t0);
		p_PrimVert(t_x1,t_y0,t_s1,t_t0);
		p_PrimVert(t_x1,t_y1,t_s1,t_t1);
		p_PrimVert(t_x0,t_y1,t_s0,t_t1);
	}
	/**
	 * Draws the image around its handle at the origin of the current matrix.
	 */
	public final void p_DrawImage(c_Image t_image){
		p_DrawQuad(t_image.m__material,t_image.m__x0,t_image.m__y0,t_image.m__x1,t_image.m__y1,t_image.m__s0,t_image.m__t0,t_image.m__s1,t_image.m__t1);
	}
	public final void p_DrawImage2(c_Image t_image,float t_tx,float t_ty){
		// The push/pop pair keeps the translation from leaking into later drawing.
		p_PushMatrix();
		p_Translate(t_tx,t_ty);
		p_DrawImage(t_image);
		p_PopMatrix();
	}
	public final void p_DrawImage3(c_Image t_image,float t_tx,float t_ty,float t_rz){
		p_PushMatrix();
		p_TranslateRotateScale(t_tx,t_ty,t_rz,1.0f,1.0f);
		p_DrawImage(t_image);
		p_PopMatrix();
	}
	public final void p_DrawImage4(c_Image t_image,float t_tx,float t_ty,float t_rz,float t_sx,float t_sy){
		p_PushMatrix();
		p_TranslateRotateScale(t_tx,t_ty,t_rz,t_sx,t_sy);
		p_DrawImage(t_image);
		p_PopMatrix();
	}
	/**
	 * Segment count grows with the on-screen radius.
	 */
	public final void p_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		// The square root of the matrix determinant's size is the on-screen scale. Example: radius
		// 100 at scale 1 gives sqrt(100)*4 = 40 segments, while radius 4 gives 8, which is raised
		// to 12.
		float t_scale=(float)Math.sqrt(Math.abs(m__ix*m__jy-m__iy*m__jx));
		float t_r=Math.max(Math.abs(t_xr),Math.abs(t_yr))*t_scale;
		int t_segs=(int)(Math.sqrt(t_r)*4.0);
		if(t_segs<12){
			t_segs=12;
		}else if(t_segs>360){
			t_segs=360;
		}
		float[] t_verts=new float[t_segs*2];
		for(int t_i=0;t_i<t_segs;t_i=t_i+1){
			double t_th=(double)t_i*Math.PI*2.0/(double)t_segs;
			t_verts[t_i*2]=t_x+(float)Math.cos(t_th)*t_xr;
			t_verts[t_i*2+1]=t_y+(float)Math.sin(t_th)*t_yr;
		}
		p_DrawPoly(t_verts);
	}
	public final void p_DrawOval(float t_x,float t_y,float t_width,float t_height){
		p_DrawEllipse(t_x+t_width*0.5f,t_y+t_height*0.5f,t_width*0.5f,t_height*0.5f);
	}
	public final void p_DrawCircle(float t_x,float t_y,float t_r){
		p_DrawEllipse(t_x,t_y,t_r,t_r);
	}
	/**
	 * A convex polygon from x,y pairs, filled as a triangle fan.
	 */
	public final void p_DrawPoly(float[] t_vertices){
		int t_n=t_vertices.length/2;
		c_Material t_material=p_DefaultMaterial();
		// A fan of n points makes n-2 triangles, so fewer than 3 points draw nothing.
		for(int t_i=1;t_i<t_n-1;t_i=t_i+1){
			p_BeginPrim(t_material,3);
			p_PrimVert(t_vertices[0],t_vertices[1],0.0f,0.0f);
			p_PrimVert(t_vertices[t_i*2],t_vertices[t_i*2+1],0.0f,0.0f);
			p_PrimVert(t_vertices[t_i*2+2],t_vertices[t_i*2+3],0.0f,0.0f);
		}
	}
	/**
	 * A convex textured polygon from x,y,u,v groups, u,v in pixels of the image, as a triangle fan.
	 */
	public final void p_DrawPoly2(float[] t_vertices,c_Image t_image){
		int t_n=t_vertices.length/4;
		float t_tw=(float)t_image.m__material.p_Width();
		float t_th=(float)t_image.m__material.p_Height();
		if(t_tw<=0.0f || t_th<=0.0f){
			return;
		}
		float t_ox=(float)t_image.m__x;
		float t_oy=(float)t_image.m__y;
		// The same fan as p_DrawPoly, with u,v moved by the image's offset in its texture and
		// divided by the texture size.
		for(int t_i=1;t_i<t_n-1;t_i=t_i+1){
			p_BeginPrim(t_image.m__material,3);
			p_PrimVert(t_vertices[0],t_vertices[1],(t_ox+t_vertices[2])/t_tw,(t_oy+t_vertices[3])/t_th);
			int t_j=t_i*4;
			p_PrimVert(t_vertices[t_j],t_vertices[t_j+1],(t_ox+t_vertices[t_j+2])/t_tw,(t_oy+t_vertices[t_j+3])/t_th);
			t_j+=4;
			p_PrimVert(t_vertices[t_j],t_vertices[t_j+1],(t_ox+t_vertices[t_j+2])/t_tw,(t_oy+t_vertices[t_j+3])/t_th);
		}
	}
	public final boolean p_IsEmpty(){
		return m__opCount==0;
	}
	/**
	 * Renders every op, then empties the list. The caller (c_Canvas) has validated the GL state.
	 */
	public void p_Flush(){
		// With nothing queued, no GL calls are made.
		if(m__opCount==0){
			return;
		}
		// Taken before flip, the position is the number of bytes written.
		int t_size=m__data.position();
		m__data.flip();
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,bb_graphics2.g_rs_vbo);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,t_size,m__data,GLES20.GL_STREAM_DRAW);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER,bb_graphics2.g_rs_ibo);
		int t_stride=bb_graphics2.g_BYTES_PER_VERTEX;
		int t_first=0;
		for(int t_i=0;t_i<m__opCount;t_i=t_i+1){
			c_DrawOp t_op=m__ops.p_Get8(t_i);
			t_op.m_material.p_Bind();
			bb_graphics2.g_SetBlendMode(t_op.m_blend);
			// Each op's attributes start at its first vertex, so the quad indices start at 0.
			int t_base=t_first*t_stride;
			// Locations 0 to 3 read position, texture coordinates, the stored axis and the
			// normalised colour bytes, at the offsets p_PrimVert wrote them.
			GLES20.glVertexAttribPointer(0,2,GLES20.GL_FLOAT,false,t_stride,t_base);
			GLES20.glVertexAttribPointer(1,2,GLES20.GL_FLOAT,false,t_stride,t_base+8);
			GLES20.glVertexAttribPointer(2,2,GLES20.GL_FLOAT,false,t_stride,t_base+16);
			GLES20.glVertexAttribPointer(3,4,GLES20.GL_UNSIGNED_BYTE,true,t_stride,t_base+24);
			switch(t_op.m_order){
			case 1:
				GLES20.glDrawArrays(GLES20.GL_POINTS,0,t_op.m_count);
				break;
			case 2:
				GLES20.glDrawArrays(GLES20.GL_LINES,0,t_op.m_count*2);
				break;
			case 3:
				GLES20.glDrawArrays(GLES20.GL_TRIANGLES,0,t_op.m_count*3);
				break;
			case 4:
				GLES20.glDrawElements(GLES20.GL_TRIANGLES,t_op.m_count*6,GLES20.GL_UNSIGNED_SHORT,0);
				break;
			}
			// Moves past this op's vertices so the next op's attributes start where its own data
			// begins.
			t_first+=t_op.m_count*t_op.m_order;
		}
		// Drawn ops are discarded so the next batch starts empty.
		p_Reset();
	}
	/**
	 * Drops the queued primitives without drawing them.
	 */
	public final void p_Reset(){
		// clear only rewinds the position; the grown capacity is kept.
		m__data.clear();
		for(int t_i=0;t_i<m__opCount;t_i=t_i+1){
			// Pooled ops drop their material references so they do not keep materials alive.
			m__ops.p_Get8(t_i).m_material=null;
		}
		m__opCount=0;
		// A null m__next forces the next p_BeginPrim to open a fresh op.
		m__next=null;
		m__nextVerts=0;
	}
}
