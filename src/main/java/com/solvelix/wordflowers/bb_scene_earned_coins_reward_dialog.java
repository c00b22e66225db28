/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solvelix.wordflowers;

class bb_scene_earned_coins_reward_dialog {
}
