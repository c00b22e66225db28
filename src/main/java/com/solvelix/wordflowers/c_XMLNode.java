package com.solvelix.wordflowers;

/**
 * A node of an XML document, the base of c_XMLDoc. No present code reads or builds XML (only the
 * unused list c_List and its enumerator name the type), so it has no members.
 */
class c_XMLNode{
	public c_XMLNode(){
	}
}
