// Stands in for compose-richtext's InlineContent (richtext-ui, not served by Maven Central): a
// composable drawn in place of a tagged range of rich text.
package com.halilibo.richtext.ui.string

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class InlineContent(
    val initialSize: (Density.() -> IntSize)? = null,
    val placeholderVerticalAlign: PlaceholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline,
    val content: @Composable Density.(alternateText: String) -> Unit,
)
