/*
 * A pooled node that captures the screen area it covers. Once something sets m_status to 1, the
 * next p_OnRender clips the node's absolute rectangle to the device and reads those pixels. It
 * wraps them in an image inside a c_ScreenCapture and sets m_status to 2. If the area is
 * off-screen or clips to nothing, it sets 3 instead. p_OnDestroy resets the status and releases
 * the capture.
 */
package com.solvelix.wordflowers;

class c_ScreenCaptureNode extends c_BaseNode{
    int m_status;
    c_ScreenCapture m_screenCapture;
    public static c_ScreenCaptureNode m_CreateScreenCaptureNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height){
        c_ScreenCaptureNode t_script=bb_std_lang.as(c_ScreenCaptureNode.class,c_ScreenCaptureNode.m_GetFromPool());
        t_script.p_OnCreateScreenCaptureNode(t_parent,t_tag,t_x,t_y,t_width,t_height);
        return t_script;
    }
    public static c_ScreenCaptureNode m_CreateScreenCaptureNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel){
        c_ScreenCaptureNode t_script=bb_std_lang.as(c_ScreenCaptureNode.class,c_ScreenCaptureNode.m_GetFromPool());
        t_script.p_OnCreateScreenCaptureNode2(t_parent,t_tag,t_panel);
        return t_script;
    }
    /**
     * Reuses a node from pool 37 when one is available. Otherwise it builds a new node with type
     * id 37.
     */
    public static Object m_GetFromPool(){
        c_Stack8 t_pool=c_ObjectPool.m_GetPool(37);
        if(t_pool.p_Length()>0){
            return t_pool.p_Pop();
        }
        return new c_ScreenCaptureNode().m_ScreenCaptureNode_new(37);
    }
    public final c_ScreenCaptureNode m_ScreenCaptureNode_new(int t_typeId){
        super.m_BaseNode_new(t_typeId);
        return this;
    }
    public final int p_OnCreateScreenCaptureNode(c_BaseNode t_parent,int t_tag,float t_x,float t_y,float t_width,float t_height){
        super.p_OnCreate2(t_parent,t_tag,t_x,t_y,t_width,t_height,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
        return 0;
    }
    public final int p_OnCreateScreenCaptureNode2(c_BaseNode t_parent,int t_tag,c_Panel t_panel){
        super.p_OnCreate3(t_parent,t_tag,t_panel,0.0f,0.0f,1.0f,1.0f,0.0f,0,1.0f,16777215);
        return 0;
    }
    public final int p_OnDestroy(){
        this.m_status=0;
        if(this.m_screenCapture!=null){
            this.m_screenCapture.p_Destroy();
        }
        return 0;
    }
    public final int p_OnRender(){
        // Status 1 is the only state that triggers a read, so each request captures at most once.
        if(this.m_status!=1){
            return 0;
        }
        // A node starting at or past the right or bottom device edge has nothing to capture.
        if(this.p_X()>=(float)(bb_app.g_DeviceWidth()) || this.p_Y()>=(float)(bb_app.g_DeviceHeight())){
            this.m_status=3;
            return 0;
        }
        // Read back the node's on-screen area, clipped to the device bounds
        int t_x=(int)(this.p_AbsoluteX());
        if(t_x<0){
            t_x=0;
        }
        // The device top offset shifts the node's y into the coordinates ReadPixels uses.
        int t_y=(int)(this.p_AbsoluteY()+c_EngineApp.m_GetDeviceTopOffset());
        if(t_y<0){
            t_y=0;
        }
        int t_width=(int)(this.p_AbsoluteWidth());
        // Clips the width to the device. For example, x=600 with width 100 on a 640-wide device
        // leaves 40.
        if(t_width+t_x>bb_app.g_DeviceWidth()){
            t_width=bb_app.g_DeviceWidth()-t_x;
        }
        int t_height=(int)(this.p_AbsoluteHeight());
        if(t_height+t_y>bb_app.g_DeviceHeight()){
            t_height=bb_app.g_DeviceHeight()-t_y;
        }
        // The clipping can leave zero or negative sizes, which would give an empty or invalid
        // pixel array.
        if(t_width<=0 || t_height<=0){
            this.m_status=3;
            return 0;
        }
        int[] t_pixels=new int[t_width*t_height];
        bb_graphics_wrappedmojo2.g_ReadPixels(t_pixels,t_x,t_y,t_width,t_height,0,0);
        c_EnImage t_image=new c_EnImage().m_EnImage_new5(t_pixels,t_width,t_height);
        this.m_screenCapture=new c_ScreenCapture().m_ScreenCapture_new(t_image,t_pixels);
        this.m_status=2;
        return 0;
    }
}
