package app.grok.recentlydeleted

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The confirmation asked before a conversation is deleted for good: hidden, or shown for one conversation. */
@Serializable(with = DeleteConfirmationDialogStateSerializer::class)
sealed interface DeleteConfirmationDialogState {
    companion object {
        /** The dialog as the screen starts. */
        val ClosedDialogState: DeleteConfirmationDialogState get() = DeleteConfirmationDialogStateHidden
    }
}

/** No confirmation dialog is shown. */
internal data object DeleteConfirmationDialogStateHidden : DeleteConfirmationDialogState {
    override fun toString(): String = "Hidden"
}

internal object DeleteConfirmationDialogStateSerializer : KSerializer<DeleteConfirmationDialogState> by DeleteConfirmationDialogStateCompanion.serializer()
