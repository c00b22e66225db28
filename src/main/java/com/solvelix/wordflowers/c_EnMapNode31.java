package com.solvelix.wordflowers;

/**
 * Node of c_EnMap31 (c_GameLevel keys and values).
 */
class c_EnMapNode31 extends MapTreeNode<c_GameLevel,c_GameLevel,c_EnMapNode31>{
}
