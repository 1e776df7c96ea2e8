/*
 * Collects a snapshot flow that reads the given state, and hands each emission to a StateCollector
 * that holds that state and the listener.
 */
package app.ui5

import W2.c0_2
import androidx.compose.runtime.snapshotFlow
import collectors.StateCollector
import j2.D0_2
import app.flow2.x_2
import readers.StateReader

suspend fun collectFlowCoroutine(state: D0_2, listener: c0_2) = x_2.l(
    snapshotFlow(StateReader(14, state)),
).collect(StateCollector(24, state, listener))
