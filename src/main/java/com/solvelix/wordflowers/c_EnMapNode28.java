package com.solvelix.wordflowers;

/**
 * Node of a String-keyed map that nothing here creates.
 */
class c_EnMapNode28 extends MapTreeNode<String,Object,c_EnMapNode28>{
}
