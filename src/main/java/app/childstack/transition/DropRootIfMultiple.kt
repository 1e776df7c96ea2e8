/*
 * Returns the stack without its first entry when it has two or more entries; otherwise returns the
 * same list.
 */
package app.childstack.transition

import app.data.CollectionUtils

public object DropRootIfMultiple : (List<Any>) -> List<Any> {

    public override fun invoke(stack: List<Any>): List<Any> {
        return if (stack.size > 1) CollectionUtils.drop(1, stack) else stack
    }
}
