/*
 * An empty class that declares no fields or methods of its own.
 */
package com.solvelix.wordflowers;

class c_Notification extends Object{
}
