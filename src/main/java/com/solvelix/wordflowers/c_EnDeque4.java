/*
 * Stores boolean values in a growable circular array used as a queue. p_PushLast5 writes at
 * m__last, p_PopFirst reads at m__first, and both indices wrap at m__capacity. p_Grow unrolls the
 * ring into a larger array whenever a push would fill it. Freed slots are reset to the shared
 * m_NIL value.
 */
package com.solvelix.wordflowers;

class c_EnDeque4 {
    int m__last = 0;
    int m__first = 0;
    boolean[] m__data = new boolean[4];
    int m__capacity = 0;
    public final c_EnDeque4 m_EnDeque_new() {
        return this;
    }
    /**
     * The copy is taken as completely full: p_Length equals the array length until something is
     * popped.
     */
    public final c_EnDeque4 m_EnDeque_new2(boolean[] t_data) {
        boolean[] t_copy=null;
        t_copy=(boolean[])bb_std_lang.sliceArray(t_data,0);
        this.m__data=t_copy;
        this.m__capacity=bb_std_lang.length(t_copy);
        this.m__last=this.m__capacity;
        return this;
    }
    public final void p_Clear() {
        // Resets only the occupied slots, which is one run or, after wrapping, two.
        if(this.m__first<=this.m__last){
            int t_i=this.m__first;
            while(t_i<this.m__last){
                this.m__data[t_i]=c_EnDeque4.m_NIL;
                t_i+=1;
            }
        }else{
            int t_i2=0;
            while(t_i2<this.m__last){
                this.m__data[t_i2]=c_EnDeque4.m_NIL;
                t_i2+=1;
            }
            int t_i3=this.m__first;
            while(t_i3<this.m__capacity){
                this.m__data[t_i3]=c_EnDeque4.m_NIL;
                t_i3+=1;
            }
        }
        this.m__first=0;
        this.m__last=0;
    }
    public final void p_Grow() {
        // Grows to twice plus ten, e.g. capacity 10 with first 6 and last 2 becomes 30 with first
        // 0 and last 6.
        int t_capacity=this.m__capacity*2+10;
        boolean[] t_tmp=new boolean[t_capacity];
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
    public final boolean p_PopFirst() {
        // Returns false when empty, the same as a stored false, so only p_Length tells the two
        // apart.
        if(p_Length()>0){
            boolean t_v=this.m__data[this.m__first];
            this.m__data[this.m__first]=c_EnDeque4.m_NIL;
            this.m__first+=1;
            // When the front runs off the end it wraps to zero, taking a m__last left at
            // m__capacity with it.
            if(this.m__first==this.m__capacity){
                if(this.m__last==this.m__capacity){
                    this.m__last=0;
                }
                this.m__first=0;
            }
            return t_v;
        }
        return false;
    }
    public final void p_PushLast5(boolean t_value) {
        // One slot is always kept free, so first equal to last means empty.
        if(p_Length()+1>=this.m__capacity){
            p_Grow();
        }
        if(this.m__last==this.m__capacity){
            this.m__last=0;
        }
        this.m__data[this.m__last]=t_value;
        this.m__last+=1;
        if(this.m__last==this.m__capacity){
            this.m__last=0;
        }
    }
    static boolean m_NIL;
}
