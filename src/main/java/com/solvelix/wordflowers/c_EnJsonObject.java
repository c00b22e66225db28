/*
 * Keeps parsed or built JSON in two structures that must stay in step: the sorted map m_values
 * holds the values, and the stack m_keys holds the same keys in the order they were first added.
 * Every write goes through p_Set and p_Clear empties both, so the key order is available to p_Keys
 * and m_WriteValue. Text comes in through c_Parser, which reads one value at a time and calls
 * p_Set or c_EnJsonArray.p_Add as it goes. Text goes out through m_WriteValue, which recurses over
 * objects and arrays. The static m_To*Value converters are also used by c_EnJsonArray's typed
 * getters.
 */
package com.solvelix.wordflowers;

/**
 * A JSON object: string keys in insertion order, values held as String, Integer, Float, Boolean,
 * c_EnJsonObject, c_EnJsonArray or null (JSON null). Getters convert between the scalar kinds and
 * give the default for a missing key, a null or a value of another kind. Also holds the parser and
 * writer that c_EnJsonArray shares.
 */
class c_EnJsonObject{
	c_StringMap21 m_values=new c_StringMap21().m_StringMap_new();
	// The map is sorted; key order matters to readers such as the tournament prize list (index 0 =
	// first key), so the keys are also kept as added.
	c_Stack m_keys=new c_Stack().m_Stack_new();
	public c_EnJsonObject(){
	}
	public final c_EnJsonObject m_EnJsonObject_new(){
		return this;
	}
	/**
	 * A deep copy, so later changes to either side are not shared. A null source gives an empty
	 * object.
	 */
	public final c_EnJsonObject m_EnJsonObject_new3(c_EnJsonObject t_source){
		// Walks the source's keys in order so the copy keeps the same key order, while m_CopyValue
		// rebuilds nested objects and arrays.
		if(t_source!=null){
			for(int t_i=0;t_i<t_source.m_keys.p_Length();t_i=t_i+1){
				String t_key=t_source.m_keys.p_Get8(t_i);
				p_Set(t_key,m_CopyValue(t_source.m_values.p_Get(t_key)));
			}
		}
		return this;
	}
	/**
	 * Parses JSON text. Text that is empty, not an object or broken gives the part read so far
	 * (an empty object if nothing).
	 */
	public final c_EnJsonObject m_EnJsonObject_new4(String t_json){
		p_FromString(t_json);
		return this;
	}
	/**
	 * Clears first, so reading into a used object drops its old keys even when the text is null.
	 * Only text whose first non-space character is '{' is parsed, so "[1]" leaves an empty object.
	 */
	public final int p_FromString(String t_json){
		p_Clear();
		if(t_json==null){
			return 0;
		}
		c_Parser t_parser=new c_Parser(t_json);
		t_parser.p_SkipSpace();
		if(t_parser.p_Peek()=='{'){
			t_parser.p_ReadObjectInto(this);
			if(t_parser.m_error.length()!=0){
				bb_std_lang.print("EnJsonObject: bad JSON ("+t_parser.m_error+")");
			}
		}
		return 0;
	}
	public final int p_Clear(){
		m_values.p_Clear();
		m_keys.p_Clear();
		return 0;
	}
	public final boolean p_Contains(String t_key){
		return m_values.p_Contains(t_key);
	}
	public int p_Length(){
		return m_values.p_Length();
	}
	public boolean p_IsEmpty(){
		return m_values.p_IsEmpty();
	}
	public final c_Keys p_Keys(){
		return new c_Keys(m_keys.p_ToArray());
	}
	/**
	 * The raw value: one of the value kinds, or the default when the key is missing.
	 */
	public final Object p_Get(String t_key,Object t_default){
		// The p_Contains test is needed because a stored JSON null also comes back from the map as
		// null. With the test, a key holding null returns null and only a missing key returns the
		// default.
		if(!m_values.p_Contains(t_key)){
			return t_default;
		}
		return m_values.p_Get(t_key);
	}
	/**
	 * A stored JSON null fails every instanceof test in the converters, so the typed getters give
	 * the default for it.
	 */
	public final String p_Get2(String t_key,String t_default){
		return m_ToStringValue(m_values.p_Get(t_key),t_default);
	}
	public final float p_Get3(String t_key,float t_default){
		return m_ToFloatValue(m_values.p_Get(t_key),t_default);
	}
	public final int p_Get5(String t_key,int t_default){
		return m_ToIntValue(m_values.p_Get(t_key),t_default);
	}
	public final boolean p_Get6(String t_key,boolean t_default){
		return m_ToBoolValue(m_values.p_Get(t_key),t_default);
	}
	public final String p_GetString(String t_key,String t_default){
		return p_Get2(t_key,t_default);
	}
	public final int p_GetInt(String t_key,int t_default){
		return p_Get5(t_key,t_default);
	}
	public final boolean p_GetBool(String t_key,boolean t_default){
		return p_Get6(t_key,t_default);
	}
	public final c_EnJsonObject p_GetObject(String t_key){
		Object t_v=m_values.p_Get(t_key);
		if(t_v instanceof c_EnJsonObject){
			return (c_EnJsonObject)t_v;
		}
		return null;
	}
	public final c_EnJsonArray p_GetArray(String t_key){
		Object t_v=m_values.p_Get(t_key);
		if(t_v instanceof c_EnJsonArray){
			return (c_EnJsonArray)t_v;
		}
		return null;
	}
	/**
	 * Stores an object, an array or any value got from p_Get; null stores a JSON null. A key that
	 * exists keeps its place.
	 */
	public final int p_Set(String t_key,Object t_value){
		// The map's result decides whether the key is pushed. Setting "a", then "b", then "a"
		// again leaves the keys as a,b, with a's new value.
		if(m_values.p_Set(t_key,t_value)){
			m_keys.p_Push(t_key);
		}
		return 0;
	}
	public final int p_Set2(String t_key,String t_value){
		return p_Set(t_key,t_value);
	}
	public final int p_Set3(String t_key,float t_value){
		return p_Set(t_key,Float.valueOf(t_value));
	}
	public final int p_Set5(String t_key,int t_value){
		return p_Set(t_key,Integer.valueOf(t_value));
	}
	public final int p_Set6(String t_key,boolean t_value){
		return p_Set(t_key,Boolean.valueOf(t_value));
	}
	/**
	 * Compact JSON text, keys in insertion order.
	 */
	public final String p_ToJson(){
		StringBuilder t_sb=new StringBuilder();
		m_WriteValue(t_sb,this);
		return t_sb.toString();
	}

