// Stands in for Compose foundation's internal UndoManager (text input undo/redo history, not public in
// the served artifact): c the undo stack, d the redo stack, b the capacity (100 for text).
package L2

import androidx.compose.runtime.snapshots.SnapshotStateList

/** The two arguments are the compiled default-argument call (all defaults). */
@Suppress("UNUSED_PARAMETER")
class x_2(unused: Byte, defaultsMask: Int) {
    @JvmField
    val b: Int = 100

    @JvmField
    val c: Any = SnapshotStateList<Any?>()

    @JvmField
    val d: Any = SnapshotStateList<Any?>()
}
