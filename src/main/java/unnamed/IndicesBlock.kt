/*
 * Pairs an index range with two integers, x and y, and compares by all three.
 */
package unnamed

import kotlin.ranges.IntRange as c_2

data class IndicesBlock(
    val indices: c_2,
    val x: Int,
    val y: Int,
)
