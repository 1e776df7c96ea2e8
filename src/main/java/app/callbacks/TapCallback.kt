package app.callbacks

import androidx.compose.ui.geometry.Offset
import app.selection.SelectionController

/** A tap handler; kind 1 (LaunchedCollector's) ends the controller's selection at the tapped point. */
class TapCallback(val controller: SelectionController, val kind: Int) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        controller.select(position)
    }
}
