package app.ui.compose3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** An on/off state a screen keeps across recreation, restored from its saved flag. */
class FlagState(enabled: Boolean) {
    var enabled by mutableStateOf(enabled)
}
