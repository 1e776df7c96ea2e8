package app.chat.media

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/** The three animated values of the media header and the spec they animate with. */
class ActionModeCallback(
    val firstAnimatable: Animatable<Float, AnimationVector1D>,
    val secondAnimatable: Animatable<Float, AnimationVector1D>,
    val thirdAnimatable: Animatable<Float, AnimationVector1D>,
    val animationSpec: AnimationSpec<Float>,
)
