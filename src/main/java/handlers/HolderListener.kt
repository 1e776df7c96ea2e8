package handlers

import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window
import app.flow2.HandlerHolder

/**
 * Counts a window's frame durations into the holder's buckets: for each of the nine frame metrics
 * whose bucket array is set, the duration in whole milliseconds (rounded) gets one more frame.
 */
class HolderListener(private val holder: HandlerHolder) : Window.OnFrameMetricsAvailableListener {
    override fun onFrameMetricsAvailable(window: Window, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
        @Suppress("UNCHECKED_CAST")
        val buckets = holder.state as Array<SparseIntArray?>
        for (index in buckets.indices) {
            val counts = buckets[index] ?: continue
            val nanos = frameMetrics.getMetric(METRICS[index])
            if (nanos >= 0) {
                val millis = ((nanos + 500_000) / 1_000_000).toInt()
                counts.put(millis, counts.get(millis) + 1)
            }
        }
    }

    private companion object {
        val METRICS = intArrayOf(
            FrameMetrics.TOTAL_DURATION, FrameMetrics.INPUT_HANDLING_DURATION, FrameMetrics.LAYOUT_MEASURE_DURATION,
            FrameMetrics.DRAW_DURATION, FrameMetrics.SYNC_DURATION, FrameMetrics.COMMAND_ISSUE_DURATION,
            FrameMetrics.SWAP_BUFFERS_DURATION, FrameMetrics.UNKNOWN_DELAY_DURATION, FrameMetrics.ANIMATION_DURATION,
        )
    }
}
