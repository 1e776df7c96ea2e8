package app.action

import app.backstack.BackstackNavigator

/**
 * The stack navigations of this package pass untyped transformers and completion callbacks; they
 * act on the stack's list of configurations.
 */
@Suppress("UNCHECKED_CAST")
internal fun BackstackNavigator.navigate(transformer: (Any?) -> Any?, onComplete: (Any?, Any?) -> Any?) {
    navigate(transformer as (List<Any>) -> List<Any>) { newStack, oldStack -> onComplete(newStack, oldStack) }
}
