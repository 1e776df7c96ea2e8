package ui.textfield.internal

import app.conversation.AuthInitialisationUseCase
import app.conversation.ConversationRepo
import app.conversation.ConversationRepoFactory
import app.media.transcode.AtomHeader
import java.io.DataInputStream

object ComposeTextFieldsKt {
    /** The history list: the conversations that are not starred (starred ones are listed apart). */
    @JvmStatic
    fun createSessionFlow(factory: ConversationRepoFactory): ConversationRepo =
        factory.create(AuthInitialisationUseCase { false })

    /**
     * Reads an MP4 atom header: its 32-bit size and type, and the 64-bit size that follows when the
     * 32-bit one is 1 (extendedHeaderSize 8). Throws EOFException at the end of the stream.
     */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun readSizedRect(input: DataInputStream): AtomHeader {
        val size = input.readInt()
        val type = input.readInt()
        return if (size == 1) AtomHeader(input.readLong().toInt(), type, 8) else AtomHeader(size, type, 0)
    }

    /** The bytes of an atom after its header. */
    @JvmStatic
    fun availableContentWidth(header: AtomHeader): Int = header.size - 8 - header.extendedHeaderSize
}
