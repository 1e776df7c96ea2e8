/*
 * Fires one short vibration whose length and amplitude come from strength, and does nothing for
 * strengths below 1.
 */
package app.richtext3

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import kotlinx.coroutines.CoroutineScope

class VibrateOneShotEffect(
    val context: Context,
    val strength: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Strengths 1–3 map to 10, 4–6 to 15 and 7 or more to 20. Zero or negative strengths map
        // to 0, and no vibration is made.
        val millis =
            when (strength) {
                in 1..3 -> 10
                in 4..6 -> 15
                in 7..Int.MAX_VALUE -> 20
                else -> 0
            }
        if (millis > 0) {
            // The duration uses integer division and the amplitude is millis itself: 10 gives 1 ms
            // at amplitude 10, 15 also gives 1 ms, and 20 gives 2 ms.
            vibrator.vibrate(VibrationEffect.createOneShot((millis / 10).toLong(), millis))
        }
    }
}
