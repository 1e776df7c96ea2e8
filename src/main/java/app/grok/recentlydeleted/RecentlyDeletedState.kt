/*
 * Holds the saved state of the recently deleted screen: the list, the menu sheet and the delete
 * confirmation dialog, each starting initial or closed.
 */
package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data readable if this class is renamed or moved.
 */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.State")
data class RecentlyDeletedState(
    val recentlyDeletedState: RecentlyDeletedUiState = RecentlyDeletedUiState.InitialState,
    val menuSheetState: MenuSheetState = MenuSheetState.ClosedMenuState,
    val deleteConfirmationDialogState: DeleteConfirmationDialogState = DeleteConfirmationDialogState.ClosedDialogState,
) {
    /**
     * Prints under the name State, not the class name.
     */
    override fun toString(): String =
        "State(recentlyDeletedState=" + recentlyDeletedState + ", menuSheetState=" + menuSheetState +
            ", deleteConfirmationDialogState=" + deleteConfirmationDialogState + ")"
}
