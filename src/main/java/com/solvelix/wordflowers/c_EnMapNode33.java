package com.solvelix.wordflowers;

/**
 * Node of c_EnMap33 (String keys, c_MultiplayerPuzzle values).
 */
class c_EnMapNode33 extends MapTreeNode<String,c_MultiplayerPuzzle,c_EnMapNode33>{
}
