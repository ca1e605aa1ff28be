/*
 * Sums two Ints; callers invoke an instance directly, as combiner(a, b).
 */
package com.mitano.m2m.activity.livestream.viewmodel

internal class ThumbsUpCombiner {
    suspend operator fun invoke(a: Int, b: Int): Int = a + b
}
