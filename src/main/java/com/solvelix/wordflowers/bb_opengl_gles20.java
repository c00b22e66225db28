package com.solvelix.wordflowers;

import android.opengl.GLES20;
import java.nio.ByteBuffer;

/**
 * The few GLES20 entry points that Monkey's opengl module wraps: arrays go in from offset 0 and
 * pixel reads land in a DataBuffer at a byte offset.
 */
class bb_opengl_gles20{
	public static void _glUniform4fv(int t_location,int t_count,float[] t_v){
		GLES20.glUniform4fv(t_location,t_count,t_v,0);
	}
	public static void _glUniformMatrix4fv(int t_location,int t_count,boolean t_transpose,float[] t_value){
		GLES20.glUniformMatrix4fv(t_location,t_count,t_transpose,t_value,0);
	}
	public static void _glReadPixels(int t_x,int t_y,int t_width,int t_height,int t_format,int t_type,c_DataBuffer t_data,int t_dataOffset){
		ByteBuffer t_buf=t_data.GetByteBuffer().duplicate();
		t_buf.position(t_dataOffset);
		GLES20.glReadPixels(t_x,t_y,t_width,t_height,t_format,t_type,t_buf.slice());
	}
}
