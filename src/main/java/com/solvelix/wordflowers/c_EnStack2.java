/*
 * Growable array stack of ints: m_length counts the live items at the front of m_data, and slots
 * freed by pop, remove, clear or shrinking are reset to m_NIL. Growth is to twice the length plus
 * 10. The m_fast flag switches insert and remove between order-keeping shifts and constant-time
 * moves to or from the end. Sorting is a quicksort that uses the overridable p_Compare2, and
 * p_ObjectEnumerator picks its direction from the static m_forwards flag.
 */
package com.solvelix.wordflowers;

/**
 * Engine stack of ints (base of c_IntEnStack).
 */
class c_EnStack2{
	/**
	 * Returned for missing items and written into freed slots, so a stored m_NIL cannot be told
	 * apart from "nothing there".
	 */
	static int m_NIL;
	// Shared by the class: 0 makes the next p_ObjectEnumerator walk top to bottom, once.
	static int m_forwards=1;
	int[] m_data=new int[0];
	int m_length=0;
	/**
	 * Set by p_FastAddRemove; when true, p_Insert2 and p_Remove give up item order for constant
	 * time.
	 */
	boolean m_fast=false;
	public final c_EnStack2 m_EnStack_new(){
		return this;
	}
	public final c_EnStack2 m_EnStack_new2(c_EnStack2 t_stack){
		m_data=(int[])bb_std_lang.sliceArray(t_stack.m_data,0);
		m_length=t_stack.m_length;
		return this;
	}
	public final c_EnStack2 m_EnStack_new3(int[] t_arr){
		m_data=(int[])bb_std_lang.sliceArray(t_arr,0);
		m_length=bb_std_lang.length(t_arr);
		return this;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=m_NIL;
		}
		m_length=0;
	}
	public final int p_Length(){
		return m_length;
	}
	public final void p_Length2(int t_newlength){
		// Shrinking resets the dropped slots to m_NIL. Growing reallocates only when capacity is
		// short; e.g. length 4 set to 12 on capacity 10 gives capacity max(18,12)=18.
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(int[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),int.class);
			}
		}
		m_length=t_newlength;
	}
	public final boolean p_IsEmpty(){
		return m_length==0;
	}
	public final boolean p_IsNotEmpty(){
		return m_length>0;
	}
	public final void p_FastAddRemove(boolean t_fast){
		m_fast=t_fast;
	}
	public final int p_Get8(int t_index){
		// Out-of-range reads give m_NIL instead of throwing.
		if(t_index>=0 && t_index<m_length){
			return m_data[t_index];
		}
		return m_NIL;
	}
	public final int p_Pop(){
		if(m_length>0){
			m_length-=1;
			int t_v=m_data[m_length];
			m_data[m_length]=m_NIL;
			return t_v;
		}
		return m_NIL;
	}
	public final void p_Push11(int t_value){
		// Capacity grows from 0 to 10, then to 30, then to 70, as each full array is resized to
		// length*2+10.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(int[])bb_std_lang.resize(m_data,m_length*2+10,int.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push12(int[] t_values,int t_offset,int t_count){
		// The end is fixed before a negative offset is clamped, and cut to the array's end.
		int t_end=t_offset+t_count;
		if(t_offset<0){
			t_offset=0;
		}
		if(t_end>bb_std_lang.length(t_values)){
			t_end=bb_std_lang.length(t_values);
		}
		// E.g. offset -2, count 5 gives end 3, so items 0 to 2 are pushed: three, not five.
		for(int t_i=t_offset;t_i<t_end;t_i=t_i+1){
			p_Push11(t_values[t_i]);
		}
	}
	public final void p_Push13(int[] t_values,int t_offset){
		// The full length as count is cut back by p_Push12's end clamp, so this pushes from
		// t_offset to the end; e.g. length 5, offset 2: end 7 becomes 5.
		p_Push12(t_values,t_offset,bb_std_lang.length(t_values));
	}
	public final void p_Push14(int[] t_values){
		p_Push12(t_values,0,bb_std_lang.length(t_values));
	}
	public final void p_Push15(c_EnStack2 t_stack,int t_offset,int t_count){
		p_Push12(t_stack.m_data,t_offset,t_count);
	}
	public final void p_Push16(c_EnStack2 t_stack,int t_offset){
		// Count comes from p_Length, so spare capacity in the source's m_data is never pushed.
		p_Push12(t_stack.m_data,t_offset,t_stack.p_Length()-t_offset);
	}
	public final void p_Push17(c_EnStack2 t_stack){
		p_Push12(t_stack.m_data,0,t_stack.p_Length());
	}
	public final void p_Set9(int t_index,int t_value){
		if(t_index<0){
			return;
		}
		if(t_index>=bb_std_lang.length(m_data)){
			// Grows to twice the index plus 10; e.g. index 20 on capacity 10 gives capacity 50.
			m_data=(int[])bb_std_lang.resize(m_data,t_index*2+10,int.class);
		}
		// Slots between the old length and the index keep m_NIL.
		if(t_index>=m_length){
			m_length=t_index+1;
		}
		m_data[t_index]=t_value;
	}
	public final void p_Insert2(int t_index,int t_value){
		if(t_index<0){
			return;
		}
		// An index at or past the end goes to p_Set9, which may leave m_NIL gaps before it.
		if(t_index<m_length){
			if(m_length==bb_std_lang.length(m_data)){
				m_data=(int[])bb_std_lang.resize(m_data,m_length*2+10,int.class);
			}
			// Fast mode moves the displaced item to the end instead of shifting.
			if(m_fast){
				// E.g. [a,b,c] with x inserted at 0 gives [x,b,c,a] in fast mode and [x,a,b,c]
				// otherwise.
				m_data[m_length]=m_data[t_index];
			}else{
				for(int t_i=m_length;t_i>t_index;t_i+=-1){
					m_data[t_i]=m_data[t_i-1];
				}
			}
			m_data[t_index]=t_value;
			m_length+=1;
		}else{
			p_Set9(t_index,t_value);
		}
	}
	public final boolean p_Remove(int t_index){
		if(t_index<0 || t_index>=m_length){
			return false;
		}
		if(m_fast){
			// The last item fills the gap: O(1), but the order changes.
			m_data[t_index]=m_data[m_length-1];
		}else{
			// Shifts later items down one place, so the order is kept at O(n) cost.
			while(t_index<m_length-1){
				m_data[t_index]=m_data[t_index+1];
				t_index=t_index+1;
			}
		}
		m_length-=1;
		m_data[m_length]=m_NIL;
		return true;
	}
	public final int p_PopRandom(){
		if(m_length==0){
			return m_NIL;
		}
		// The random float is truncated to an index, and the clamp keeps it below m_length should
		// it reach the length; removal honours m_fast.
		int t_index=(int)bb_random.g_Rnd3((float)m_length);
		if(t_index>=m_length){
			t_index=m_length-1;
		}
		int t_v=m_data[t_index];
		p_Remove(t_index);
		return t_v;
	}
	/**
	 * Shuffles in place: each slot in turn takes an item picked from those not yet placed.
	 */
	public final void p_Randomize(){
		for(int t_i=0;t_i<m_length-1;t_i=t_i+1){
			// t_j runs from t_i to the end, e.g. length 4 and t_i 1 give 1 to 3; the last slot is
			// skipped because only itself is left.
			int t_j=t_i+(int)bb_random.g_Rnd3((float)(m_length-t_i));
			if(t_j>=m_length){
				t_j=m_length-1;
			}
			p__Swap(t_i,t_j);
		}
	}
	/**
	 * Not final, so a subclass can redefine equality used by p_Find2 and p_Contains2.
	 */
	public boolean p_Equals2(int t_lhs,int t_rhs){
		return t_lhs==t_rhs;
	}
	/**
	 * Returns the first match at or after t_start, or -1.
	 */
	public final int p_Find2(int t_value,int t_start){
		for(int t_i=t_start;t_i<m_length;t_i=t_i+1){
			if(p_Equals2(m_data[t_i],t_value)){
				return t_i;
			}
		}
		return -1;
	}
	public final boolean p_Contains2(int t_value){
		return p_Find2(t_value,0)!=-1;
	}
	/**
	 * The first t_max items, or all of them when t_max is 0 or more than the length.
	 */
	public final int[] p_ToArray2(int t_max){
		int t_count=m_length;
		if(t_max>0 && t_max<t_count){
			t_count=t_max;
		}
		return (int[])bb_std_lang.sliceArray(m_data,0,t_count);
	}
	/**
	 * Raises an error, so p_Sort works only in a subclass that compares items.
	 */
	public int p_Compare2(int t_lhs,int t_rhs){
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	public final void p_Sort(boolean t_ascending){
		if(m_length==0){
			return;
		}
		int t_order=1;
		// An order of -1 flips every comparison's sign, giving a descending sort.
		if(!t_ascending){
			t_order=-1;
		}
		p__Sort(0,m_length-1,t_order);
	}
	public final boolean p__Less(int t_lhs,int t_rhs,int t_order){
		return p_Compare2(m_data[t_lhs],m_data[t_rhs])*t_order<0;
	}
	public final boolean p__Less2(int t_lhs,int t_rhs,int t_order){
		return p_Compare2(m_data[t_lhs],t_rhs)*t_order<0;
	}
	public final boolean p__Less3(int t_lhs,int t_rhs,int t_order){
		return p_Compare2(t_lhs,m_data[t_rhs])*t_order<0;
	}
	public final void p__Sort(int t_lo,int t_hi,int t_order){
		if(t_hi<=t_lo){
			return;
		}
		if(t_hi==t_lo+1){
			if(p__Less(t_hi,t_lo,t_order)){
				p__Swap(t_hi,t_lo);
			}
			return;
		}
		// Median of three: lo, mid and hi are put in order so the pivot is their median; e.g.
		// 3,1,2 become 1,2,3 by these swaps alone.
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
		int t_pivot=m_data[t_mid];
		do{
			// Each side stops at an item equal to the pivot or on the wrong side of it, and such
			// pairs are swapped before both indices step on.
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
		// Now t_j is below t_i: items up to t_j do not sort after the pivot and items from t_i on
		// do not sort before it.
		p__Sort(t_lo,t_j,t_order);
		p__Sort(t_i,t_hi,t_order);
	}
	public final void p__Swap(int t_lhs,int t_rhs){
		int t_temp=m_data[t_lhs];
		m_data[t_lhs]=m_data[t_rhs];
		m_data[t_rhs]=t_temp;
	}
	public final c_EnStackEnumerator32 p_ObjectEnumerator(){
		c_EnStackEnumerator32 t_enumerator=null;
		if(m_forwards!=0){
			t_enumerator=c_EnStackEnumerator32.m_Create(this);
		}else{
			t_enumerator=c_EnStackReverseEnumerator32.m_Create(this);
		}
		// Reset so only one enumerator after m_forwards is cleared runs in reverse; the flag is
		// static and shared by every c_EnStack2.
		m_forwards=1;
		return t_enumerator;
	}
}
