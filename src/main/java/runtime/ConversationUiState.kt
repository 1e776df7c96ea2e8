package runtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An Int held in snapshot state that Java code can create with its first value. */
class ConversationUiState(value: Int) : MutableIntState by mutableIntStateOf(value)
