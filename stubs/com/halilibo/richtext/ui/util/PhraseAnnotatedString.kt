// Stands in for compose-richtext's PhraseAnnotatedString (richtext-ui's streaming text, not served by
// Maven Central): a text, the offsets where its phrases end, and whether it is complete.
package com.halilibo.richtext.ui.util

import androidx.compose.ui.text.AnnotatedString

data class PhraseAnnotatedString(
    val annotatedString: AnnotatedString = AnnotatedString(""),
    val phraseSegments: List<Int> = emptyList(),
    val isComplete: Boolean = false,
)
