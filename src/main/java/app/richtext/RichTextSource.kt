package app.richtext

/** The markdown a rich-text view shows. */
data class RichTextSource(val markdown: String)

/** The state of a rich-text view of [source]: empty markdown has nothing to show (EmptyState2's role), anything else is shown. */
class SourceRichTextState(val source: RichTextSource) : RichTextState {
    val isEmpty: Boolean get() = source.markdown.isBlank()
}

/** A new state for [source]. */
fun RichTextState(source: RichTextSource): RichTextState = SourceRichTextState(source)
