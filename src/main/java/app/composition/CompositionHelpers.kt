@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.composition

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** Helpers of inlined layouts' node updates. */
object CompositionHelpers {
    /**
     * Remembers [keyHash] and sets [value] on the node through [setter] (the composite key hash
     * update an inlined layout makes when the hash is new).
     */
    @JvmStatic
    fun applyKeyHash(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter as ComposeUiNode.(Int) -> Unit)
    }

    /** The same, under the name the hand-written box emitters (app/ui/compose3) call. */
    @JvmStatic
    fun update(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) = applyKeyHash(keyHash, composer, value, setter)

    /** The same, under the name the animation lambdas (app.ui.animation.ComposableLambda) call. */
    @JvmStatic
    fun store(keyHash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) = applyKeyHash(keyHash, composer, value, setter)
}
