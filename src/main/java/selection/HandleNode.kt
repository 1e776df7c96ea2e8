package selection

import androidx.compose.runtime.MutableState

/** A selection handle's node: which [handle] it is, where it is anchored and how large it is. */
class HandleNode(
    @JvmField val manager: Manager,
    @JvmField val handle: Any?,
    @JvmField val anchor: Long,
    @JvmField val sizeState: MutableState<Size>,
    @JvmField var forced: Boolean = false,
) {
    /** The selection's manager; [inputKind] holds an InputKind. */
    class Manager(@JvmField val inputKind: MutableState<InputKind>)

    /** A size packed as width in the high and height in the low 32 bits. */
    @JvmInline
    value class Size(val packed: Long)
}
