/*
 * Semantics block that tags the node "control-switch" and maps enabled to On or Off toggleable
 * state. It marks the node Disabled only when clearSemantics is false. That step casts the
 * receiver to SemanticsConfiguration, so any other receiver type throws.
 */
package semantics

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableState

class ClearAndSetSemantics(val enabled: Boolean, val clearSemantics: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(node: SemanticsPropertyReceiver) {
        node.set(SemanticsProperties.TestTag, "control-switch")
        val state = if (enabled) ToggleableState.On else ToggleableState.Off
        node.set(SemanticsProperties.ToggleableState, state)
        if (!clearSemantics) {
            (node as SemanticsConfiguration).set(SemanticsProperties.Disabled, Unit)
        }
    }
}
