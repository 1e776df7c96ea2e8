// Stands in for compose-richtext's RichTextString and its Builder (richtext-ui, not served by Maven
// Central): an AnnotatedString whose formats are applied as plain span styles and link annotations.
// The builder tags no ranges and registers no format objects, so formatObjects is empty and the
// library's Text finds no tagged range to style; each format still gives the annotation it stands for.
package com.halilibo.richtext.ui.string

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

class RichTextString(val annotated: AnnotatedString, val formatObjects: Map<String, Any> = emptyMap()) {
    val text: String get() = annotated.text

    sealed class Format(val simpleTag: String? = null) {
        object Bold : Format("bold")
        object Italic : Format("italic")
        object Strikethrough : Format("strikethrough")
        object Code : Format("code")
        class Link(val onClick: () -> Unit) : Format()

        /** The span style or link annotation this format applies under [style]. */
        open fun getAnnotation(style: RichTextStringStyle): Any? = when (this) {
            Bold -> style.boldStyle
            Italic -> style.italicStyle
            Strikethrough -> style.strikethroughStyle
            Code -> style.codeStyle
            is Link -> LinkAnnotation.Clickable("link", style.linkStyle) { onClick() }
        }

        companion object {
            /** The annotation tag under which formatted ranges are recorded. */
            const val FormatAnnotationScope = "richtext.format"

            /** The formats known by their simple tag. */
            val simpleTags: List<Format> by lazy { listOf(Bold, Italic, Strikethrough, Code) }
        }
    }

    class Builder {
        private val builder = AnnotatedString.Builder()

        fun append(text: String) = builder.append(text)

        fun pushFormat(format: Format): Int = when (format) {
            Format.Bold -> builder.pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            Format.Italic -> builder.pushStyle(SpanStyle(fontStyle = FontStyle.Italic))
            Format.Strikethrough -> builder.pushStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
            Format.Code -> builder.pushStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = Color(0x22000000)))
            is Format.Link -> builder.pushLink(
                LinkAnnotation.Clickable(
                    "link",
                    TextLinkStyles(SpanStyle(color = Color(0xFF1E63D6), textDecoration = TextDecoration.Underline)),
                ) { format.onClick() }
            )
        }

        fun pop(index: Int) = builder.pop(index)

        fun toRichTextString() = RichTextString(builder.toAnnotatedString())
    }
}
