package com.solvelix.wordflowers;

import java.lang.reflect.Array;

/**
 * Storage shared by the generic stack bases (EnStackBase, MonkeyStackBase): a growable T[] that is
 * a real array of the element class, so a numbered stack such as c_EnStack109 shows callers
 * m_data as c_NodeGameLetter[]. Numbered subclasses add the numbered names their callers use.
 */
abstract class StackCore<T> {
	final Class<T> m__class;
	// The translator's per-class m_NIL: null for objects, "" for strings.
	final T m__nil;
	T[] m_data;
	int m_length=0;

	StackCore(Class<T> t_class,T t_nil){
		m__class=t_class;
		m__nil=t_nil;
		m_data=p__NewArray(0);
	}
	@SuppressWarnings("unchecked")
	final T[] p__NewArray(int t_length){
		T[] t_arr=(T[])Array.newInstance(m__class,t_length);
		if(m__nil!=null){
			for(int t_i=0;t_i<t_length;t_i=t_i+1){
				t_arr[t_i]=m__nil;
			}
		}
		return t_arr;
	}
	final void p__Resize(int t_capacity){
		T[] t_arr=p__NewArray(t_capacity);
		System.arraycopy(m_data,0,t_arr,0,Math.min(m_length,t_capacity));
		m_data=t_arr;
	}
	/**
	 * Copies into an array of the element class, so a caller's array of a subclass never makes
	 * later stores fail.
	 */
	final void p__CopyFrom(T[] t_arr,int t_length){
		m_data=p__NewArray(t_length);
		System.arraycopy(t_arr,0,m_data,0,t_length);
		m_length=t_length;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m__nil;
		}
		m_length=0;
	}
	public final int p_Length(){
		return m_length;
	}
	public final void p_Length2(int t_newlength){
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m__nil;
			}
		}else{
			if(t_newlength>m_data.length){
				p__Resize(bb_math.g_Max(m_length*2+10,t_newlength));
			}
		}
		m_length=t_newlength;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final void p_Push(T t_value){
		if(m_length==m_data.length){
			p__Resize(m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	/**
	 * Identity, as the translator's Equals for objects; string stacks compare content.
	 */
	public boolean p_Equals(T t_lhs,T t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Raises an error, so p_Sort works only where a subclass compares its items.
	 */
	public int p_Compare(T t_lhs,T t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	public final int p_Find(T t_value,int t_start){
		for(int t_i=t_start;t_i<m_length;t_i=t_i+1){
			if(p_Equals(m_data[t_i],t_value)){
				return t_i;
			}
		}
		return -1;
	}
	public final int p_FindLast(T t_value,int t_start){
		for(int t_i=t_start;t_i>=0;t_i=t_i-1){
			if(p_Equals(m_data[t_i],t_value)){
				return t_i;
			}
		}
		return -1;
	}
	public final boolean p_Contains(T t_value){
		return p_Find(t_value,0)!=-1;
	}
	/**
	 * A copy of the first m_length items.
	 */
	public final T[] p_ToArray(){
		T[] t_arr=p__NewArray(m_length);
		System.arraycopy(m_data,0,t_arr,0,m_length);
		return t_arr;
	}
	public final void p_Sort(boolean t_ascending){
		if(m_length==0){
			return;
		}
		int t_order=1;
		if(!t_ascending){
			t_order=-1;
		}
		p__Sort(0,m_length-1,t_order);
	}
	final boolean p__Less(int t_lhs,int t_rhs,int t_order){
		return p_Compare(m_data[t_lhs],m_data[t_rhs])*t_order<0;
	}
	final boolean p__Less2(int t_lhs,T t_rhs,int t_order){
		return p_Compare(m_data[t_lhs],t_rhs)*t_order<0;
	}
	final boolean p__Less3(T t_lhs,int t_rhs,int t_order){
		return p_Compare(t_lhs,m_data[t_rhs])*t_order<0;
	}
	final void p__Swap(int t_lhs,int t_rhs){
		T t_temp=m_data[t_lhs];
		m_data[t_lhs]=m_data[t_rhs];
		m_data[t_rhs]=t_temp;
	}
	/**
	 * Monkey's quicksort: median of three, then the two scans meet around a pivot held by value.
	 */
	final void p__Sort(int t_lo,int t_hi,int t_order){
		if(t_hi<=t_lo){
			return;
		}
		if(t_hi==t_lo+1){
			if(p__Less(t_hi,t_lo,t_order)){
				p__Swap(t_hi,t_lo);
			}
			return;
		}
		int t_mid=t_lo+(t_hi-t_lo)/2;
		if(p__Less(t_mid,t_lo,t_order)){
			p__Swap(t_mid,t_lo);
		}
		if(p__Less(t_hi,t_mid,t_order)){
			p__Swap(t_hi,t_mid);
			if(p__Less(t_mid,t_lo,t_order)){
				p__Swap(t_mid,t_lo);
			}
		}
		int t_i=t_lo+1;
		int t_j=t_hi-1;
		T t_pivot=m_data[t_mid];
		do{
			while(p__Less2(t_i,t_pivot,t_order)){
				t_i=t_i+1;
			}
			while(p__Less3(t_pivot,t_j,t_order)){
				t_j=t_j-1;
			}
			if(t_i<=t_j){
				if(t_i<t_j){
					p__Swap(t_i,t_j);
				}
				t_i=t_i+1;
				t_j=t_j-1;
			}
		}while(!(t_i>t_j));
		p__Sort(t_lo,t_j,t_order);
		p__Sort(t_i,t_hi,t_order);
	}
}
