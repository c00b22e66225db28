/*
 * Declares the document node type, adding no members to c_XMLNode.
 */
package com.solvelix.wordflowers;

class c_XMLDoc extends c_XMLNode{
}
