/*
 * Plays a fixed four-step vibration pattern once, choosing between two patterns with
 * strongPattern.
 */
package app.richtext3

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope

class VibrateWaveformEffect(
    val context: Context,
    val strongPattern: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val timing = if (strongPattern) longArrayOf(300, 10, 50, 20) else longArrayOf(0, 20, 50, 10)
        val amplitude = if (strongPattern) intArrayOf(0, 10, 0, 50) else intArrayOf(0, 20, 0, 30)
        // Timing and amplitude pair index by index, and -1 means no repeat. For example, the
        // strong pattern is 300 ms at 0, then 10 ms at 10, 50 ms at 0 and 20 ms at 50.
        vibrator.vibrate(VibrationEffect.createWaveform(timing, amplitude, -1))
    }
}
