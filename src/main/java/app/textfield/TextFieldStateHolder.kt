package app.textfield

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString

/** A text field's state as its context menu reads it. */
interface TextFieldStateHolder {
    val menuVisibleState: State<*>
    val selection: Range?
    val offsetMapper: OffsetMapper
    val toolbarState: Any?

    fun selectedText(): AnnotatedString?

    /** A range packed as start in the high and end in the low 32 bits. */
    interface Range {
        val packedValue: Long
    }

    /** Maps an offset of the field's text to the shown text. */
    fun interface OffsetMapper {
        fun mapOffset(offset: Int): Int
    }
}
