package com.solvelix.wordflowers;

/**
 * Plain map node for the maps whose node type no caller names.
 */
final class MapEntryNode<K,V> extends MapTreeNode<K,V,MapEntryNode<K,V>>{
}
