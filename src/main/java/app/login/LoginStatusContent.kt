/*
 * Provides three fixed composable bodies, selected by variant and exposed as companion singletons:
 * a header above a loading indicator, a tinted logo image and a thanks message. invoke reads the
 * Composer from its second argument and the changed bits from its third, ignores the first and
 * returns Unit. The logo and text bodies share one lookup pattern: they consume a composition
 * local and, when it holds null, build the value from a factory local and the theme mode, falling
 * back to the system mode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.login

import ai.x.grok.R
import androidx.compose.runtime.Composer
import app.base.Images
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.foundation.layout.*
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import app.graphics.TintFilter
import androidx.compose.ui.layout.ContentScale.Companion as ContentScales
import app.pager.PagerHeaders
import app.painters.Painters
import app.progress.LoadingIndicators
import app.res.Strings
import app.text.Texts
import app.textstyle.TextAlignment
import app.theme.ThemeDefaults
import app.theme.ThemeProvider
import androidx.compose.ui.Modifier.Companion as ModifierRoot
import app.ui.compose2.ThemeModeLocals
import app.ui.compose2.TypographyLocals

class LoginStatusContent(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Only variant 0 checks the changed bits: when the 0x11 bits equal exactly 16 and
                // the composer is skipping, the header and indicator are not recomposed. Variants
                // 1 and 2 always run their bodies.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    PagerHeaders.header(composer, 0)
                    // The indicator spans 80% of the available width.
                    LoadingIndicators.indicator(
                        0, 6, 6, composer,
                        ModifierRoot.fillMaxWidth(0.8f),
                        false,
                    )
                }
            }
            1 -> {
                val composer = p1 as Composer
                val icon = Painters.load(2131230934, composer, 0)
                // The image fills the width and is capped at 300 dp tall, then shifted 56 dp up
                // and drawn at 120% scale. Neither the offset nor the scale changes the size
                // measured for it in layout.
                val scaled = ModifierRoot.fillMaxWidth(1.0f)
                    .sizeIn(maxHeight = 300.dp)
                    .offset(y = (-56).dp)
                    .scale(1.2f, 1.2f)
                val contentScale = ContentScales.FillWidth
                val colorsLocal = ThemeProvider.LocalColors
                val impl = composer as ComposerImpl
                var colors = impl.consume(colorsLocal)
                // When the colors local holds null, a palette is built from the factory local for
                // the current theme mode, or for the system mode when no mode is set.
                if (colors == null) {
                    val factory = impl.consume(ThemeProvider.LocalColorsFactory)
                    val mode = impl.consume(ThemeModeLocals.LocalThemeMode)
                    colors = factory.create(mode ?: ThemeDefaults.systemMode(impl), impl)
                }
                val tint = colors.logoTint
                Images.image(icon, null, scaled, null, contentScale, 0.0f, TintFilter(tint, 22), composer, 25008, 40)
            }
            else -> {
                val composer = p1 as Composer
                // The thanks text fills the width with 16 dp of space below it and uses the body
                // style from the typography lookup that follows.
                val thanksText = Strings.resolve(composer, R.string.grok_login_thanks)
                val typographyLocal = TypographyLocals.LocalTextStyles
                val impl = composer as ComposerImpl
                var typography = impl.consume(typographyLocal)
                if (typography == null) {
                    val factory = impl.consume(TypographyLocals.LocalTextStylesFactory)
                    val mode = impl.consume(ThemeModeLocals.LocalThemeMode)
                    typography = factory.create(mode ?: ThemeDefaults.systemMode(impl), impl)
                }
                val body = typography.body
                Texts.text(
                    thanksText,
                    ModifierRoot.fillMaxWidth(1.0f).padding(bottom = 16.dp),
                    0L, null, 0L, null, null, null, 0L, null, TextAlignment(3),
                    0L, 0, false, 0, 0, null, body, composer, 48, 0, 130044,
                )
            }
        }
        return Unit
    }

    companion object {
        /**
         * Each shared instance differs only by variant and holds no other state, so callers can
         * reuse them without allocating.
         */
        @JvmField
        val LOADING_ITEM = LoginStatusContent(0)

        @JvmField
        val LOGO_IMAGE = LoginStatusContent(1)

        @JvmField
        val THANKS_TEXT = LoginStatusContent(2)
    }
}
