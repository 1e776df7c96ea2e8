package app.ui.compose2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import runtime.call
import tokens.ShapeToken

/** The current theme's values, read by token from Java composables. */
object LocalAppTheme {
    /** The current theme's shape for [token]. */
    @JvmStatic
    fun current(token: ShapeToken, composer: Composer): Shape = composer.call {
        val shapes = MaterialTheme.shapes
        when (token) {
            ShapeToken.ExtraSmall -> shapes.extraSmall
            ShapeToken.Small -> shapes.small
            ShapeToken.Medium -> shapes.medium
            ShapeToken.Large -> shapes.large
            ShapeToken.ExtraLarge -> shapes.extraLarge
        }
    }
}
