package app.callbacks

import text.AnnotatedText

/** Applies edits to a text in turn; [text] is the current result. */
class TextBuilder(@JvmField var text: AnnotatedText?)
