package app.ui

import androidx.compose.animation.core.Animatable

/**
 * A level (an audio amplitude, 0 to 1) shown animated: each new level is animated to from where
 * the indicator stands (FeedCollector kind 2).
 */
class LevelIndicator(initial: Float = 0f) {
    val animator = Animatable(initial)
}
