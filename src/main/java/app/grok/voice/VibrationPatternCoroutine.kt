/*
 * Plays a one-shot, four-step vibration waveform when run as a coroutine body. It picks a stronger
 * or lighter set of timings and amplitudes depending on strongHaptic.
 */
package app.grok.voice

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope

public class VibrationPatternCoroutine : suspend (CoroutineScope) -> Unit {
    public val context: Context
    public val strongHaptic: Boolean

    constructor(context: Context, strongHaptic: Boolean) {
        this.context = context
        this.strongHaptic = strongHaptic
    }

    public override suspend fun invoke(scope: CoroutineScope) {
        val vibrator = context.getSystemService("vibrator") as Vibrator
        // Timings are in milliseconds and pair with the amplitudes by position. The strong set
        // lasts 100+10+50+20 = 180 ms. The light set starts with a 0 ms step at amplitude 0, so it
        // effectively begins with a 20 ms pulse at 20, then 50 ms off, then 10 ms at 30.
        val timings = if (strongHaptic) longArrayOf(100L, 10L, 50L, 20L) else longArrayOf(0L, 20L, 50L, 10L)
        val amplitudes = if (strongHaptic) intArrayOf(10, 40, 20, 50) else intArrayOf(0, 20, 0, 30)
        // -1: play the waveform once without repeating
        val effect = VibrationEffect.createWaveform(timings, amplitudes, -1)
        vibrator.vibrate(effect)
    }
}
