/*
 * Told of a c_FirebaseQuery event, with its error code, event type and listener.
 */
package com.solvelix.wordflowers;

interface c_IFirebaseQueryOnData{
	int p_FirebaseQueryOnData(c_FirebaseQuery t_query,int t_error,String t_eventType,c_FirebaseListener t_listener);
}
