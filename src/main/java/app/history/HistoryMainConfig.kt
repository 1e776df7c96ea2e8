package app.history

import kotlinx.serialization.Serializable

/** The history component's main configuration: the conversation list. */
@Serializable
data object HistoryMainConfig
