package app.voice

import java.util.concurrent.atomic.AtomicInteger

/** A stepped slider: [selectedIndex] runs from 0 to [stepCount]. */
class VoiceSlider(private val steps: Int) {
    val selectedIndex = AtomicInteger(0)

    fun stepCount(): Int = steps

    fun currentIndex(): Int = selectedIndex.get()

    fun coerceIndex(index: Int): Int = index.coerceIn(0, steps)
}

/** The voice settings a slider edits. */
class VoiceConfig(val slider: VoiceSlider)
