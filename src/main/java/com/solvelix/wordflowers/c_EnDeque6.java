/*
 * Keeps c_EnDeque5 instances, each an int deque, in a growable circular array. Pushes work at both
 * ends, p_Get8 reads by position from the front, and iteration goes through a c_Enumerator27.
 * m__first and m__last wrap at m__capacity, and p_Grow copies the ring in order into a larger
 * array starting at zero.
 */
package com.solvelix.wordflowers;

class c_EnDeque6 {
    int m__last = 0;
    int m__first = 0;
    c_EnDeque5[] m__data = new c_EnDeque5[4];
    int m__capacity = 0;
    public final c_EnDeque6 m_EnDeque_new() {
        return this;
    }
    public final c_EnDeque6 m_EnDeque_new2(c_EnDeque5[] t_data) {
        c_EnDeque5[] t_copy=null;
        t_copy=(c_EnDeque5[])bb_std_lang.sliceArray(t_data,0);
        this.m__data=t_copy;
        this.m__capacity=bb_std_lang.length(t_copy);
        this.m__last=this.m__capacity;
        return this;
    }
    public final c_EnDeque5 p_Get8(int t_index) {
        // Returns null for an index at or past the length; otherwise it offsets from m__first
        // modulo m__capacity.
        if(p_Length()>0 && t_index<p_Length()){
            return this.m__data[(t_index+this.m__first)%this.m__capacity];
        }
        return null;
    }
    public final void p_Grow() {
        // Twice plus ten, e.g. 10 becomes 30, with m__last rebased to the element count.
        int t_capacity=this.m__capacity*2+10;
        c_EnDeque5[] t_tmp=new c_EnDeque5[t_capacity];
        if(this.m__first<=this.m__last){
            int t_i=this.m__first;
            while(t_i<this.m__last){
                t_tmp[t_i-this.m__first]=this.m__data[t_i];
                t_i+=1;
            }
            this.m__last-=this.m__first;
        }else{
            int t_n=this.m__capacity-this.m__first;
            int t_i2=0;
            while(t_i2<t_n){
                t_tmp[t_i2]=this.m__data[this.m__first+t_i2];
                t_i2+=1;
            }
            int t_i3=0;
            while(t_i3<this.m__last){
                t_tmp[t_n+t_i3]=this.m__data[t_i3];
                t_i3+=1;
            }
            this.m__last+=t_n;
        }
        this.m__first=0;
        this.m__capacity=bb_std_lang.length(t_tmp);
        this.m__data=t_tmp;
    }
    public final int p_Length() {
        if(this.m__last>=this.m__first){
            return this.m__last-this.m__first;
        }
        return this.m__capacity-this.m__first+this.m__last;
    }
    public final c_Enumerator27 p_ObjectEnumerator() {
        // Every call builds a fresh c_EnDeque... enumerator, a c_Enumerator27, over this deque.
        return (new c_Enumerator27()).m_Enumerator_new(this);
    }
    public final void p_PushFirst2(c_EnDeque5 t_value) {
        // Grows before stepping back so the new front slot is free; m__first below zero wraps to
        // m__capacity - 1.
        if(p_Length()+1>=this.m__capacity){
            p_Grow();
        }
        this.m__first+=-1;
        if(this.m__first<0){
            this.m__first=this.m__capacity-1;
        }
        this.m__data[this.m__first]=t_value;
    }
    public final void p_PushLast7(c_EnDeque5 t_value) {
        // Grows when p_Length()+1 reaches capacity, so one slot stays unused and equal indices
        // mean empty.
        if(p_Length()+1>=this.m__capacity){
            p_Grow();
        }
        this.m__data[this.m__last]=t_value;
        this.m__last+=1;
        if(this.m__last==this.m__capacity){
            this.m__last=0;
        }
    }
}
