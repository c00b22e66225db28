/*
 * Class with only a no-argument constructor and no state.
 */
package com.solvelix.wordflowers;

class c_AccountTeamSentJoinRequest
{
	c_AccountTeamSentJoinRequest(){
	}
}
