/*
 * Supplies the Compose modifier element for a FocusHighlightNode: create builds the node once from
 * these values, and update pushes the same values into the existing node on later changes instead
 * of rebuilding it.
 */
package ai.grok.image.ui.internal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ModifierNodeElement
import highlight.FocusHighlightNode

private data class FocusHighlightElement(
    val shrinkTo: Float,
    val expandTo: Float,
    val isFocused: MutableState<Boolean>,
    val focusSafetyInset: Float,
    val layoutInfo: MutableState<out Any?>,
    val onTranslationChanged: ((Float, Float) -> Unit)?,
) : ModifierNodeElement<FocusHighlightNode>() {
    override fun create(): FocusHighlightNode {
        return FocusHighlightNode(
            shrinkTo,
            expandTo,
            isFocused,
            focusSafetyInset,
            layoutInfo,
            onTranslationChanged,
        )
    }

    /**
     * Copies every constructor value onto the reused node, so a new field must be set in both
     * create and update.
     */
    override fun update(node: FocusHighlightNode) {
        node.shrinkTo = shrinkTo
        node.expandTo = expandTo
        node.isFocused = isFocused
        node.focusSafetyInset = focusSafetyInset
        node.layoutInfo = layoutInfo
        node.onTranslationChanged = onTranslationChanged
    }
}
