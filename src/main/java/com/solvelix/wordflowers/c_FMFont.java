/*
 * Declares c_FMFont as an interface with no members of its own.
 */
package com.solvelix.wordflowers;

interface c_FMFont{
}
