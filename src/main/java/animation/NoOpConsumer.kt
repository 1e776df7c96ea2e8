/*
 * Accepts any transition event and does nothing, returning null.
 */
package animation

import events.TransitionEvent

import kotlin.jvm.functions.Function1

object NoOpConsumer : Function1<TransitionEvent, Any?> {
    override fun invoke(it: TransitionEvent): Any? = null
}
