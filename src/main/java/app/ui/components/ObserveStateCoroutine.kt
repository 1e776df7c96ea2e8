package app.ui.components

import S2.V3_2
import app.context.A_2

/**
 * Coroutine body that suspends on the state's c() call; the scope is not used.
 */
suspend fun ObserveStateCoroutine(state: V3_2, coroutineScope: A_2) {
  // Whatever c() throws reaches the caller unchanged.
  state.c()
}
