package com.solvelix.wordflowers;

/**
 * Marker kept from an ad or attribution network this build no longer uses; it has no methods.
 */
interface c_IOnFyberRewardReceived{
}
