package textinput

import node.LocalNode

/** The cursor node of a text field: its blink state and whether the cursor shows. */
class SelectionNode(
    @JvmField val cursorState: CursorState,
    @JvmField var showCursor: Boolean,
    override val locals: Map<Any, Any?>,
) : LocalNode {
    /** The cursor's blink animation. */
    class CursorState {
        @JvmField var visible: Boolean = true

        fun reset() {
            visible = true
        }
    }
}
