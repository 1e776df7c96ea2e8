/*
 * Builds the shared A6.z_2 state for a parent's source: an event flow, a flow derived from it, and
 * a job that starts lazily and collects parent.a into the state.
 */
package app.media

class StreamHolder(scope: n5.a_2, val parent: E6.T0) {
    val state: A6.z_2

    init {
        val src = parent.a
        val holderState = A6.z_2()
        // DeferredAction kind 0 casts this x to E6.v_2 and reads its Z.
        holderState.x = E6.v_2(0.toByte(), 0)
        val initial = 1
        val capacity = Int.MAX_VALUE
        var onBufferOverflow = pf.a_2.SUSPEND
        val events = qf.x_2.a(initial, capacity, onBufferOverflow)
        holderState.Y = events
        holderState.Z = app.flow2.L0_2(events, E6.h_2(holderState, null))
        // Collection of the source starts lazily
        val job = app.context.D_2.B(scope, null, app.context.B_2.LAZY, E6.g_2(src, holderState, null), 1)
        job.L(B3.g_2(2, holderState))
        holderState.v0 = job
        holderState.w0 = K.d_2(E6.d_2(holderState, null))
        state = holderState
    }
}
