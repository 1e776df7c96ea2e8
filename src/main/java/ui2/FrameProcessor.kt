package ui2

import app.surface.SurfaceWrapper
import kotlin.coroutines.Continuation

/**
 * Processes video frames into a surface; [process] suspends (its continuation is a
 * [SuspendingContinuation] when it resumes itself) and answers Unit when done.
 */
fun interface FrameProcessor {
    fun process(surface: SurfaceWrapper?, continuation: Continuation<Any?>): Any?
}
