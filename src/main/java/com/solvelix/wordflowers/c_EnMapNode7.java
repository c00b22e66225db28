package com.solvelix.wordflowers;

/**
 * Node of c_EnMap7 (id-range keys, int values).
 */
class c_EnMapNode7 extends MapTreeNode<c_NodeIdRange,Integer,c_EnMapNode7>{
}
