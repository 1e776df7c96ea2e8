/*
 * Trims the top entry off a backstack list: every kind drops the last element when the list holds
 * more than one and returns shorter lists unchanged.
 */
package app.action

import app.data.CollectionUtils

class StackTailMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        val stack = p1 as List<*>
        return when (kind) {
            // For example, [A, B, C] becomes [A, B], while [A] or an empty list comes back as is.
            0 -> if (stack.size > 1) CollectionUtils.dropLast(1, stack) else stack
            1 -> if (stack.size > 1) CollectionUtils.dropLast(1, stack) else stack
            2 -> if (stack.size > 1) CollectionUtils.dropLast(1, stack) else stack
            3 -> if (stack.size > 1) CollectionUtils.dropLast(1, stack) else stack
            else -> if (stack.size > 1) CollectionUtils.dropLast(1, stack) else stack
        }
    }

    companion object {
        val TRIM_0 = StackTailMapper(0)
        val TRIM_1 = StackTailMapper(1)
        val TRIM_2 = StackTailMapper(2)
        val TRIM_3 = StackTailMapper(3)
        val TRIM_4 = StackTailMapper(4)
    }
}
