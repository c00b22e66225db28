package com.solvelix.wordflowers;

/**
 * The engine's stack (c_EnStackN) over objects and strings, behaving like the present c_EnStack48
 * and c_EnStack144: reads out of range give m_NIL, Pop on empty gives m_NIL, and m_fast trades
 * order for O(1) insert and remove. Pools of enumerators whose numbered stack type no code shows
 * use this class directly.
 */
class EnStackBase<T> extends StackCore<T> {
	boolean m_fast=false;

	EnStackBase(Class<T> t_class){
		super(t_class,null);
	}
	EnStackBase(Class<T> t_class,T t_nil){
		super(t_class,t_nil);
	}
	final void p__New2(EnStackBase<T> t_other){
		p__CopyFrom(t_other.m_data,t_other.m_length);
	}
	final void p__New3(T[] t_arr){
		p__CopyFrom(t_arr,bb_std_lang.length(t_arr));
	}
	public final boolean p_IsNotEmpty(){
		return m_length>0;
	}
	public final void p_FastAddRemove(boolean t_fast){
		m_fast=t_fast;
	}
	public final T p_Get8(int t_index){
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return m__nil;
	}
	public final T p_GetFirst(){
		if(m_length>0){
			return m_data[0];
		}
		return m__nil;
	}
	public final T p_GetLast(){
		if(m_length>0){
			return m_data[m_length-1];
		}
		return m__nil;
	}
	public final T p_Pop(){
		if(m_length>0){
			m_length-=1;
			T t_v=m_data[m_length];
			m_data[m_length]=m__nil;
			return t_v;
		}
		return m__nil;
	}
	/**
	 * Takes out an item at a random index; with m_fast the last item fills the gap.
	 */
	public final T p_PopRandom(){
		if(m_length==0){
			return m__nil;
		}
		int t_index=(int)bb_random.g_Rnd3((float)m_length);
		if(t_index>=m_length){
			t_index=m_length-1;
		}
		T t_v=m_data[t_index];
		p_Remove(t_index);
		return t_v;
	}
	/**
	 * Shuffles in place: each slot in turn takes an item picked from those not yet placed.
	 */
	public final void p_Randomize(){
		for(int t_i=0;t_i<m_length-1;t_i=t_i+1){
			int t_j=t_i+(int)bb_random.g_Rnd3((float)(m_length-t_i));
			if(t_j>=m_length){
				t_j=m_length-1;
			}
			p__Swap(t_i,t_j);
		}
	}
	public final void p_Set(int t_index,T t_value){
		if(t_index<0){
			return;
		}
		if(t_index>=m_data.length){
			p__Resize(t_index*2+10);
		}
		if(t_index>=m_length){
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
	public final void p_Insert(int t_index,T t_value){
		if(t_index<0){
			return;
		}
		if(t_index<m_length){
			if(m_length==m_data.length){
				p__Resize(m_length*2+10);
			}
			// Fast mode moves the displaced item to the end instead of shifting.
			if(m_fast){
				m_data[m_length]=m_data[t_index];
			}else{
				for(int t_i=m_length;t_i>t_index;t_i=t_i-1){
					m_data[t_i]=m_data[t_i-1];
				}
			}
			m_data[t_index]=t_value;
			m_length+=1;
		}else{
			p_Set(t_index,t_value);
		}
	}
	public final boolean p_Remove(int t_index){
		if(t_index<0 || t_index>=m_length){
			return false;
		}
		if(m_fast){
			m_data[t_index]=m_data[m_length-1];
		}else{
			for(int t_i=t_index;t_i<m_length-1;t_i=t_i+1){
				m_data[t_i]=m_data[t_i+1];
			}
		}
		m_length-=1;
		m_data[m_length]=m__nil;
		return true;
	}
	public final boolean p_RemoveFirst(T t_value){
		return p_Remove(p_Find(t_value,0));
	}
	public final boolean p_RemoveLast(T t_value){
		return p_Remove(p_FindLast(t_value,m_length-1));
	}
	/**
	 * Walks down from the top, so with m_fast the item moved into a gap has already been checked.
	 */
	public final void p_RemoveEach(T t_value){
		for(int t_i=m_length-1;t_i>=0;t_i=t_i-1){
			if(p_Equals(m_data[t_i],t_value)){
				p_Remove(t_i);
			}
		}
	}
	/**
	 * The end is fixed before a negative offset is clamped, and it is cut to the array's end.
	 */
	public final void p_PushArray(T[] t_values,int t_offset,int t_count){
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push(t_values[t_i]);
		}
	}
	/**
	 * The first t_max items, or all of them when t_max is 0 or more than the length.
	 */
	public final T[] p_ToArray2(int t_max){
		int t_count=m_length;
		if(t_max>0 && t_max<t_count){
			t_count=t_max;
		}
		T[] t_arr=p__NewArray(t_count);
		System.arraycopy(m_data,0,t_arr,0,t_count);
		return t_arr;
	}
}
