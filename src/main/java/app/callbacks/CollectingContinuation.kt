/*
 * Collects the events flow of the owner's registry, cast to ListenerRegistry, with a CollectAction
 * built from a new Collector and the owner holder.
 */
package app.callbacks

import app.interaction.ListenerRegistry
import app.util.Collector
import kotlinx.coroutines.CoroutineScope

class CollectingContinuation(val source: OwnerHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ownerHolder = source
        val collector = Collector()
        (ownerHolder.registry as ListenerRegistry).events.collect(CollectAction(0, collector, ownerHolder))
    }
}
