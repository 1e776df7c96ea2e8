package ui.textfield.internal

import app.conversation.AuthInitialisationUseCase
import app.conversation.ConversationRepo
import app.conversation.ConversationRepoFactory
import app.media.transcode.AtomHeader
import java.io.DataInputStream
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.icons.IconResource
import runtime.call

object ComposeTextFieldsKt {
    /** The pinned list's repository (the user graph's historyRepo): the starred conversations. */
    @JvmStatic
    fun createSessionFlow(factory: ConversationRepoFactory): ConversationRepo =
        factory.create(AuthInitialisationUseCase { true })

    /**
     * Reads an MP4 atom header: its unsigned 32-bit size and type, and the 64-bit size that follows
     * when the 32-bit one is 1 (extendedHeaderSize 8). Throws EOFException at the end of the stream.
     */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun readSizedRect(input: DataInputStream): AtomHeader {
        val size = input.readInt()
        val type = input.readInt()
        return if (size == 1) AtomHeader(input.readLong(), type, 8) else AtomHeader(size.toLong() and 0xFFFFFFFFL, type, 0)
    }

    /** The bytes of an atom after its header. */
    @JvmStatic
    fun availableContentWidth(header: AtomHeader): Long = header.size - 8 - header.extendedHeaderSize

    /** An icon of a text field's trailing button: [icon] tinted [tint] (packed; 0 leaves the content colour). */
    @JvmStatic
    fun TextFieldIconButton(icon: IconResource, label: String?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            val color = if (tint == 0L) LocalContentColor.current else Color(tint.toULong())
            Icon(painterResource(icon.id), label, tint = color)
        }
}
