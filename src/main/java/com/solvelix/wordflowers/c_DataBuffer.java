package com.solvelix.wordflowers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A block of bytes read from a file or filled by GL. Multi-byte values are little-endian (the
 * byte order of every Android device), so data files are written that way.
 */
class c_DataBuffer {
	ByteBuffer m__data;
	int m__length;
	public c_DataBuffer(){
		m__data=null;
		m__length=0;
	}
	public final c_DataBuffer m_DataBuffer_new(int t_length){
		p__New(t_length);
		return this;
	}
	public final c_DataBuffer m_DataBuffer_new2(){
		return this;
	}
	final boolean p__New(int t_length){
		if(m__data!=null){
			return false;
		}
		// Direct, so GL can read and write it.
		m__data=ByteBuffer.allocateDirect(t_length);
		m__data.order(ByteOrder.LITTLE_ENDIAN);
		m__length=t_length;
		return true;
	}
	final boolean p__Load(String t_path){
		if(m__data!=null){
			return false;
		}
		byte[] t_bytes=BBGame.Game().LoadData(t_path);
		if(t_bytes==null){
			return false;
		}
		p__New(t_bytes.length);
		m__data.put(t_bytes);
		m__data.rewind();
		return true;
	}
	/**
	 * Null when the file can't be read.
	 */
	public static c_DataBuffer m_Load(String t_path){
		c_DataBuffer t_buf=new c_DataBuffer();
		if(t_buf.p__Load(t_path)){
			return t_buf;
		}
		return null;
	}
	/**
	 * Reads on a worker thread; the callback runs on the game thread with the buffer, or null.
	 */
	public static void m_LoadAsync(String t_path,c_IOnLoadDataComplete t_onComplete){
		(new c_AsyncDataLoader()).m_AsyncDataLoader_new(t_path,t_onComplete).Start();
	}
	public final ByteBuffer GetByteBuffer(){
		return m__data;
	}
	public final int Length(){
		return m__length;
	}
	public final void Discard(){
		m__data=null;
		m__length=0;
	}
	public final int PeekByte(int t_address){
		return m__data.get(t_address);
	}
	public final int PeekShort(int t_address){
		return m__data.getShort(t_address);
	}
	public final int PeekInt(int t_address){
		return m__data.getInt(t_address);
	}
	public final float PeekFloat(int t_address){
		return m__data.getFloat(t_address);
	}
	public final void PokeByte(int t_address,int t_value){
		m__data.put(t_address,(byte)t_value);
	}
	public final void PokeShort(int t_address,int t_value){
		m__data.putShort(t_address,(short)t_value);
	}
	public final void PokeInt(int t_address,int t_value){
		m__data.putInt(t_address,t_value);
	}
	public final void PokeFloat(int t_address,float t_value){
		m__data.putFloat(t_address,t_value);
	}
	/**
	 * Count -1 reads to the end of the array. The count is cut to the ints left in the buffer.
	 */
	public final void p_PeekInts(int t_address,int[] t_arr,int t_offset,int t_count){
		if(t_count==-1){
			t_count=t_arr.length-t_offset;
		}
		if(t_address+t_count*4>m__length){
			t_count=(m__length-t_address)/4;
		}
		for(int t_i=0;t_i<t_count;t_i++){
			t_arr[t_offset+t_i]=m__data.getInt(t_address+t_i*4);
		}
	}
	/**
	 * Bytes as unsigned values 0..255. Count -1 reads to the end of the array.
	 */
	public final void p_PeekBytes(int t_address,int[] t_arr,int t_offset,int t_count){
		if(t_count==-1){
			t_count=t_arr.length-t_offset;
		}
		if(t_address+t_count>m__length){
			t_count=m__length-t_address;
		}
		for(int t_i=0;t_i<t_count;t_i++){
			t_arr[t_offset+t_i]=m__data.get(t_address+t_i)&255;
		}
	}
	/**
	 * "utf8" decodes UTF-8; any other encoding takes each byte as one character. A multi-byte
	 * sequence cut off by the count decodes as far as it goes.
	 */
	public final String p_PeekString(int t_address,int t_count,String t_encoding){
		if(t_address+t_count>m__length){
			t_count=m__length-t_address;
		}
		if(t_count<=0){
			return "";
		}
		int[] t_p=new int[t_count];
		p_PeekBytes(t_address,t_p,0,t_count);
		if(t_encoding.compareTo("utf8")==0){
			StringBuilder t_buf=new StringBuilder(t_count);
			int t_i=0;
			while(t_i<t_count){
				int t_c=t_p[t_i];
				t_i+=1;
				if((t_c&128)!=0){
					if((t_c&224)==192){
						if(t_i>=t_count){
							break;
						}
						t_c=(t_c&31)<<6|(t_p[t_i]&63);
						t_i+=1;
					}else if((t_c&240)==224){
						if(t_i+1>=t_count){
							break;
						}
						t_c=(t_c&15)<<12|(t_p[t_i]&63)<<6|(t_p[t_i+1]&63);
						t_i+=2;
					}else if((t_c&248)==240){
						if(t_i+2>=t_count){
							break;
						}
						t_c=(t_c&7)<<18|(t_p[t_i]&63)<<12|(t_p[t_i+1]&63)<<6|(t_p[t_i+2]&63);
						t_i+=3;
					}
				}
				t_buf.appendCodePoint(t_c);
			}
			return t_buf.toString();
		}
		return bb_std_lang.fromChars(t_p);
	}
}
