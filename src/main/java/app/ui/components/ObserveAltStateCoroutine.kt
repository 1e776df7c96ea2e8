package app.ui.components

import S2.V3_2
import app.context.A_2

/**
 * Coroutine body that suspends on the state's b() call; the scope is not used.
 */
suspend fun ObserveAltStateCoroutine(state: V3_2, coroutineScope: A_2) {
  // Whatever b() throws reaches the caller unchanged.
  state.b()
}
