package app.chat.list

import kotlinx.coroutines.flow.MutableStateFlow

/** The history screen's flag (State: the tasks entry is shown), under the name its flag job uses. */
val HistoryComponent.confirmationState: MutableStateFlow<State> get() = pinnedChatsFlag
