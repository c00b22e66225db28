package com.solvelix.wordflowers;

/**
 * Node of c_EnMap32 (String keys, c_Puzzle values).
 */
class c_EnMapNode32 extends MapTreeNode<String,c_Puzzle,c_EnMapNode32>{
}
