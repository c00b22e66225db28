package com.solvelix.wordflowers;

/**
 * Node of c_EnMap14 (String keys, c_GameLevelGroup values).
 */
class c_EnMapNode14 extends MapTreeNode<String,c_GameLevelGroup,c_EnMapNode14>{
}
