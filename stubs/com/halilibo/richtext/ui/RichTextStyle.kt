// Stands in for compose-richtext's RichTextStyle and its locals (richtext-ui, not served by Maven
// Central): the style a RichTextScope reads (only its string style here) and the content color, which
// is material3's LocalContentColor.
package com.halilibo.richtext.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.halilibo.richtext.ui.string.RichTextStringStyle

data class RichTextStyle(val stringStyle: RichTextStringStyle? = null)

val LocalRichTextStyle = staticCompositionLocalOf { RichTextStyle() }

val RichTextScope.currentRichTextStyle: RichTextStyle
    @Composable get() = LocalRichTextStyle.current

val RichTextScope.currentContentColor: Color
    @Composable get() = LocalContentColor.current
