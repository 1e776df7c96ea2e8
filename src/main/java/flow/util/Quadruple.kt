/*
 * A data class holding four values of independent types, compared field by field.
 */
package flow.util

data class Quadruple<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)
