/*
 * Supplies one shared TouchConfig: the three timeouts are read from the platform's
 * ViewConfiguration on each call, in milliseconds widened to Long.
 */
package dragging

import platform.TouchConfig

/** The platform's default touch timeouts and slop. */
object GestureDefaults {
    @JvmField
    val instance: TouchConfig = object : TouchConfig {
        override fun pressTimeout(): Long = android.view.ViewConfiguration.getTapTimeout().toLong()

        override fun longPressTimeout(): Long = android.view.ViewConfiguration.getLongPressTimeout().toLong()

        override fun doubleTapTimeout(): Long = android.view.ViewConfiguration.getDoubleTapTimeout().toLong()

        // Fixed here rather than read from the platform, unlike the three timeouts.
        override val touchSlop: Float = 18f
    }
}
