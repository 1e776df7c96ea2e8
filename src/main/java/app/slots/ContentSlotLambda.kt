/*
 * Binds a slot to a composable lambda, giving a (Composer, Int) function that composes the lambda
 * with that slot.
 */
package app.slots

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Composes [content] with [slot] as its argument. */
class ContentSlotLambda(
    private val slot: ContentSlot,
    private val content: ComposableLambda,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content(slot, composer, changed)
    }
}
