/*
 * Builds the polymorphic serializer for the menu sheet state by hand. Hidden is an object with no
 * fields, encoded by an ObjectSerializer. Visible uses its generated serializer. The serial names
 * are fixed strings that encoded data must match.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.recentlydeleted

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object MenuSheetStateCompanion {

    fun serializer(): KSerializer<MenuSheetState> = SealedClassSerializer(
        "com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState",
        MenuSheetState::class,
        arrayOf(MenuSheetStateHidden::class, MenuSheetStateVisible::class),
        arrayOf(
            ObjectSerializer(
                "com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden",
                MenuSheetStateHidden,
                emptyArray(),
            ),
            MenuSheetStateVisible.serializer(),
        ),
        emptyArray(),
    )
}
