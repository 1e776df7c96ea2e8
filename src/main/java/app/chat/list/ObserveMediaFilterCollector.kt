/*
 * Works like the conversation collector but puts a BoundCallback between them, built with 5, the
 * enabled flag and a ControllerCallback built with 2. The outer EventCollector gets 6. The enabled
 * flag may be null and is passed through unchanged.
 */
package app.chat.list

import app.functions.BoundCallback
import app.media.EventCollector
import kotlinx.coroutines.CoroutineScope

internal class ObserveMediaFilterCollector(private val controller: FlexibleInput, private val enabled: Boolean?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.source.updates
            .collect(EventCollector(BoundCallback(5, ControllerCallback(controller, 2), enabled), 6))
    }
}
