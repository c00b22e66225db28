package com.solvelix.wordflowers;

/**
 * Node of c_EnMap25 (int keys, int values).
 */
class c_EnMapNode25 extends MapTreeNode<Integer,Integer,c_EnMapNode25>{
}
