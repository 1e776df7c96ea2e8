package selection

import text.TextRange

/** Suggests a better selection (e.g. a whole word or phone number) for a selected range. */
fun interface SelectionSuggester {
    suspend fun suggestSelection(text: CharSequence, range: TextRange): TextRange?
}
