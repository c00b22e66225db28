package com.solvelix.wordflowers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Helpers: time and date, number and time formatting, the text encoding that names and messages
 * travel in to and from the server, hashing and compression for server requests, device facts,
 * preferences, sharing and the browser.
 */
class c_Util{
	static final String m_BASE62="0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	static final String m_PREFS="wordflowers_util";

	/**
	 * Seconds since 1970-01-01 UTC.
	 */
	public static int m_UTCTime(){
		return (int)(System.currentTimeMillis()/1000L);
	}
	/**
	 * The UTC time of the next local midnight plus the given hours, minutes and seconds.
	 */
	public static int m_UTCTimeTomorrow(int t_hours,int t_minutes,int t_seconds){
		Calendar t_cal=Calendar.getInstance();
		t_cal.setTimeInMillis(System.currentTimeMillis());
		t_cal.add(Calendar.DAY_OF_MONTH,1);
		t_cal.set(Calendar.HOUR_OF_DAY,t_hours);
		t_cal.set(Calendar.MINUTE,t_minutes);
		t_cal.set(Calendar.SECOND,t_seconds);
		t_cal.set(Calendar.MILLISECOND,0);
		return (int)(t_cal.getTimeInMillis()/1000L);
	}
	/**
	 * The local date of a UTC time: year, month (1-12), day, hour, minute, second, weekday (0 =
	 * Sunday), day of the year (1-366).
	 */
	public static int[] m_LocalDate(int t_utc){
		Calendar t_cal=Calendar.getInstance();
		t_cal.setTimeInMillis(t_utc*1000L);
		return new int[]{t_cal.get(Calendar.YEAR),t_cal.get(Calendar.MONTH)+1,t_cal.get(Calendar.DAY_OF_MONTH),t_cal.get(Calendar.HOUR_OF_DAY),t_cal.get(Calendar.MINUTE),t_cal.get(Calendar.SECOND),t_cal.get(Calendar.DAY_OF_WEEK)-1,t_cal.get(Calendar.DAY_OF_YEAR)};
	}
	/**
	 * ISO 8601 text of a UTC time, e.g. 2024-03-05T14:07:09.000Z.
	 */
	public static String m_UTC8601String(int t_utc){
		Calendar t_cal=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		t_cal.setTimeInMillis(t_utc*1000L);
		return m_ZeroPad(t_cal.get(Calendar.YEAR),4)+"-"+m_ZeroPad(t_cal.get(Calendar.MONTH)+1,2)+"-"+m_ZeroPad(t_cal.get(Calendar.DAY_OF_MONTH),2)+"T"+m_ZeroPad(t_cal.get(Calendar.HOUR_OF_DAY),2)+":"+m_ZeroPad(t_cal.get(Calendar.MINUTE),2)+":"+m_ZeroPad(t_cal.get(Calendar.SECOND),2)+".000Z";
	}
	/**
	 * Reads an ISO 8601 UTC date ("2030-01-01T00:00:00.000Z", the time part optional) as UTC
	 * seconds; text that is not such a date gives 0.
	 */
	public static int m_ParseEffectiveDateUtc(String t_text){
		java.util.regex.Matcher t_m=Pattern.compile("^\\s*(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?").matcher(t_text);
		if(!t_m.find()){
			return 0;
		}
		Calendar t_cal=Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		t_cal.clear();
		t_cal.set(Integer.parseInt(t_m.group(1)),Integer.parseInt(t_m.group(2))-1,Integer.parseInt(t_m.group(3)),t_m.group(4)!=null ? Integer.parseInt(t_m.group(4)) : 0,t_m.group(5)!=null ? Integer.parseInt(t_m.group(5)) : 0,t_m.group(6)!=null ? Integer.parseInt(t_m.group(6)) : 0);
		return (int)(t_cal.getTimeInMillis()/1000L);
	}
	/**
	 * The local time zone's offset from UTC in hours (5.5 for India).
	 */
	public static float m_TimeZone(){
		return TimeZone.getDefault().getOffset(System.currentTimeMillis())/3600000.0f;
	}
	/**
	 * Seconds since the app's process started.
	 */
	public static float m_TimeSinceStartup(){
		return (SystemClock.elapsedRealtime()-Process.getStartElapsedRealtime())/1000.0f;
	}
	/**
	 * "H:MM:SS" when there are hours (always with t_hours), else "M:SS". With t_days a time of a
	 * day or more leads with the days, "2d 03:04:05". With t_letters the form is "2h 5m" ("5m
	 * 7s" under an hour).
	 */
	public static String m_SecondsToTimeString(int t_seconds,boolean t_hours,boolean t_days,boolean t_letters){
		if(t_seconds<0){
			t_seconds=0;
		}
		int t_d=t_seconds/86400;
		int t_h=t_seconds/3600;
		int t_m=t_seconds/60%60;
		int t_s=t_seconds%60;
		if(t_days && t_d>0){
			t_h=t_h%24;
		}
		String t_text="";
		if(t_letters){
			if(t_days && t_d>0){
				t_text=String.valueOf(t_d)+"d "+String.valueOf(t_h)+"h";
			}else if(t_h>0){
				t_text=String.valueOf(t_h)+"h "+String.valueOf(t_m)+"m";
			}else{
				t_text=String.valueOf(t_m)+"m "+String.valueOf(t_s)+"s";
			}
			return t_text;
		}
		if(t_days && t_d>0){
			return String.valueOf(t_d)+"d "+m_ZeroPad(t_h,2)+":"+m_ZeroPad(t_m,2)+":"+m_ZeroPad(t_s,2);
		}
		if(t_hours || t_h>0){
			return String.valueOf(t_h)+":"+m_ZeroPad(t_m,2)+":"+m_ZeroPad(t_s,2);
		}
		return String.valueOf(t_m)+":"+m_ZeroPad(t_s,2);
	}
	/**
	 * "HH:MM:SS", with the days in front ("1d 02:03:04") when t_days is set and there are any.
	 */
	public static String m_SecondsAsDetailedString(int t_seconds,boolean t_days){
		if(t_seconds<0){
			t_seconds=0;
		}
		int t_h=t_seconds/3600;
		int t_m=t_seconds/60%60;
		int t_s=t_seconds%60;
		if(t_days && t_h>=24){
			return String.valueOf(t_h/24)+"d "+m_ZeroPad(t_h%24,2)+":"+m_ZeroPad(t_m,2)+":"+m_ZeroPad(t_s,2);
		}
		return m_ZeroPad(t_h,2)+":"+m_ZeroPad(t_m,2)+":"+m_ZeroPad(t_s,2);
	}
	/**
	 * The number (not below 0) with leading zeros up to t_width digits.
	 */
	public static String m_ZeroPad(int t_value,int t_width){
		String t_text=String.valueOf(t_value);
		while(t_text.length()<t_width){
			t_text="0"+t_text;
		}
		return t_text;
	}
	/**
	 * The number with thousands commas: 1234567 gives "1,234,567".
	 */
	public static String m_GetNumCommaString(int t_num){
		String t_digits=String.valueOf(Math.abs((long)t_num));
		StringBuilder t_sb=new StringBuilder();
		int t_lead=t_digits.length()%3;
		for(int t_i=0;t_i<t_digits.length();t_i=t_i+1){
			if(t_i>0 && (t_i-t_lead)%3==0){
				t_sb.append(',');
			}
			t_sb.append(t_digits.charAt(t_i));
		}
		if(t_num<0){
			return "-"+t_sb.toString();
		}
		return t_sb.toString();
	}
	/**
	 * An ordinal: 1 gives "1st", 12 gives "12th", 23 gives "23rd"; without t_number just the
	 * suffix.
	 */
	public static String m_PlaceString(int t_place,boolean t_number){
		String t_suffix="th";
		int t_tens=Math.abs(t_place)%100;
		if(t_tens<11 || t_tens>13){
			switch(Math.abs(t_place)%10){
			case 1:
				t_suffix="st";
				break;
			case 2:
				t_suffix="nd";
				break;
			case 3:
				t_suffix="rd";
				break;
			}
		}
		if(t_number){
			return String.valueOf(t_place)+t_suffix;
		}
		return t_suffix;
	}
	/**
	 * The float with exactly t_places decimals (rounded); 0 places gives a whole number. As "%.Nf"
	 * writes it: the shortest decimal rounded half up; -0 and what rounds to 0 from below keep "-".
	 */
	public static String m_FloatToText(float t_value,int t_places){
		if(t_places<=0){
			return String.valueOf(Math.round(t_value));
		}
		if(Float.isNaN(t_value)){
			return "NaN";
		}
		String t_sign="";
		if(Float.compare(t_value,0.0f)<0){
			t_sign="-";
		}
		if(Float.isInfinite(t_value)){
			return t_sign+"Infinity";
		}
		return t_sign+new BigDecimal(Double.toString(Math.abs((double)t_value))).setScale(t_places,RoundingMode.HALF_UP).toPlainString();
	}
	/**
	 * Leading whitespace and sign allowed; reading stops at the first non-digit, and text with no
	 * digits gives 0 ("12abc" gives 12).
	 */
	public static int m_StrToInt(String t_text){
		int t_i=0;
		int t_len=t_text.length();
		while(t_i<t_len && Character.isWhitespace(t_text.charAt(t_i))){
			t_i+=1;
		}
		boolean t_neg=false;
		if(t_i<t_len && (t_text.charAt(t_i)=='-' || t_text.charAt(t_i)=='+')){
			t_neg=t_text.charAt(t_i)=='-';
			t_i+=1;
		}
		long t_val=0;
		while(t_i<t_len && t_text.charAt(t_i)>='0' && t_text.charAt(t_i)<='9'){
			t_val=t_val*10+(t_text.charAt(t_i)-'0');
			if(t_val>Integer.MAX_VALUE+1L){
				t_val=Integer.MAX_VALUE+1L;
			}
			t_i+=1;
		}
		if(t_neg){
			t_val=-t_val;
		}
		return (int)Math.max(Integer.MIN_VALUE,Math.min(Integer.MAX_VALUE,t_val));
	}
	/**
	 * A 24-bit colour as six upper-case hex digits: 0xFF8000 gives "FF8000".
	 */
	public static String m_ToHex24(int t_value){
		String t_text="";
		for(int t_shift=20;t_shift>=0;t_shift=t_shift-4){
			t_text=t_text+"0123456789ABCDEF".charAt(t_value>>t_shift&15);
		}
		return t_text;
	}
	/**
	 * Reads hex digits, with or without a leading "#" or "0x"; other characters give 0.
	 */
	public static int m_HexToInt(String t_text){
		String t_s=t_text.trim();
		if(t_s.startsWith("#")){
			t_s=t_s.substring(1);
		}else if(t_s.startsWith("0x") || t_s.startsWith("0X")){
			t_s=t_s.substring(2);
		}
		if(!m_IsLongText(t_s,16)){
			return 0;
		}
		return (int)Long.parseLong(t_s,16);
	}
	/**
	 * Whether Long.parseLong(t_text,t_radix) reads the text: an optional sign, then digits of the
	 * radix (as Character.digit knows them), the value within a long.
	 */
	public static boolean m_IsLongText(String t_text,int t_radix){
		int t_len=t_text.length();
		int t_i=0;
		long t_limit=-Long.MAX_VALUE;
		if(t_len>0 && (t_text.charAt(0)=='-' || t_text.charAt(0)=='+')){
			if(t_text.charAt(0)=='-'){
				t_limit=Long.MIN_VALUE;
			}
			t_i=1;
		}
		if(t_i==t_len){
			return false;
		}
		// accumulates negatively, as Long.parseLong does, to reach Long.MIN_VALUE
		long t_value=0;
		while(t_i<t_len){
			int t_digit=Character.digit(t_text.charAt(t_i),t_radix);
			if(t_digit<0 || t_value<t_limit/t_radix){
				return false;
			}
			t_value*=t_radix;
			if(t_value<t_limit+t_digit){
				return false;
			}
			t_value-=t_digit;
			t_i+=1;
		}
		return true;
	}
	/**
	 * "" when Float.parseFloat and Double.parseDouble read the text (decimal, 0x..p.. hex, NaN or
	 * Infinity), else the message of the NumberFormatException they throw.
	 */
	public static String m_FloatTextFault(String t_text){
		String t_s=t_text.trim();
		int t_len=t_s.length();
		if(t_len==0){
			return "empty String";
		}
		String t_fault="For input string: \""+t_s+"\"";
		int t_i=0;
		if(t_s.charAt(0)=='-' || t_s.charAt(0)=='+'){
			t_i=1;
		}
		String t_rest=t_s.substring(t_i);
		if(t_rest.compareTo("NaN")==0 || t_rest.compareTo("Infinity")==0){
			return "";
		}
		boolean t_hex=t_rest.startsWith("0x") || t_rest.startsWith("0X");
		if(t_hex){
			t_i+=2;
		}
		int t_digits=0;
		int t_points=0;
		while(t_i<t_len){
			char t_c=t_s.charAt(t_i);
			if(t_c=='.'){
				t_points+=1;
			}else if(t_c>='0' && t_c<='9' || t_hex && (t_c>='a' && t_c<='f' || t_c>='A' && t_c<='F')){
				t_digits+=1;
			}else{
				break;
			}
			t_i+=1;
		}
		if(t_points>1 && !t_hex){
			return "multiple points";
		}
		if(t_points>1 || t_digits==0){
			return t_fault;
		}
		boolean t_exponent=false;
		if(t_i<t_len && (t_hex ? "pP" : "eE").indexOf(t_s.charAt(t_i))!=-1){
			t_i+=1;
			if(t_i<t_len && (t_s.charAt(t_i)=='-' || t_s.charAt(t_i)=='+')){
				t_i+=1;
			}
			int t_start=t_i;
			while(t_i<t_len && t_s.charAt(t_i)>='0' && t_s.charAt(t_i)<='9'){
				t_i+=1;
			}
			if(t_i==t_start){
				return t_fault;
			}
			t_exponent=true;
		}
		if(t_hex && !t_exponent){
			return t_fault;
		}
		if(t_i<t_len && "fFdD".indexOf(t_s.charAt(t_i))!=-1){
			t_i+=1;
		}
		if(t_i<t_len){
			return t_fault;
		}
		return "";
	}
	public static int m_CharUpper(int t_char){
		return Character.toUpperCase(t_char);
	}
	/**
	 * Smooth ease from 0 to 1 (smoothstep), the input clamped to 0..1.
	 */
	public static float m_CalcSoft(float t_t){
		if(t_t<=0.0f){
			return 0.0f;
		}
		if(t_t>=1.0f){
			return 1.0f;
		}
		return t_t*t_t*(3.0f-2.0f*t_t);
	}
	public static boolean m_RegexMatch(String t_pattern,String t_text){
		return Pattern.compile(t_pattern).matcher(t_text).find();
	}
	/**
	 * Text for the server: UTF-8 with every byte other than letters, digits and "-_.~" written as
	 * %XX, so it is safe in a URL query and in JSON. m_DecodeString reverses it.
	 */
	public static String m_EncodeString(String t_text){
		byte[] t_bytes=t_text.getBytes(StandardCharsets.UTF_8);
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+1){
			int t_c=t_bytes[t_i]&0xFF;
			if(t_c>='A' && t_c<='Z' || t_c>='a' && t_c<='z' || t_c>='0' && t_c<='9' || t_c=='-' || t_c=='_' || t_c=='.' || t_c=='~'){
				t_sb.append((char)t_c);
			}else{
				t_sb.append('%');
				t_sb.append(Character.toUpperCase(Character.forDigit(t_c>>4,16)));
				t_sb.append(Character.toUpperCase(Character.forDigit(t_c&15,16)));
			}
		}
		return t_sb.toString();
	}
	/**
	 * Reverses m_EncodeString; a "%" not followed by two hex digits is kept as it is.
	 */
	public static String m_DecodeString(String t_text){
		ByteArrayOutputStream t_out=new ByteArrayOutputStream();
		int t_len=t_text.length();
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			char t_c=t_text.charAt(t_i);
			if(t_c=='%' && t_i+2<t_len && Character.digit(t_text.charAt(t_i+1),16)>=0 && Character.digit(t_text.charAt(t_i+2),16)>=0){
				t_out.write(Character.digit(t_text.charAt(t_i+1),16)*16+Character.digit(t_text.charAt(t_i+2),16));
				t_i+=2;
			}else{
				byte[] t_b=String.valueOf(t_c).getBytes(StandardCharsets.UTF_8);
				t_out.write(t_b,0,t_b.length);
			}
		}
		return new String(t_out.toByteArray(),StandardCharsets.UTF_8);
	}
	/**
	 * The request hash: lower-case hex MD5 of the UTF-8 text.
	 */
	public static String m_Hash(String t_text){
		try{
			MessageDigest t_md=MessageDigest.getInstance("MD5");
			byte[] t_d=t_md.digest(t_text.getBytes(StandardCharsets.UTF_8));
			StringBuilder t_sb=new StringBuilder();
			for(int t_i=0;t_i<t_d.length;t_i=t_i+1){
				t_sb.append(Character.forDigit(t_d[t_i]>>4&15,16));
				t_sb.append(Character.forDigit(t_d[t_i]&15,16));
			}
			return t_sb.toString();
		}catch(java.security.NoSuchAlgorithmException t_ex){
			throw new RuntimeException(t_ex);
		}
	}
	/**
	 * A user id in base 62: a decimal id is converted as a number, any other text as its UTF-8
	 * bytes.
	 */
	public static String m_ToStr62(String t_text){
		BigInteger t_n;
		if(t_text.length()!=0 && t_text.matches("[0-9]+")){
			t_n=new BigInteger(t_text);
		}else{
			t_n=new BigInteger(1,t_text.getBytes(StandardCharsets.UTF_8));
		}
		if(t_n.signum()==0){
			return "0";
		}
		BigInteger t_base=BigInteger.valueOf(62);
		StringBuilder t_sb=new StringBuilder();
		while(t_n.signum()>0){
			BigInteger[] t_qr=t_n.divideAndRemainder(t_base);
			t_sb.append(m_BASE62.charAt(t_qr[1].intValue()));
			t_n=t_qr[0];
		}
		return t_sb.reverse().toString();
	}
	/**
	 * Deflates the UTF-8 text and writes it as Base64; m_DecompressFromBase64 reverses it.
	 */
	public static String m_CompressToBase64(String t_text){
		Deflater t_def=new Deflater();
		t_def.setInput(t_text.getBytes(StandardCharsets.UTF_8));
		t_def.finish();
		ByteArrayOutputStream t_out=new ByteArrayOutputStream();
		byte[] t_buf=new byte[4096];
		while(!t_def.finished()){
			int t_n=t_def.deflate(t_buf);
			t_out.write(t_buf,0,t_n);
		}
		t_def.end();
		return Base64.getEncoder().encodeToString(t_out.toByteArray());
	}
	/**
	 * Empty or broken input gives "".
	 */
	public static String m_DecompressFromBase64(String t_text){
		if(t_text.length()==0){
			return "";
		}
		Inflater t_inf=new Inflater();
		try{
			byte[] t_in=Base64.getDecoder().decode(t_text.trim());
			t_inf.setInput(t_in);
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			byte[] t_buf=new byte[4096];
			while(!t_inf.finished()){
				int t_n=t_inf.inflate(t_buf);
				if(t_n==0 && (t_inf.needsInput() || t_inf.needsDictionary())){
					break;
				}
				t_out.write(t_buf,0,t_n);
			}
			return new String(t_out.toByteArray(),StandardCharsets.UTF_8);
		}catch(IllegalArgumentException | DataFormatException t_ex){
			return "";
		}finally{
			t_inf.end();
		}
	}
	public static String m_GetDevice(){
		return Build.MANUFACTURER+" "+Build.MODEL;
	}
	public static String m_GetDeviceModel(){
		return Build.MODEL;
	}
	public static String m_GetOSVersion(){
		return Build.VERSION.RELEASE;
	}
	/**
	 * The vendor id exists on iOS only; Android has none, and callers leave it out when empty.
	 */
	public static String m_GetVendorID(){
		return "";
	}
	public static String m_GetLocale(){
		return Locale.getDefault().toString();
	}
	public static String m_Country(){
		return Locale.getDefault().getCountry();
	}
	public static boolean m_AppExists(String t_package){
		Activity t_activity=BBAndroidGame.Activity();
		if(t_activity==null){
			return false;
		}
		try{
			t_activity.getPackageManager().getPackageInfo(t_package,0);
			return true;
		}catch(android.content.pm.PackageManager.NameNotFoundException t_ex){
			return false;
		}
	}
	static SharedPreferences m_Prefs(){
		return BBAndroidGame.Activity().getSharedPreferences(m_PREFS,Context.MODE_PRIVATE);
	}
	/**
	 * A device preference that survives restarts; "" when never set.
	 */
	public static String m_GetPref(String t_key){
		return m_Prefs().getString(t_key,"");
	}
	public static int m_SetPref(String t_key,String t_value){
		m_Prefs().edit().putString(t_key,t_value).apply();
		return 0;
	}
	public static int m_LaunchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
		return 0;
	}
	public static int m_ShareText(String t_text,String t_subject){
		Intent t_send=new Intent(Intent.ACTION_SEND);
		t_send.setType("text/plain");
		t_send.putExtra(Intent.EXTRA_SUBJECT,t_subject);
		t_send.putExtra(Intent.EXTRA_TEXT,t_text);
		m_StartChooser(t_send,t_subject);
		return 0;
	}
	public static int m_ShareUrl(String t_url,String t_title){
		Intent t_send=new Intent(Intent.ACTION_SEND);
		t_send.setType("text/plain");
		t_send.putExtra(Intent.EXTRA_SUBJECT,t_title);
		t_send.putExtra(Intent.EXTRA_TEXT,t_url);
		m_StartChooser(t_send,t_title);
		return 0;
	}
	static void m_StartChooser(final Intent t_intent,final String t_title){
		final Activity t_activity=BBAndroidGame.Activity();
		if(t_activity==null){
			return;
		}
		t_activity.runOnUiThread(new Runnable(){
			public void run(){
				try{
					t_activity.startActivity(Intent.createChooser(t_intent,t_title));
				}catch(android.content.ActivityNotFoundException t_ex){
					bb_std_lang.print("Util: no app to share with");
				}
			}
		});
	}
	public static int m_HideStatusBar(){
		final Activity t_activity=BBAndroidGame.Activity();
		if(t_activity==null){
			return 0;
		}
		t_activity.runOnUiThread(new Runnable(){
			public void run(){
				t_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		});
		return 0;
	}
	/**
	 * Writes a text file (level editor exports) into the app's external files folder, or its
	 * internal one when there is none, and logs where it went. t_type is the kind of file and only
	 * adds the extension when the name lacks one.
	 */
	public static int m_ExportTextFile(String t_name,String t_text,String t_type){
		Activity t_activity=BBAndroidGame.Activity();
		if(t_activity==null){
			return 0;
		}
		File t_dir=t_activity.getExternalFilesDir(null);
		if(t_dir==null){
			t_dir=t_activity.getFilesDir();
		}
		if(t_type.length()!=0 && !t_name.contains(".")){
			t_name=t_name+"."+t_type;
		}
		File t_file=new File(t_dir,t_name);
		try(FileOutputStream t_out=new FileOutputStream(t_file)){
			t_out.write(t_text.getBytes(StandardCharsets.UTF_8));
			bb_std_lang.print("Exported "+t_file.getAbsolutePath());
		}catch(java.io.IOException t_ex){
			bb_std_lang.print("Export of "+t_name+" failed: "+t_ex.getMessage());
		}
		return 0;
	}
}
