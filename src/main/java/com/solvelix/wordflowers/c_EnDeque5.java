/*
 * Holds int values in a growable circular array that takes pushes at both ends. p_PushFirst steps
 * m__first back with wraparound, while p_PushLast6 writes at m__last and advances it. p_Get8 and
 * p_Set9 address positions counted from m__first. p_Grow unrolls the ring into a larger array,
 * starting at zero, whenever a push would fill it.
 */
package com.solvelix.wordflowers;

class c_EnDeque5 {
    int m__last = 0;
    int m__first = 0;
    int m__capacity = 0;
    int[] m__data = new int[4];
    public final c_EnDeque5 m_EnDeque_new() {
        return this;
    }
    public final c_EnDeque5 m_EnDeque_new2(int[] t_data) {
        int[] t_copy=null;
        t_copy=(int[])bb_std_lang.sliceArray(t_data,0);
        this.m__data=t_copy;
        this.m__capacity=bb_std_lang.length(t_copy);
        this.m__last=this.m__capacity;
        return this;
    }
    public final int p_Get8(int t_index) {
        // Returns 0 for an index at or past the length, which matches a stored zero.
        if(p_Length()>0 && t_index<p_Length()){
            return this.m__data[(t_index+this.m__first)%this.m__capacity];
        }
        return 0;
    }
    public final void p_Grow() {
        // The new capacity is twice plus ten; a wrapped ring is copied tail first, then head, so
        // order is kept.
        int t_capacity=this.m__capacity*2+10;
        int[] t_tmp=new int[t_capacity];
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
    public final void p_PushFirst(int t_value) {
        // Growing first keeps the slot before m__first free; with m__first 0 and capacity 10 the
        // value lands in slot 9.
        if(p_Length()+1>=this.m__capacity){
            p_Grow();
        }
        this.m__first+=-1;
        if(this.m__first<0){
            this.m__first=this.m__capacity-1;
        }
        this.m__data[this.m__first]=t_value;
    }
    public final void p_PushLast6(int t_value) {
        if(p_Length()+1>=this.m__capacity){
            p_Grow();
        }
        this.m__data[this.m__last]=t_value;
        this.m__last+=1;
        if(this.m__last==this.m__capacity){
            this.m__last=0;
        }
    }
    public final void p_Set9(int t_index, int t_value) {
        // Pads with m_NIL through p_PushLast6 until the index exists (length 1 and index 3 push
        // three values), then overwrites that position.
        do{
            if(p_Length()>t_index){
                break;
            }
            p_PushLast6(c_EnDeque5.m_NIL);
        }while(!(false));
        this.m__data[(t_index+this.m__first)%this.m__capacity]=t_value;
    }
    static int m_NIL;
}
