package app.callbacks

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import app.util.Collector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 follows presses: a press starts, its release or cancel ends it, and the owner is pressed
 * while any press is open.
 */
class CollectAction(
    private val kind: Int,
    private val collector: Collector,
    private val owner: OwnerHolder,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> collector.presses.add(value)
            is PressInteraction.Release -> collector.presses.remove(value.press)
            is PressInteraction.Cancel -> collector.presses.remove(value.press)
        }
        owner.isPressed.value = collector.presses.isNotEmpty()
    }
}
