package app.jobs

import kotlinx.coroutines.CoroutineScope
import selection.SelectionSuggester
import text.TextRange

/**
 * Asks [suggester] for a better selection and applies it, as long as the owner is still active and
 * neither the text nor the selection changed while the suggestion was computed.
 */
internal class PageFetchJob(
    private val suggester: SelectionSuggester,
    private val text: CharSequence,
    private val per: TextRange,
    private val owner: ConfigGroup,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The suggestion is computed before any check, so the owner may be disposed or the text
        // edited by the time it returns.
        val range = suggester.suggestSelection(text, per)
        if (!owner.isDisposed && range != null) {
            val state = owner.textState
            // A mismatch with the captured text or selection means the suggestion is stale, so it
            // is dropped.
            if (state.currentValue().text == text && state.currentValue().selection == per) {
                val current = state.currentValue().selection
                if (range != current) {
                    state.setSelection(range)
                }
            }
        }
    }
}
