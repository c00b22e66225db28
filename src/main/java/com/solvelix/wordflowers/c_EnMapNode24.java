package com.solvelix.wordflowers;

/**
 * Node of c_EnMap24 (String keys, c_GameLevel values).
 */
class c_EnMapNode24 extends MapTreeNode<String,c_GameLevel,c_EnMapNode24>{
}
