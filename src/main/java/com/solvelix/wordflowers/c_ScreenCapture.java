/*
 * Holds one screen grab: the image, the raw pixel array it was built from, and the image's width
 * and height. p_Destroy drops the image, shrinks the pixel array to zero length and zeroes both
 * dimensions.
 */
package com.solvelix.wordflowers;

class c_ScreenCapture{
    c_EnImage m_image;
    int[] m_pixels=bb_std_lang.emptyIntArray;
    int m_width;
    int m_height;
    public final c_ScreenCapture m_ScreenCapture_new(c_EnImage t_image,int[] t_pixels){
        this.m_image=t_image;
        this.m_pixels=t_pixels;
        this.m_width=t_image.p_Width();
        this.m_height=t_image.p_Height();
        return this;
    }
    public final c_ScreenCapture m_ScreenCapture_new2(){
        return this;
    }
    public final int p_Destroy(){
        this.m_image=null;
        this.m_pixels=(int[])bb_std_lang.resize(this.m_pixels,0,int.class);
        this.m_width=0;
        this.m_height=0;
        return 0;
    }
}
