/*
 * A composable preview that renders ChatContent from a fresh PreviewChatState, remembered chat
 * actions and zero padding, on the color scheme's background. The scheme comes from
 * LocalColorScheme when one is provided. Otherwise the factory builds one from LocalThemeMode, or
 * from a mode chosen by inspection mode and the system dark setting.
 */
package app.chat2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import app.chat.ui.ChatContent
import app.compose2.rememberChatActions
import app.theme.LocalThemeMode
import app.theme.SharedElementScope
import app.theme.ThemeMode
import app.theme2.LocalColorScheme
import app.theme2.LocalColorSchemeFactory

/** Preview content for a shared transition layout, drawn on the theme background. */
internal val sharedTransitionPreviewContent: @Composable SharedElementScope.(AnimatedVisibilityScope) -> Unit = {
    val previewState = PreviewChatState()
    val contentPadding = PaddingValues()
    val actions = rememberChatActions()
    // Without a provided scheme, build one for the current theme mode.
    val colors = LocalColorScheme.current
        ?: LocalColorSchemeFactory.current.colorsFor(
            LocalThemeMode.current
                ?: if (LocalInspectionMode.current) {
                    // Inside preview tooling, the mode stays STANDARD whatever the system setting
                    // is.
                    ThemeMode.STANDARD
                } else if (isSystemInDarkTheme()) {
                    // A dark system theme maps to LIGHTS_OUT.
                    ThemeMode.LIGHTS_OUT
                } else {
                    ThemeMode.STANDARD
                }
        )
    ChatContent(previewState, actions, contentPadding, Modifier.background(colors.background, RectangleShape))
}
