package app.callbacks

import text.AnnotatedText

/** A text and the edits still to be applied to it; the result is written back into [text]. */
class TextHolder(
    @JvmField var text: AnnotatedText?,
    @JvmField val transforms: List<Any?>,
)
