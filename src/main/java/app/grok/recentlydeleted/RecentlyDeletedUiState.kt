package app.grok.recentlydeleted

import kotlinx.serialization.Serializable

/** The list of the recently deleted screen: not loaded yet, loaded, or failed. */
@Serializable
sealed interface RecentlyDeletedUiState {
    /** Nothing loaded yet. */
    @Serializable
    data object InitialState : RecentlyDeletedUiState

    /** The first page failed to load. */
    @Serializable
    data object ErrorState2 : RecentlyDeletedUiState

    typealias Data = RecentlyDeletedData
}
