// Stands in for the streaming-text pieces of compose-richtext's RichTextString Text (richtext-ui after
// 1.0.0-alpha02, not served by Maven Central): the shared MarkdownAnimationState and the blocks that
// Text builds, i.e. the phrase updater and the effect that feeds it, the derived text drawn, the
// inline-content entries of a RichTextString, the body of one inline content and the layout that hands
// the text's constraints to it. This stand-in does not fade phrases in: the text is one phrase, shown
// as soon as it arrives.
package com.halilibo.richtext.ui.string

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.halilibo.richtext.ui.util.PhraseAnnotatedString
import kotlinx.coroutines.CoroutineScope

/** The animation timing that the texts of one markdown share; nothing is timed by this stand-in. */
@Stable
class MarkdownAnimationState

/** Records [PhraseAnnotatedString]s as they arrive and shows each one whole. */
@Suppress("UNUSED_PARAMETER")
fun phraseUpdater(
    lastPhrases: MutableState<Any?>,
    textToRender: MutableState<Any?>,
    isLeafText: Boolean,
    lastAnimationIndex: MutableIntState,
    animations: SnapshotStateMap<Any?, Any?>,
    scope: CoroutineScope,
    sharedAnimationState: MarkdownAnimationState?,
    renderOptions: RichTextRenderOptions?,
): (PhraseAnnotatedString) -> Unit = { phrases ->
    lastPhrases.value = phrases
    textToRender.value = phrases.annotatedString
    phrases.phraseSegments.lastOrNull()?.let { lastAnimationIndex.intValue = it }
}

/** The effect run when the text changes: the whole text is one phrase, complete unless it is a leaf. */
@Suppress("UNUSED_PARAMETER")
fun phraseEffect(
    isLeafText: Boolean,
    annotated: AnnotatedString,
    renderOptions: RichTextRenderOptions?,
    lastPhrases: MutableState<Any?>,
    updatePhrases: (Any?) -> Any?,
): suspend CoroutineScope.() -> Unit = {
    val phrases = PhraseAnnotatedString(annotated, listOf(annotated.length), isComplete = !isLeafText)
    if (phrases != lastPhrases.value) {
        updatePhrases(phrases)
    }
}

/** The text drawn: the text to render as it is, since no phrase is fading in. */
@Suppress("UNUSED_PARAMETER")
fun phraseText(
    textToRender: State<Any?>,
    contentColor: Color,
    animations: SnapshotStateMap<Any?, Any?>,
): () -> AnnotatedString = { textToRender.value as AnnotatedString }

/** A format object registered under "inline:NAME" as NAME to its [InlineContent]; others give null. */
val inlineContentEntry: (Map.Entry<Any?, Any?>) -> Pair<Any?, Any?>? = { (tag, format) ->
    val name = (tag as String).removePrefix("inline:")
    if (name != tag && format is InlineContent) name to format else null
}

/**
 * One inline content, measured within the text's constraints; its measured size is written to [size]
 * so the placeholder follows it.
 */
fun inlineContentBody(
    textConstraints: State<Constraints>,
    content: InlineContent,
    density: Density,
    size: State<*>,
): @Composable (String) -> Unit = { alternateText ->
    Layout(content = { content.content(density, alternateText) }) { measurables, _ ->
        val placeable = measurables.singleOrNull()?.measure(textConstraints.value)
            ?: return@Layout layout(0, 0) {}
        val measured = IntSize(placeable.width, placeable.height)
        @Suppress("UNCHECKED_CAST")
        val sizeState = size as MutableState<IntSize?>
        if (sizeState.value != measured) {
            sizeState.value = measured
        }
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

/** Hands the text's constraints, less their minimums, to the inline contents, then lays the text out. */
fun inlineConstraintsLayout(
    textConstraints: MutableState<Constraints>,
): MeasureScope.(Measurable, Constraints) -> MeasureResult = { measurable, constraints ->
    textConstraints.value = constraints.copy(minWidth = 0, minHeight = 0)
    val placeable = measurable.measure(constraints)
    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
}
