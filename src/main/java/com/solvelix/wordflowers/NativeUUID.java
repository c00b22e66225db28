package com.solvelix.wordflowers;

import java.util.UUID;

/**
 * Native bridge for c_UUID: a random (version 4) UUID in its usual text form.
 */
class NativeUUID{
	public static String GenerateUUID(){
		return UUID.randomUUID().toString();
	}
}
