package app.grok.recentlydeleted

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The item menu sheet of the recently deleted screen: hidden, or open for one conversation. */
@Serializable(with = MenuSheetStateSerializer::class)
sealed interface MenuSheetState {
    companion object {
        /** The sheet as the screen starts. */
        val ClosedMenuState: MenuSheetState get() = MenuSheetStateHidden
    }
}

/** No menu sheet is shown. */
internal data object MenuSheetStateHidden : MenuSheetState {
    override fun toString(): String = "Hidden"
}

internal object MenuSheetStateSerializer : KSerializer<MenuSheetState> by MenuSheetStateCompanion.serializer()
