/*
 * Runs the composable body of a text field, called with a Composer and change flags, and emits one
 * layout node. It takes min and max lines from value, chains a height modifier, LinesElement,
 * StyleElement and a TextFieldCoreModifier, then creates or reuses the node. It sets the node's
 * measure policy, locals, key hash and modifier, adds a text-layout child and, when needed,
 * selection and cursor handles. Constructor properties are passed through unchanged. The order
 * startReusableNode, node updates, child content, endNode must be kept.
 */
package app.callbacks

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifier
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.align.Alignments
import app.compose.ComposeHelpers
import app.gestures.ScrollAxis
import app.graphics.BrushSpec
import app.handles.HandleController
import app.keyboard.KeyboardSpec
import app.keyhash.KeyHash
import app.layoutkit.Boxes
import app.lines.LineConstraint
import app.lines.MultiLine
import app.nodeops.NodeOps
import app.runtime.RuntimeHelpers
import app.scrollpos.ScrollPosition
import app.selection.SelectionSpec
import app.textlayout.FieldLayout
import app.textlayout.TextLayoutHolder
import app.textstyle.StyleSpec
import app.uikit.UiKit
import app.units.Length

class TextFieldContent2(
    val value: LineConstraint,
    val transformation: FieldLayout,
    val textFieldState: StyleSpec,
    val editable: Boolean,
    val singleLine: Boolean,
    val textLayoutState: TextLayoutHolder,
    val controller: HandleController,
    val textStyle: BrushSpec,
    val focused: Boolean,
    val hasFocus: Boolean,
    val decorationBox: KeyboardSpec,
    val scrollState: ScrollAxis,
    val undoState: ScrollPosition,
    val cursorBrush: SelectionSpec,
    val readOnly: Boolean,
    val onTextChanged: Function2<*, *, *>,
    val layoutCallback: LayoutListener
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as Composer
        val flags = (o2 as Number).toInt()
        // key is false only when the low two bits of flags equal 2. For example, flags 2 gives
        // false and flags 3 gives true; shouldExecute uses key with the lowest bit.
        val key = flags and 3 != 2
        val slotFlag = flags and 1
        if (composer.shouldExecute(key, slotFlag)) {
            val lines = value
            val minLines: Int
            val maxLines: Int
            // Only a MultiLine carries bounds; any other LineConstraint fixes both minLines and
            // maxLines to 1.
            if (lines is MultiLine) {
                minLines = lines.minLines
                maxLines = lines.maxLines
            } else {
                maxLines = 1
                minLines = 1
            }
            // Sets a minimum height from transformation.minHeight, read as a Length, with 0.0f and
            // 2 as the remaining arguments.
            val fillMaxSizeMod = d_2.g(Modifier, (transformation.minHeight.value as Length).amount, 0.0f, 2)
            // Chains the height modifier, then LinesElement, then StyleElement, and passes the
            // result through UiKit.decorate.
            val coreModifier = UiKit.decorate(
                ComposeHelpers.chain(
                    ComposeHelpers.chain(fillMaxSizeMod, LinesElement(minLines, maxLines, textFieldState)),
                    StyleElement(0, textFieldState)
                )
            )
            // True only when focused is set and hasFocus is not; it is passed to the core
            // modifier.
            val emptyState = focused && !hasFocus
            val fullModifier =
                coreModifier.then(
                    TextFieldCoreModifier(
                        editable,
                        singleLine,
                        transformation,
                        textLayoutState,
                        controller,
                        textStyle,
                        emptyState,
                        decorationBox,
                        scrollState,
                        undoState,
                        cursorBrush
                    )
                )

            val outerBox = Boxes.policy(Alignments.start, true)
            // The hash, locals and materialized modifier are gathered before the node is opened,
            // so the node calls below only apply them.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val composed = ComposeHelpers.materialize(composer, fullModifier)
            val factory = NodeOps.factory

            // Crée ou réutilise le nœud, puis met à jour ses propriétés
            composer.startReusableNode()
            // A node is created with the factory only while inserting; otherwise the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            RuntimeHelpers.updateNode(composer, outerBox, NodeOps.setMeasurePolicy)
            RuntimeHelpers.updateNode(composer, localMap, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            // Rewrites the key hash when inserting or when the remembered value differs from the
            // current hash.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                KeyHash.update(hashCode, composer, hashCode, setKeyHash)
            }
            RuntimeHelpers.updateNode(composer, composed, NodeOps.setModifier)

            // The single child is a TextFieldTextLayoutModifier built from the transformation,
            // layout holder, style, readOnly and the two callbacks.
            Boxes.Content(
                TextFieldTextLayoutModifier(
                    transformation,
                    textLayoutState,
                    textFieldState,
                    readOnly,
                    onTextChanged,
                    layoutCallback
                ),
                composer,
                0
            )
            // Handles appear only when focused, editable and the controller's showHandles value
            // are all true; that value is cast to Boolean.
            if (focused && editable && controller.showHandles.value as Boolean) {
                composer.startReplaceGroup(-810654004)
                TextHandles.Selection(controller, composer, 0)
                // The cursor handle is added only when hasFocus is false. The empty groups in the
                // else branches keep the same group structure on both paths.
                if (!hasFocus) {
                    composer.startReplaceGroup(-810526873)
                    TextHandles.Cursor(controller, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-810412514)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-810390690)
                composer.endReplaceGroup()
            }
            // Closes the node opened by startReusableNode; it must come after the child content
            // and handles.
            composer.endNode()
        } else {
            // Runs when shouldExecute declines, leaving the previously emitted node unchanged.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
