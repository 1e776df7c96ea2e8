/*
 * A data class holding two values of independent types, with generated equals, hashCode and copy.
 */
package flow.util

internal data class WithPrevious<T : Any?, P : Any?>(
    val value: T,
    val previousValue: P,
)
