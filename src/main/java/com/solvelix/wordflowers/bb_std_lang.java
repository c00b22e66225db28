package com.solvelix.wordflowers;

import java.lang.reflect.Array;

/**
 * The Monkey language runtime for Java: array and string helpers with Monkey's semantics
 * (slices clamp and count negative indexes from the end, resized arrays keep their element type).
 */
class bb_std_lang {
	static final float D2R=0.017453292519943295f;
	static final float R2D=57.29577951308232f;

	static final int[] emptyIntArray=new int[0];
	static final String[] emptyStringArray=new String[0];

	// Source position of the running statement; only debug builds fill it in.
	static String errInfo="";

	/**
	 * Standard output, which Android sends to the log (tag System.out).
	 */
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}

	/**
	 * Monkey's Error: the message travels in the exception. An empty message is how EndApp asks
	 * the game to end (BBGame catches it).
	 */
	public static int error(String t_err){
		throw new RuntimeException(t_err);
	}

	/**
	 * Monkey's "Cast": null when the object is not of the class.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T as(Class<T> t_clas,Object t_obj){
		if(t_obj!=null && t_clas.isInstance(t_obj)){
			return (T)t_obj;
		}
		return null;
	}

	/**
	 * Length of any array; a null array has length 0.
	 */
	public static int length(Object t_arr){
		if(t_arr==null){
			return 0;
		}
		return Array.getLength(t_arr);
	}

	public static String[] stringArray(int t_length){
		String[] t_arr=new String[t_length];
		for(int t_i=0;t_i<t_length;t_i++){
			t_arr[t_i]="";
		}
		return t_arr;
	}

	/**
	 * Copies into a new array of the given element type. Grown slots are "" for strings and empty
	 * arrays for arrays of arrays, so Monkey code never sees null there.
	 */
	public static Object resize(Object t_arr,int t_length,Class<?> t_elemClass){
		int t_old=length(t_arr);
		Object t_newarr=Array.newInstance(t_elemClass,t_length);
		System.arraycopy(t_arr,0,t_newarr,0,Math.min(t_old,t_length));
		if(t_length>t_old){
			if(t_elemClass==String.class){
				for(int t_i=t_old;t_i<t_length;t_i++){
					Array.set(t_newarr,t_i,"");
				}
			}else if(t_elemClass.isArray()){
				for(int t_i=t_old;t_i<t_length;t_i++){
					Array.set(t_newarr,t_i,Array.newInstance(t_elemClass.getComponentType(),0));
				}
			}
		}
		return t_newarr;
	}

	public static String[] resize(String[] t_arr,int t_length){
		return (String[])resize(t_arr,t_length,String.class);
	}

	public static Object sliceArray(Object t_arr,int t_from){
		return sliceArray(t_arr,t_from,0x7fffffff);
	}

	/**
	 * Monkey slice rules: negative indexes count from the end, both ends clamp to the array.
	 */
	public static Object sliceArray(Object t_arr,int t_from,int t_term){
		int t_len=Array.getLength(t_arr);
		if(t_from<0){
			t_from+=t_len;
			if(t_from<0){
				t_from=0;
			}
		}else if(t_from>t_len){
			t_from=t_len;
		}
		if(t_term<0){
			t_term+=t_len;
		}else if(t_term>t_len){
			t_term=t_len;
		}
		if(t_term<t_from){
			t_term=t_from;
		}
		Object t_newarr=Array.newInstance(t_arr.getClass().getComponentType(),t_term-t_from);
		System.arraycopy(t_arr,t_from,t_newarr,0,t_term-t_from);
		return t_newarr;
	}

	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,0x7fffffff);
	}

	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		if(t_from<0){
			t_from+=t_len;
			if(t_from<0){
				t_from=0;
			}
		}else if(t_from>t_len){
			t_from=t_len;
		}
		if(t_term<0){
			t_term+=t_len;
		}else if(t_term>t_len){
			t_term=t_len;
		}
		if(t_term<=t_from){
			return "";
		}
		if(t_from==0 && t_term==t_len){
			return t_str;
		}
		return t_str.substring(t_from,t_term);
	}

	/**
	 * An empty separator splits into single characters; otherwise n separators give n+1 parts,
	 * empty parts included.
	 */
	public static String[] split(String t_str,String t_sep){
		if(t_sep.length()==0){
			String[] t_bits=new String[t_str.length()];
			for(int t_i=0;t_i<t_str.length();t_i++){
				t_bits[t_i]=String.valueOf(t_str.charAt(t_i));
			}
			return t_bits;
		}
		int t_i=0;
		int t_i2;
		int t_n=1;
		while((t_i2=t_str.indexOf(t_sep,t_i))!=-1){
			t_n+=1;
			t_i=t_i2+t_sep.length();
		}
		String[] t_bits=new String[t_n];
		t_i=0;
		for(int t_j=0;t_j<t_n;t_j++){
			t_i2=t_str.indexOf(t_sep,t_i);
			if(t_i2==-1){
				t_i2=t_str.length();
			}
			t_bits[t_j]=t_str.substring(t_i,t_i2);
			t_i=t_i2+t_sep.length();
		}
		return t_bits;
	}

	public static String join(String t_sep,String[] t_bits){
		StringBuilder t_buf=new StringBuilder();
		for(int t_i=0;t_i<t_bits.length;t_i++){
			if(t_i>0){
				t_buf.append(t_sep);
			}
			t_buf.append(t_bits[t_i]);
		}
		return t_buf.toString();
	}

	public static String replace(String t_str,String t_find,String t_rep){
		if(t_find.length()==0){
			return t_str;
		}
		return t_str.replace(t_find,t_rep);
	}

	public static int[] toChars(String t_str){
		int[] t_arr=new int[t_str.length()];
		for(int t_i=0;t_i<t_arr.length;t_i++){
			t_arr[t_i]=t_str.charAt(t_i);
		}
		return t_arr;
	}

	public static String fromChars(int[] t_chars){
		StringBuilder t_buf=new StringBuilder(t_chars.length);
		for(int t_i=0;t_i<t_chars.length;t_i++){
			t_buf.append((char)t_chars[t_i]);
		}
		return t_buf.toString();
	}

	/**
	 * Monkey's Int(String): surrounding blanks are ignored, and text that isn't a number is 0.
	 */
	public static int atoi(String t_str){
		try{
			return Integer.parseInt(t_str.trim());
		}catch(NumberFormatException t_ex){
			return 0;
		}
	}

	/**
	 * Monkey's Float(String): surrounding blanks are ignored, and text that isn't a number is 0.
	 */
	public static float atof(String t_str){
		try{
			return Float.parseFloat(t_str.trim());
		}catch(NumberFormatException t_ex){
			return 0.0f;
		}
	}
}
