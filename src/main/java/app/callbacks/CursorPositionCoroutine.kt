/*
 * Scrolls the text field so that the end of the selection is in view. The selection end is first
 * mapped into transformed-text offsets. It is then turned into a rectangle from the text layout
 * and passed to the bring-into-view requester. The rectangle comes from the character at that
 * offset, the one before it when the offset is past the last character, or a default cursor box
 * when the offset is zero on empty text.
 */
package app.callbacks

import B2.M0_2
import B2.g1_2
import B2.z1_2
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

class CursorPositionCoroutine(
    val bringIntoViewRequester: BringIntoViewRequester,
    val textFieldValue: TextFieldValue,
    val layoutState: M0_2,
    val textFieldState: z1_2,
    val offsetMapping: OffsetMapping
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val textDelegate = layoutState.a
        val layoutResult = textFieldState.a
        // End of the selection, in transformed text coordinates.
        val selectionEnd = offsetMapping.originalToTransformed(textFieldValue.selection.max)
        val bounds: Rect
        // Example: for five characters with the cursor at the end, selectionEnd is 5, which is not
        // less than 5, so the box of character 4 is used.
        if (selectionEnd < layoutResult.layoutInput.text.length) {
            bounds = layoutResult.getBoundingBox(selectionEnd)
        } else if (selectionEnd != 0) {
            bounds = layoutResult.getBoundingBox(selectionEnd - 1)
        } else {
            // Empty text: a one pixel wide cursor as tall as a default line.
            val defaultSize = g1_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
            // The packed size's low 32 bits give the height used for the box.
            bounds = Rect(0.0f, 0.0f, 1.0f, (defaultSize and 0xffffffffL).toInt().toFloat())
        }
        bringIntoViewRequester.bringIntoView(bounds)
    }
}
