package app.interaction

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.MutableSharedFlow

/** Where a component's interactions (presses and their ends) are sent to the nodes that follow them. */
class ListenerRegistry {
    val events: MutableSharedFlow<Interaction> = MutableSharedFlow(extraBufferCapacity = 16)
}
