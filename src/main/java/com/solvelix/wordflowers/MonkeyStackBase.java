package com.solvelix.wordflowers;

/**
 * Monkey's std Stack (c_StackN), behaving like the present c_Stack94: Get, Set, Top and Pop are not
 * checked against the length, and Remove always shifts to keep order.
 */
abstract class MonkeyStackBase<T> extends StackCore<T> {
	MonkeyStackBase(Class<T> t_class){
		super(t_class,null);
	}
	MonkeyStackBase(Class<T> t_class,T t_nil){
		super(t_class,t_nil);
	}
	final void p__New2(T[] t_arr){
		p__CopyFrom(t_arr,bb_std_lang.length(t_arr));
	}
	public final T p_Get8(int t_index){
		return m_data[t_index];
	}
	public final void p_Set(int t_index,T t_value){
		m_data[t_index]=t_value;
	}
	public final T p_Top(){
		return m_data[m_length-1];
	}
	public final T p_Pop(){
		m_length-=1;
		T t_v=m_data[m_length];
		m_data[m_length]=m__nil;
		return t_v;
	}
	public final void p_PushArray(T[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push(t_values[t_offset+t_i]);
		}
	}
	public final void p_Insert(int t_index,T t_value){
		if(m_length==m_data.length){
			p__Resize(m_length*2+10);
		}
		for(int t_i=m_length;t_i>t_index;t_i=t_i-1){
			m_data[t_i]=m_data[t_i-1];
		}
		m_data[t_index]=t_value;
		m_length+=1;
	}
	public final void p_Remove(int t_index){
		for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1){
			m_data[t_i]=m_data[t_i+1];
		}
		m_length-=1;
		m_data[m_length]=m__nil;
	}
	public final void p_RemoveFirst(T t_value){
		int t_i=p_Find(t_value,0);
		if(t_i!=-1){
			p_Remove(t_i);
		}
	}
	public final void p_RemoveLast(T t_value){
		int t_i=p_FindLast(t_value,m_length-1);
		if(t_i!=-1){
			p_Remove(t_i);
		}
	}
	/**
	 * Closes up every run of matching items in one pass, then clears the freed slots.
	 */
	public final void p_RemoveEach(T t_value){
		int t_i=0;
		int t_j=m_length;
		while(t_i<m_length){
			if(!p_Equals(m_data[t_i],t_value)){
				t_i+=1;
				continue;
			}
			int t_b=t_i;
			int t_e=t_i+1;
			while(t_e<m_length && p_Equals(m_data[t_e],t_value)){
				t_e+=1;
			}
			while(t_e<m_length){
				m_data[t_b]=m_data[t_e];
				t_b+=1;
				t_e+=1;
			}
			m_length-=t_e-t_b;
			t_i+=1;
		}
		t_i=m_length;
		while(t_i<t_j){
			m_data[t_i]=m__nil;
			t_i+=1;
		}
	}
}
