package com.solvelix.wordflowers;

/**
 * Node of c_EnMap15 (String keys, c_GameLevelSet values).
 */
class c_EnMapNode15 extends MapTreeNode<String,c_GameLevelSet,c_EnMapNode15>{
}
