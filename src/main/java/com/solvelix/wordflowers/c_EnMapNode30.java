package com.solvelix.wordflowers;

/**
 * Node of c_EnMap30 (String keys, c_GameLevelWord values).
 */
class c_EnMapNode30 extends MapTreeNode<String,c_GameLevelWord,c_EnMapNode30>{
}
