/*
 * Builds the polymorphic serializer for the delete-confirmation dialog state by hand. Hidden is an
 * object with no fields, so it is encoded by an ObjectSerializer. Visible uses its generated
 * serializer. The serial names are fixed strings, so saved data decodes only while they stay the
 * same.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.recentlydeleted

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object DeleteConfirmationDialogStateCompanion {

    fun serializer(): KSerializer<DeleteConfirmationDialogState> = SealedClassSerializer(
        "com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState",
        DeleteConfirmationDialogState::class,
        arrayOf(DeleteConfirmationDialogStateHidden::class, DeleteConfirmationDialogStateVisible::class),
        arrayOf(
            ObjectSerializer(
                "com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden",
                DeleteConfirmationDialogStateHidden,
                emptyArray(),
            ),
            DeleteConfirmationDialogStateVisible.serializer(),
        ),
        emptyArray(),
    )
}
