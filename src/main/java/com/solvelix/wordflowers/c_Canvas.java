/*
 * Wraps one GLES2 render target (the device framebuffer, a render-target texture, or an image
 * region inside such a texture) together with the viewport, scissor, matrices, lights and masks
 * used to draw into it. Drawing queues primitives in the inherited draw list. Each setter first
 * flushes those primitives, then records its change as a bit in m__dirty. p_Validate makes this
 * canvas the one active canvas, pushes only the dirty state to GL and to the shared bb_graphics2
 * render-state globals, and clears the bits. p_Flush also copies a texture target's pixels back
 * into its data buffer when the texture has flag 256 set.
 */
package com.solvelix.wordflowers;

import android.opengl.GLES20;

class c_Canvas extends c_DrawList{
    /**
     * Bit set of state waiting for p_Validate: 1 framebuffer binding, 2 viewport and scissor, 4
     * matrices, lights and shadow map, 8 line width, 16 color mask; -1 sets every bit.
     */
    int m__dirty=-1;
    c_LightData[] m__lights=new c_LightData[4];
    /**
     * Last gxtkGraphics.seq seen; a mismatch makes p_Validate rebuild the VBOs and resend all
     * state.
     */
    int m__seq=0;
    c_Texture m__texture=null;
    int m__width=0;
    int m__height=0;
    /**
     * Full texture size, which differs from m__width/m__height when the target is an image region
     * inside a larger texture.
     */
    int m__twidth=0;
    int m__theight=0;
    c_Image m__image=null;
    int[] m__viewport=new int[]{0,0,640,480};
    int m__vpx=0;
    int m__vpy=0;
    int m__vpw=0;
    int m__vph=0;
    int[] m__scissor=new int[]{0,0,10000,10000};
    int m__scx=0;
    int m__scy=0;
    int m__scw=0;
    int m__sch=0;
    /**
     * Set by p_Validate when no scissor is active but the viewport does not cover the whole
     * target, so that p_Clear2 limits the clear to the viewport.
     */
    boolean m__clsScissor=false;
    float[] m__projMatrix=bb_math3d.g_Mat4New();
    float[] m__viewMatrix=bb_math3d.g_Mat4New();
    float[] m__modelMatrix=bb_math3d.g_Mat4New();
    float[] m__ambientLight=new float[]{0.0f,0.0f,0.0f,1.0f};
    float[] m__fogColor=new float[]{0.0f,0.0f,0.0f,0.0f};
    c_Image m__shadowMap=null;
    float m__lineWidth=1.0f;
    boolean[] m__colorMask=new boolean[]{true,true,true,true};
    /**
     * Order matters: p_Init creates the lights, p_SetRenderTarget fills m__width/m__height, and
     * the viewport and top-left-origin 2D projection are then sized from those values.
     */
    public final c_Canvas m_Canvas_new(Object t_target){
        super.m_DrawList_new();
        p_Init();
        p_SetRenderTarget(t_target);
        p_SetViewport(0,0,m__width,m__height);
        p_SetProjection2d(0.0f,(float)(m__width),0.0f,(float)(m__height),-1.0f,1.0f);
        return this;
    }
    public final void p_Clear2(float t_r,float t_g,float t_b,float t_a){
        // Queued primitives are drawn first so the clear cannot wipe them out of order, and
        // p_Validate binds the right framebuffer and viewport.
        p_FlushPrims();
        p_Validate();
        if(m__clsScissor){
            GLES20.glEnable(3089);
            GLES20.glScissor(m__vpx,m__vpy,m__vpw,m__vph);
        }
        GLES20.glClearColor(t_r,t_g,t_b,t_a);
        GLES20.glClear(16384);
        if(m__clsScissor){
            GLES20.glDisable(3089);
        }
    }
    public final void p_Clear3(c_Color t_color){
        p_Clear2(t_color.m_r,t_color.m_g,t_color.m_b,1.0f);
    }
    public final void p_Clear4(int t_rgb){
        // Unpacks 0xRRGGBB with alpha fixed at 1; for example, 0xFF8000 gives r=1.0,
        // g=128/255≈0.502 and b=0.0.
        p_Clear2((t_rgb>>16&255)/255.0f,(t_rgb>>8&255)/255.0f,(t_rgb&255)/255.0f,1.0f);
    }
    @Override
    public final void p_Flush(){
        p_FlushPrims();
        if(m__texture==null){
            return;
        }
        // The viewport is widened to the whole texture with scissor off so that the read covers
        // every pixel.
        if((m__texture.m__flags&256)!=0){
            p_Validate();
            GLES20.glDisable(3089);
            GLES20.glViewport(0,0,m__twidth,m__theight);
            // When the canvas spans the whole texture, a single read is enough.
            if(m__width==m__twidth && m__height==m__theight){
                bb_opengl_gles20._glReadPixels(0,0,m__twidth,m__theight,6408,5121,(c_DataBuffer)bb_std_lang.as(c_DataBuffer.class,m__texture.m__data),0);
            }else{
                // Read back only the image's sub-rectangle, row by row
                for(int t_i=0;t_i<m__height;t_i=t_i+1){
                    // The destination is the row's byte position in an RGBA buffer; for example,
                    // an image at x=8, y=16 in a 256-wide texture starts row 0 at
                    // 16*1024+8*4=16416.
                    bb_opengl_gles20._glReadPixels(m__image.m__x,m__image.m__y+t_i,m__width,1,6408,5121,(c_DataBuffer)bb_std_lang.as(c_DataBuffer.class,m__texture.m__data),(m__image.m__y+t_i)*(m__twidth*4)+m__image.m__x*4);
                }
            }
            // The viewport was overwritten above, so bit 2 makes the next p_Validate restore it.
            m__dirty|=2;
        }
        m__texture.p_UpdateMipmaps();
    }
    public final void p_FlushPrims(){
        // When there is nothing to draw, no state needs validating either.
        if(super.p_IsEmpty()){
            return;
        }
        p_Validate();
        super.p_Flush();
    }
    public final void p_Init(){
        m__dirty=-1;
        for(int t_i=0;t_i<4;t_i=t_i+1){
            m__lights[t_i]=new c_LightData().m_LightData_new();
        }
    }
    /**
     * Copies RGBA bytes from the current target into t_data. A pitch of 0 or exactly width*4 means
     * tightly packed rows and one read; any other pitch reads row by row at t_offset+t_pitch*i.
     */
    public final void p_ReadPixels(int t_x,int t_y,int t_width,int t_height,c_DataBuffer t_data,int t_offset,int t_pitch){
        p_FlushPrims();
        if(m__texture!=null){
            bb_glutil.g_glPushFramebuffer(m__texture.p_GLFramebuffer());
        }else{
            bb_glutil.g_glPushFramebuffer(bb_graphics2.g_defaultFbo);
        }
        if(t_pitch!=0 && t_pitch!=t_width*4){
            for(int t_i=0;t_i<t_height;t_i=t_i+1){
                if(m__texture!=null){
                    bb_opengl_gles20._glReadPixels(t_x,t_y+t_i,t_width,1,6408,5121,t_data,t_offset+t_pitch*t_i);
                }else{
                    // The device framebuffer is read from the top row down so that row 0 of t_data
                    // is the top; for example, y=0 and height=3 read rows 2, 1 and 0.
                    bb_opengl_gles20._glReadPixels(t_x,(t_y+t_height-1)-t_i,t_width,1,6408,5121,t_data,t_offset+t_pitch*t_i);
                }
            }
        }else{
            bb_opengl_gles20._glReadPixels(t_x,t_y,t_width,t_height,6408,5121,t_data,t_offset);
        }
        bb_glutil.g_glPopFramebuffer();
    }
    /**
     * Returns the live array, so writing to it skips p_SetScissor's flush and dirty bit.
     */
    public final int[] p_Scissor(){
        return m__scissor;
    }
    /**
     * The constructor passes top=0 and bottom=height, which makes y grow downward.
     */
    public final void p_SetProjection2d(float t_left,float t_right,float t_top,float t_bottom,float t_near,float t_far){
        p_FlushPrims();
        bb_math3d.g_Mat4Ortho(t_left,t_right,t_top,t_bottom,t_near,t_far,m__projMatrix);
        m__dirty|=4;
    }
    public final void p_SetRenderTarget(Object t_target){
        // Primitives queued for the old target must be drawn before the target changes.
        p_FlushPrims();
        if(t_target==null){
            m__image=null;
            m__texture=null;
            m__width=bb_app.g_DeviceWidth();
            m__height=bb_app.g_DeviceHeight();
            m__twidth=m__width;
            m__theight=m__height;
        }else if(bb_std_lang.as(c_Image.class, t_target)!=null){
            m__image=(c_Image)bb_std_lang.as(c_Image.class, t_target);
            m__texture=m__image.p_Material().p_ColorTexture();
            // A texture without flag 16 set raises an error.
            if((m__texture.p_Flags()&16)==0){
                bb_std_lang.error("Texture is not a render target texture");
            }
            m__width=m__image.p_Width();
            m__height=m__image.p_Height();
            m__twidth=m__texture.p_Width();
            m__theight=m__texture.p_Height();
        }else if(bb_std_lang.as(c_Texture.class, t_target)!=null){
            m__image=null;
            m__texture=(c_Texture)bb_std_lang.as(c_Texture.class, t_target);
            if((m__texture.p_Flags()&16)==0){
                bb_std_lang.error("Texture is not a render target texture");
            }
            m__width=m__texture.p_Width();
            m__height=m__texture.p_Height();
            m__twidth=m__texture.p_Width();
            m__theight=m__texture.p_Height();
        }else{
            bb_std_lang.error("RenderTarget object must an Image, a Texture or Null");
        }
        // Everything is resent at the next validation, because both the framebuffer and the sizes
        // may have changed.
        m__dirty=-1;
    }
    public final void p_SetScissor(int t_x,int t_y,int t_width,int t_height){
        p_FlushPrims();
        m__scissor[0]=t_x;
        m__scissor[1]=t_y;
        m__scissor[2]=t_width;
        m__scissor[3]=t_height;
        m__dirty|=2;
    }
    public final void p_SetViewport(int t_x,int t_y,int t_width,int t_height){
        p_FlushPrims();
        m__viewport[0]=t_x;
        m__viewport[1]=t_y;
        m__viewport[2]=t_width;
        m__viewport[3]=t_height;
        m__dirty|=2;
    }
    public final void p_Validate(){
        if(m__seq!=gxtkGraphics.seq){
            m__seq=gxtkGraphics.seq;
            bb_graphics2.g_InitVbos();
            if(m__texture==null){
                m__width=bb_app.g_DeviceWidth();
                m__height=bb_app.g_DeviceHeight();
                m__twidth=m__width;
                m__theight=m__height;
            }
            m__dirty=-1;
        }
        // Work is skipped only when this canvas is already active and nothing is dirty.
        if(c_Canvas.m__active==this){
            if(m__dirty==0){
                return;
            }
        }else{
            if(c_Canvas.m__active!=null){
                // Flushing the previous canvas draws its queued primitives and does its pixel
                // read-back before GL state is switched.
                c_Canvas.m__active.p_Flush();
            }
            c_Canvas.m__active=this;
            // Another canvas may have changed any GL state, so all of it is resent.
            m__dirty=-1;
        }
        if((m__dirty&1)!=0){
            if(m__texture!=null){
                GLES20.glBindFramebuffer(36160,m__texture.p_GLFramebuffer());
            }else{
                GLES20.glBindFramebuffer(36160,bb_graphics2.g_defaultFbo);
            }
        }
        if((m__dirty&2)!=0){
            // The device size can change, so the sizes for the default framebuffer are refreshed
            // here.
            if(m__texture==null){
                m__width=bb_app.g_DeviceWidth();
                m__height=bb_app.g_DeviceHeight();
                m__twidth=m__width;
                m__theight=m__height;
            }
            m__vpx=m__viewport[0];
            m__vpy=m__viewport[1];
            m__vpw=m__viewport[2];
            m__vph=m__viewport[3];
            // An image target is a region of its texture, so the viewport is shifted by the
            // image's position.
            if(m__image!=null){
                m__vpx+=m__image.m__x;
                m__vpy+=m__image.m__y;
            }
            m__scx=m__scissor[0];
            m__scy=m__scissor[1];
            m__scw=m__scissor[2];
            m__sch=m__scissor[3];
            // The scissor is clamped into the viewport in viewport-relative terms; for example, a
            // 100x50 viewport with scissor (-10,20,200,100) gives (0,20,100,30).
            if(m__scx<0){
                m__scx=0;
            }else if(m__scx>m__vpw){
                m__scx=m__vpw;
            }
            if(m__scw<0){
                m__scw=0;
            }else if(m__scx+m__scw>m__vpw){
                m__scw=m__vpw-m__scx;
            }
            if(m__scy<0){
                m__scy=0;
            }else if(m__scy>m__vph){
                m__scy=m__vph;
            }
            if(m__sch<0){
                m__sch=0;
            }else if(m__scy+m__sch>m__vph){
                m__sch=m__vph-m__scy;
            }
            // The clamped scissor is moved into target coordinates.
            m__scx+=m__vpx;
            m__scy+=m__vpy;
            // The default framebuffer has its origin at the bottom left
            if(m__texture==null){
                // With a target height of 480, a viewport at y=0 with height 100 becomes y=380.
                m__vpy=m__theight-m__vpy-m__vph;
                m__scy=m__theight-m__scy-m__sch;
            }
            GLES20.glViewport(m__vpx,m__vpy,m__vpw,m__vph);
            // A scissor equal to the viewport needs no scissor test.
            if(m__scx!=m__vpx || m__scy!=m__vpy || m__scw!=m__vpw || m__sch!=m__vph){
                GLES20.glEnable(3089);
                GLES20.glScissor(m__scx,m__scy,m__scw,m__sch);
                m__clsScissor=false;
            }else{
                GLES20.glDisable(3089);
                m__clsScissor=m__scx!=0 || m__scy!=0 || m__vpw!=m__twidth || m__vph!=m__theight;
            }
        }
        if((m__dirty&4)!=0){
            // Clearing the shared program here and setting blend to -1 below forces the renderer
            // to rebind both at the next draw.
            bb_graphics2.g_rs_program=null;
            if(m__texture!=null){
                bb_graphics2.g_rs_clipPosScale[1]=1.0f;
                bb_math3d.g_Mat4Copy(m__projMatrix,bb_graphics2.g_rs_projMatrix);
            }else{
                bb_graphics2.g_rs_clipPosScale[1]=-1.0f;
                // For the default framebuffer the projection is premultiplied by a y-flip and the
                // clip position scale is -1; texture targets use the matrix unchanged.
                bb_math3d.g_Mat4Multiply(bb_graphics2.g_flipYMatrix,m__projMatrix,bb_graphics2.g_rs_projMatrix);
            }
            bb_math3d.g_Mat4Multiply(m__viewMatrix,m__modelMatrix,bb_graphics2.g_rs_modelViewMatrix);
            bb_math3d.g_Mat4Multiply(bb_graphics2.g_rs_projMatrix,bb_graphics2.g_rs_modelViewMatrix,bb_graphics2.g_rs_modelViewProjMatrix);
            bb_math3d.g_Vec4Copy(m__ambientLight,bb_graphics2.g_rs_ambientLight);
            bb_math3d.g_Vec4Copy(m__fogColor,bb_graphics2.g_rs_fogColor);
            bb_graphics2.g_rs_numLights=0;
            // Lights of type 0 are skipped and enabled lights are packed into consecutive slots,
            // so g_rs_numLights counts only enabled lights, from 0 to 4.
            for(int t_i=0;t_i<4;t_i=t_i+1){
                c_LightData t_light=m__lights[t_i];
                if(t_light.m_type==0){
                    continue;
                }
                // Each light vector is transformed by the view matrix, and the fourth packed
                // component carries the range instead of w.
                bb_math3d.g_Mat4Transform(m__viewMatrix,t_light.m_vector,t_light.m_tvector);
                bb_graphics2.g_rs_lightColors[bb_graphics2.g_rs_numLights*4]=t_light.m_color[0];
                bb_graphics2.g_rs_lightColors[bb_graphics2.g_rs_numLights*4+1]=t_light.m_color[1];
                bb_graphics2.g_rs_lightColors[bb_graphics2.g_rs_numLights*4+2]=t_light.m_color[2];
                bb_graphics2.g_rs_lightColors[bb_graphics2.g_rs_numLights*4+3]=t_light.m_color[3];
                bb_graphics2.g_rs_lightVectors[bb_graphics2.g_rs_numLights*4]=t_light.m_tvector[0];
                bb_graphics2.g_rs_lightVectors[bb_graphics2.g_rs_numLights*4+1]=t_light.m_tvector[1];
                bb_graphics2.g_rs_lightVectors[bb_graphics2.g_rs_numLights*4+2]=t_light.m_tvector[2];
                bb_graphics2.g_rs_lightVectors[bb_graphics2.g_rs_numLights*4+3]=t_light.m_range;
                bb_graphics2.g_rs_numLights+=1;
            }
            if(m__shadowMap!=null){
                bb_graphics2.g_rs_shadowTexture=m__shadowMap.m__material.m__colorTexture;
            }else{
                bb_graphics2.g_rs_shadowTexture=null;
            }
            bb_graphics2.g_rs_blend=-1;
        }
        if((m__dirty&8)!=0){
            GLES20.glLineWidth(m__lineWidth);
        }
        if((m__dirty&16)!=0){
            GLES20.glColorMask(m__colorMask[0],m__colorMask[1],m__colorMask[2],m__colorMask[3]);
        }
        m__dirty=0;
    }
    /**
     * The canvas whose state GL currently reflects, shared by all canvases.
     */
    static c_Canvas m__active;
}
