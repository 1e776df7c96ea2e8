package Fc

import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the screen AbstractDecoder.ScreenScaffold draws: [A0] is its state, which the
 * screen collects and hands to its top and bottom bars (Fc.z_2). Inferred from that one caller
 * (which reads only A0, and checks the argument the way Compose checks a type of uncertain
 * stability, as for an interface); no file implements it or shows the state's type.
 */
interface p_2 {
    val A0: StateFlow<Any?>
}