	/**
	 * The key list of p_Keys(); enumerated with c_KeyEnumerator2.
	 */
	static final class c_Keys{
		String[] m_keys;
		c_Keys(String[] t_keys){
			m_keys=t_keys;
		}
		public final c_KeyEnumerator2 p_ObjectEnumerator(){
			return new c_KeyEnumerator2().m_KeyEnumerator_new(m_keys);
		}
	}

	/**
	 * Objects and arrays are rebuilt recursively. String, Integer, Float, Double and Boolean are
	 * immutable, so sharing them between the two copies is harmless.
	 */
	static Object m_CopyValue(Object t_v){
		if(t_v instanceof c_EnJsonObject){
			return new c_EnJsonObject().m_EnJsonObject_new3((c_EnJsonObject)t_v);
		}
		if(t_v instanceof c_EnJsonArray){
			c_EnJsonArray t_src=(c_EnJsonArray)t_v;
			c_EnJsonArray t_copy=new c_EnJsonArray().m_EnJsonArray_new();
			for(int t_i=0;t_i<t_src.p_Length();t_i=t_i+1){
				t_copy.p_Add(m_CopyValue(t_src.p_Get8(t_i)));
			}
			return t_copy;
		}
		return t_v;
	}
	/**
	 * A Double comes from the parser when a whole number is outside int range. For example,
	 * 3000000000 is stored as a Double and comes back here as "3000000000" through m_NumberText,
	 * not "3.0E9".
	 */
	static String m_ToStringValue(Object t_v,String t_default){
		if(t_v instanceof String){
			return (String)t_v;
		}
		if(t_v instanceof Integer){
			return String.valueOf(((Integer)t_v).intValue());
		}
		if(t_v instanceof Float){
			return String.valueOf(((Float)t_v).floatValue());
		}
		if(t_v instanceof Double){
			return m_NumberText(((Double)t_v).doubleValue());
		}
		if(t_v instanceof Boolean){
			return ((Boolean)t_v).booleanValue() ? "true" : "false";
		}
		return t_default;
	}
	/**
	 * Casting a Number truncates toward zero: Float 2.7 gives 2 and -2.7 gives -2. Text that is a
	 * whole number in int range returns directly; other text that passes m_FloatTextFault is
	 * parsed as a double and truncated, so " 7.9 " gives 7.
	 */
	static int m_ToIntValue(Object t_v,int t_default){
		if(t_v instanceof Integer){
			return ((Integer)t_v).intValue();
		}
		if(t_v instanceof Number){
			return (int)((Number)t_v).doubleValue();
		}
		if(t_v instanceof Boolean){
			return ((Boolean)t_v).booleanValue() ? 1 : 0;
		}
		if(t_v instanceof String){
			// as Integer.parseInt, else Double.parseDouble, would read the text
			String t_s=((String)t_v).trim();
			if(c_Util.m_IsLongText(t_s,10)){
				long t_l=Long.parseLong(t_s);
				if(t_l>=Integer.MIN_VALUE && t_l<=Integer.MAX_VALUE){
					return (int)t_l;
				}
			}
			if(c_Util.m_FloatTextFault(t_s).length()==0){
				return (int)Double.parseDouble(t_s);
			}
		}
		return t_default;
	}
	/**
	 * Conversion to float can round large integers: Integer 16777217 becomes 16777216.0f.
	 */
	static float m_ToFloatValue(Object t_v,float t_default){
		if(t_v instanceof Number){
			return ((Number)t_v).floatValue();
		}
		if(t_v instanceof Boolean){
			return ((Boolean)t_v).booleanValue() ? 1.0f : 0.0f;
		}
		if(t_v instanceof String){
			String t_s=((String)t_v).trim();
			if(c_Util.m_FloatTextFault(t_s).length()==0){
				return Float.parseFloat(t_s);
			}
		}
		return t_default;
	}
	/**
	 * Only "true", "false" (in any case), "1" and "0" are read from text; "yes" gives the default.
	 * Any nonzero number counts as true.
	 */
	static boolean m_ToBoolValue(Object t_v,boolean t_default){
		if(t_v instanceof Boolean){
			return ((Boolean)t_v).booleanValue();
		}
		if(t_v instanceof Number){
			return ((Number)t_v).doubleValue()!=0.0;
		}
		if(t_v instanceof String){
			String t_s=((String)t_v).trim();
			if(t_s.equalsIgnoreCase("true") || t_s.equals("1")){
				return true;
			}
			if(t_s.equalsIgnoreCase("false") || t_s.equals("0")){
				return false;
			}
		}
		return t_default;
	}
	/**
	 * Whole values below 1e18 print without a fraction, and the bound keeps the long cast in
	 * range. For example, 3.0E9 gives "3000000000", 1.5 gives "1.5" and 1e20 gives "1.0E20".
	 */
	static String m_NumberText(double t_d){
		if(t_d==Math.rint(t_d) && !Double.isInfinite(t_d) && Math.abs(t_d)<1e18){
			return String.valueOf((long)t_d);
		}
		return String.valueOf(t_d);
	}
	/**
	 * Float values use Java's own text form, so 1e10f writes "1.0E10", which JSON also accepts as
	 * a number. Any other object type is written as its toString() inside quotes.
	 */
	static void m_WriteValue(StringBuilder t_sb,Object t_v){
		if(t_v==null){
			t_sb.append("null");
		}else if(t_v instanceof String){
			m_WriteString(t_sb,(String)t_v);
		}else if(t_v instanceof Integer){
			t_sb.append(((Integer)t_v).intValue());
		}else if(t_v instanceof Float || t_v instanceof Double){
			double t_d=((Number)t_v).doubleValue();
			// JSON has no NaN or infinity
			if(Double.isNaN(t_d) || Double.isInfinite(t_d)){
				t_sb.append("0");
			}else if(t_v instanceof Float){
				t_sb.append(String.valueOf(((Float)t_v).floatValue()));
			}else{
				t_sb.append(m_NumberText(t_d));
			}
		}else if(t_v instanceof Boolean){
			t_sb.append(((Boolean)t_v).booleanValue() ? "true" : "false");
		}else if(t_v instanceof c_EnJsonObject){
			// Keys are written in m_keys order, and each value is looked up in the map.
			t_sb.append('{');
			c_EnJsonObject t_o=(c_EnJsonObject)t_v;
			for(int t_i=0;t_i<t_o.m_keys.p_Length();t_i=t_i+1){
				if(t_i>0){
					t_sb.append(',');
				}
				String t_key=t_o.m_keys.p_Get8(t_i);
				m_WriteString(t_sb,t_key);
				t_sb.append(':');
				m_WriteValue(t_sb,t_o.m_values.p_Get(t_key));
			}
			t_sb.append('}');
		}else if(t_v instanceof c_EnJsonArray){
			c_EnJsonArray t_a=(c_EnJsonArray)t_v;
			t_sb.append('[');
			for(int t_i=0;t_i<t_a.p_Length();t_i=t_i+1){
				if(t_i>0){
					t_sb.append(',');
				}
				m_WriteValue(t_sb,t_a.p_Get8(t_i));
			}
			t_sb.append(']');
		}else{
			m_WriteString(t_sb,t_v.toString());
		}
	}
	static void m_WriteString(StringBuilder t_sb,String t_s){
		t_sb.append('"');
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			char t_c=t_s.charAt(t_i);
			switch(t_c){
			case '"':
				t_sb.append("\\\"");
				break;
			case '\\':
				t_sb.append("\\\\");
				break;
			case '\n':
				t_sb.append("\\n");
				break;
			case '\r':
				t_sb.append("\\r");
				break;
			case '\t':
				t_sb.append("\\t");
				break;
			case '\b':
				t_sb.append("\\b");
				break;
			case '\f':
				t_sb.append("\\f");
				break;
			default:
				if(t_c<0x20){
					t_sb.append("\\u00");
					t_sb.append(Character.forDigit(t_c>>4,16));
					t_sb.append(Character.forDigit(t_c&15,16));
				}else{
					t_sb.append(t_c);
				}
			}
		}
		t_sb.append('"');
	}

	/**
	 * Recursive-descent JSON reader over one text. The first fault sets m_error, after which the
	 * readers return at once and add nothing more; what was added before stays.
	 */
	static final class c_Parser{
		final String m_text;
		int m_pos=0;
		String m_error="";
		c_Parser(String t_text){
			m_text=t_text;
		}
		/**
		 * The '\0' returned at the end of the text matches no expected character, so a cut-off
		 * text such as "[1," ends up as a fault in a reader.
		 */
		final char p_Peek(){
			if(m_pos<m_text.length()){
				return m_text.charAt(m_pos);
			}
			return '\0';
		}
		final void p_SkipSpace(){
			while(m_pos<m_text.length() && Character.isWhitespace(m_text.charAt(m_pos))){
				m_pos+=1;
			}
		}
		final boolean p_Expect(char t_c){
			p_SkipSpace();
			if(p_Peek()!=t_c){
				m_error="expected '"+t_c+"' at "+m_pos;
				return false;
			}
			m_pos+=1;
			return true;
		}
		/**
		 * Literals are matched by prefix only. In "[trueish]", true is read, and the array reader
		 * then faults on the 'i'.
		 */
		final Object p_ReadValue(){
			p_SkipSpace();
			char t_c=p_Peek();
			if(t_c=='{'){
				c_EnJsonObject t_obj=new c_EnJsonObject().m_EnJsonObject_new();
				p_ReadObjectInto(t_obj);
				return t_obj;
			}
			if(t_c=='['){
				c_EnJsonArray t_arr=new c_EnJsonArray().m_EnJsonArray_new();
				p_ReadArrayInto(t_arr);
				return t_arr;
			}
			if(t_c=='"'){
				return p_ReadString();
			}
			if(m_text.startsWith("true",m_pos)){
				m_pos+=4;
				return Boolean.TRUE;
			}
			if(m_text.startsWith("false",m_pos)){
				m_pos+=5;
				return Boolean.FALSE;
			}
			if(m_text.startsWith("null",m_pos)){
				m_pos+=4;
				return null;
			}
			return p_ReadNumber();
		}
		/**
		 * Duplicate keys follow p_Set: {"a":1,"b":2,"a":3} gives the keys a,b with a=3.
		 */
		final void p_ReadObjectInto(c_EnJsonObject t_obj){
			if(!p_Expect('{')){
				return;
			}
			p_SkipSpace();
			if(p_Peek()=='}'){
				m_pos+=1;
				return;
			}
			while(true){
				p_SkipSpace();
				if(p_Peek()!='"'){
					m_error="expected key at "+m_pos;
					return;
				}
				String t_key=p_ReadString();
				if(m_error.length()!=0 || !p_Expect(':')){
					return;
				}
				Object t_value=p_ReadValue();
				if(m_error.length()!=0){
					return;
				}
				t_obj.p_Set(t_key,t_value);
				p_SkipSpace();
				char t_c=p_Peek();
				// The next character is consumed before it is checked, which is why the fault
				// position subtracts one.
				m_pos+=1;
				if(t_c=='}'){
					return;
				}
				if(t_c!=','){
					m_error="expected ',' or '}' at "+(m_pos-1);
					return;
				}
			}
		}
		/**
		 * The empty array is handled first because p_ReadValue on ']' would fall through to
		 * p_ReadNumber and fault. A trailing comma, as in "[1,]", faults there with "unexpected
		 * character at 3".
		 */
		final void p_ReadArrayInto(c_EnJsonArray t_arr){
			if(!p_Expect('[')){
				return;
			}
			p_SkipSpace();
			if(p_Peek()==']'){
				m_pos+=1;
				return;
			}
			while(true){
				Object t_value=p_ReadValue();
				if(m_error.length()!=0){
					return;
				}
				t_arr.p_Add(t_value);
				p_SkipSpace();
				char t_c=p_Peek();
				m_pos+=1;
				if(t_c==']'){
					return;
				}
				if(t_c!=','){
					m_error="expected ',' or ']' at "+(m_pos-1);
					return;
				}
			}
		}
		/**
		 * Steps over the opening quote without checking it; both callers only call this after
		 * peeking '"'. An unknown escape keeps its character, so \/ gives "/" and \x gives "x".
		 */
		final String p_ReadString(){
			m_pos+=1;
			StringBuilder t_sb=new StringBuilder();
			while(true){
				if(m_pos>=m_text.length()){
					m_error="unterminated string";
					return "";
				}
				char t_c=m_text.charAt(m_pos);
				m_pos+=1;
				if(t_c=='"'){
					return t_sb.toString();
				}
				if(t_c!='\\'){
					t_sb.append(t_c);
					continue;
				}
				if(m_pos>=m_text.length()){
					m_error="unterminated escape";
					return "";
				}
				char t_e=m_text.charAt(m_pos);
				m_pos+=1;
				switch(t_e){
				case 'n':
					t_sb.append('\n');
					break;
				case 'r':
					t_sb.append('\r');
					break;
				case 't':
					t_sb.append('\t');
					break;
				case 'b':
					t_sb.append('\b');
					break;
				case 'f':
					t_sb.append('\f');
					break;
				case 'u':
					// surrogate pairs arrive as two escapes and join up in the UTF-16 string
					if(m_pos+4>m_text.length()){
						m_error="short \\u escape";
						return "";
					}
					String t_hex=m_text.substring(m_pos,m_pos+4);
					// The hex check comes before Integer.parseInt, so bad digits become a parser
					// fault instead of an exception.
					if(!c_Util.m_IsLongText(t_hex,16)){
						m_error="For input string: \""+t_hex+"\" under radix 16";
						return "";
					}
					t_sb.append((char)Integer.parseInt(t_hex,16));
					m_pos+=4;
					break;
				default:
					t_sb.append(t_e);
				}
			}
		}
		/**
		 * Scans greedily over digits, signs, '.', 'e' and 'E', so a run such as "1-2" is taken
		 * whole and then rejected by the checks below. Whole numbers in int range become Integer
		 * ("12" gives 12), larger ones become Double ("10000000000" gives 1.0E10), and anything
		 * with '.', 'e' or 'E' becomes Float ("0.1" gives 0.1f).
		 */
		final Object p_ReadNumber(){
			int t_start=m_pos;
			boolean t_real=false;
			while(m_pos<m_text.length()){
				char t_c=m_text.charAt(m_pos);
				if(t_c>='0' && t_c<='9' || t_c=='-' || t_c=='+'){
					m_pos+=1;
				}else if(t_c=='.' || t_c=='e' || t_c=='E'){
					t_real=true;
					m_pos+=1;
				}else{
					break;
				}
			}
			String t_s=m_text.substring(t_start,m_pos);
			if(t_s.length()==0){
				m_error="unexpected character at "+m_pos;
				return null;
			}
			// the faults are those that Long.parseLong and Float.parseFloat report
			if(!t_real){
				if(!c_Util.m_IsLongText(t_s,10)){
					m_error="For input string: \""+t_s+"\"";
					return null;
				}
				long t_l=Long.parseLong(t_s);
				if(t_l>=Integer.MIN_VALUE && t_l<=Integer.MAX_VALUE){
					return Integer.valueOf((int)t_l);
				}
				return Double.valueOf((double)t_l);
			}
			m_error=c_Util.m_FloatTextFault(t_s);
			if(m_error.length()!=0){
				return null;
			}
			return Float.valueOf(Float.parseFloat(t_s));
		}
	}
}
