package app.chat.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands a history list's source changes to its controller: variant 0 the pinned list, 1 the
 * conversation list, 2 the media list (whose updates come paired with the media filter). Each
 * change reloads the list's first page.
 */
internal class ControllerCallback(
    private val controller: FlexibleInput,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        controller.reload()
    }
}
