/*
 * Draws a full-size, inset gradient box inside an animated-visibility scope. Its opacity is a
 * theme factor times an OS-version factor, and its coloured stops come from three remembered
 * Animatable colours.
 */
package app.chat.input

import android.os.Build
import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.ui.compose2.ThemeModeLocals.LocalThemeMode
import app.compose2.applyInset
import app.theme2.resolveThemeStyle
import app.ui.animation.AnimationSpecs
import app.util2.withAlpha
import unnamed.multiStopGradientModifier

/**
 * Gradient backdrop built from a 3x3 grid of colour stops; the lower two rows use colours picked
 * at random from [AnimationSpecs.list].
 */
object AttachmentsAnimation {
  @Composable
  fun AnimatedVisibilityScope.Content() {
    // Falls back to resolveThemeStyle() when the composition local supplies no theme mode.
    val themeMode = LocalThemeMode.current ?: resolveThemeStyle()
    // Opacity depends on the theme mode's position in its enum.
    val themeAlpha =
      when (themeMode.ordinal) {
        0 -> 0.5f
        1 -> 0.2f
        2 -> 1.0f
        else -> throw NoWhenBranchMatchedException()
      }
    // Android 12 (API 31) and newer keep full opacity, older devices get 0.4; ordinal 1 on API 30
    // gives 0.2 * 0.4 = 0.08.
    val platformAlpha = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 1.0f else 0.4f

    val list1 = AnimationSpecs.list()
    // Keyed on the list, so a new random colour is drawn only when list() returns an unequal list;
    // otherwise it survives recomposition.
    val animatable1 = remember(list1) { Animatable(AnimationSpecs.list().random()) }

    val list2 = AnimationSpecs.list()
    val animatable2 = remember(list2) { Animatable(AnimationSpecs.list().random()) }

    val list3 = AnimationSpecs.list()
    val animatable3 = remember(list3) { Animatable(AnimationSpecs.list().random()) }

    val modifier =
      Modifier.fillMaxSize(1.0f)
        .applyInset(24, null)
        .withAlpha(platformAlpha * themeAlpha)

    // The top row and left column stay transparent, so colour appears only toward the lower right.
    val topRow =
      listOf(
        Pair(Offset(0.0f, 0.0f), Color.Transparent),
        Pair(Offset(0.5f, 0.0f), Color.Transparent),
        Pair(Offset(1.0f, 0.0f), Color.Transparent),
      )
    // animatable2 is used at both middle-right and bottom-centre, so those two stops always share
    // a colour.
    val middleRow =
      listOf(
        Pair(Offset(0.0f, 0.5f), Color.Transparent),
        Pair(Offset(0.5f, 0.5f), animatable1.value),
        Pair(Offset(1.0f, 0.5f), animatable2.value),
      )
    val bottomRow =
      listOf(
        Pair(Offset(0.0f, 1.0f), Color.Transparent),
        Pair(Offset(0.5f, 1.0f), animatable2.value),
        Pair(Offset(1.0f, 1.0f), animatable3.value),
      )

    Box(
      modifier =
        modifier.multiStopGradientModifier(
          gradients = listOf(topRow, middleRow, bottomRow),
        )
    )
  }
}
