// Stands in for compose-richtext's RichTextStringStyle (richtext-ui, not served by Maven Central): the
// span styles of the inline formats and the link style; resolveDefaults fills what is unset from
// Default, which holds the styles RichTextString.Builder applies.
package com.halilibo.richtext.ui.string

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

data class RichTextStringStyle(
    val boldStyle: SpanStyle? = null,
    val italicStyle: SpanStyle? = null,
    val strikethroughStyle: SpanStyle? = null,
    val codeStyle: SpanStyle? = null,
    val linkStyle: TextLinkStyles? = null,
) {
    fun resolveDefaults(): RichTextStringStyle = RichTextStringStyle(
        boldStyle = boldStyle ?: Default.boldStyle,
        italicStyle = italicStyle ?: Default.italicStyle,
        strikethroughStyle = strikethroughStyle ?: Default.strikethroughStyle,
        codeStyle = codeStyle ?: Default.codeStyle,
        linkStyle = linkStyle ?: Default.linkStyle,
    )

    companion object {
        val Default = RichTextStringStyle(
            boldStyle = SpanStyle(fontWeight = FontWeight.Bold),
            italicStyle = SpanStyle(fontStyle = FontStyle.Italic),
            strikethroughStyle = SpanStyle(textDecoration = TextDecoration.LineThrough),
            codeStyle = SpanStyle(fontFamily = FontFamily.Monospace, background = Color(0x22000000)),
            linkStyle = TextLinkStyles(SpanStyle(color = Color(0xFF1E63D6), textDecoration = TextDecoration.Underline)),
        )
    }
}
