// Stands in for Compose foundation's internal TextUndoOperation (not public in the served artifact):
// one text edit at index, the replaced and the new text, and when it happened.
package N2

class d_2(
    @JvmField val index: Int,
    @JvmField val preText: String,
    @JvmField val postText: String,
    @JvmField val timeInMillis: Long,
    @JvmField val canMerge: Boolean = true,
)
