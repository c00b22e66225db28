package com.solvelix.wordflowers;

/**
 * An item of the older JSON module's data lists (c_List2). No present code builds one; it only
 * appears as the element type of those lists.
 */
class c_JSONDataItem{
	public c_JSONDataItem(){
	}
}
