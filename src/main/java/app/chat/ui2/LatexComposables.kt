/*
 * Groups unrelated helpers: a positive-span check, composables that draw a LaTeX string at its own
 * pixel size, a text composable, and a merger of camera device state callbacks. For LaTeX,
 * latexText picks a theme, builds a LatexIcon with the theme's text color and passes it to
 * drawLatexIcon, which sizes the modifier and draws through a remembered callback. styledText
 * shares one remembered nullable Int state between its layout modifier and its text layout
 * callback.
 */
package app.chat.ui2

import android.hardware.camera2.CameraDevice
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import app.callbacks.StateSetterFunction
import camera.CompositeStateCallback
import camera.EmptyStateCallback
import app.ui.compose2.LocalContentColor
import drawing.DrawWithCallback
import app.chat.media.SwitchLambda
import app.billing.ComposeSwitchLambda
import app.theme2.SpinnerThemeLocal
import palette.resolveThemeStyle
import preconditions.Preconditions
import render.LatexDrawState
import app.theme.DarkModeKey
import app.theme.ThemeMode
import tint.TintFilter

/**
 * Passes zero or negative spans to Preconditions.throwIllegalArgument before widening; a span of 3
 * returns 3L.
 */
fun requireSpan(span: Int): Long {
    if (span <= 0) {
        Preconditions.throwIllegalArgument("The span value should be higher than 0")
    }
    return span.toLong()
}

@Composable
fun latexText(latex: String, modifier: Modifier) {
    var spinnerTheme = SpinnerThemeLocal.theme.current
    // Without a locally provided theme, resolve one from the provider and the current theme mode.
    if (spinnerTheme == null) {
        val provider = SpinnerThemeLocal.provider.current
        val themeMode: ThemeMode? = DarkModeKey.themeMode.current
        spinnerTheme = provider.resolve(themeMode ?: resolveThemeStyle())
    }
    val textColor = spinnerTheme.textColor
    // Keyed on latex and textColor, so the icon is rebuilt only when either changes; a theme
    // switch that keeps the same text color reuses the old icon.
    val latexIcon = remember(latex, textColor) { LatexIcon(latex, textColor) }
    drawLatexIcon(latexIcon, modifier)
}

@Composable
fun drawLatexIcon(latexIcon: LatexIcon, modifier: Modifier = Modifier) {
    // Remembered so the draw state outlives recomposition and stays the same instance handed to
    // the callback below.
    val drawer = remember { LatexDrawState() }
    val density = LocalDensity.current
    // The icon's width and height are taken as pixels and turned into dp with the current density,
    // so 300 px at density 2 gives 150 dp.
    val sizedModifier = with(density) { modifier.size(latexIcon.width.toDp(), latexIcon.height.toDp()) }
    // Recreated only when the icon or the draw state instance changes.
    val function = remember(latexIcon, drawer) { SwitchLambda(20, drawer, latexIcon) }
    DrawWithCallback(sizedModifier, function)
}

@Composable
fun styledText(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    color: Long = LocalContentColor.current.value.toLong()
) {
    // Starts as null; the same state object goes to both the layout modifier and onTextLayout, so
    // both work on one value across recompositions.
    val widthState = remember { mutableStateOf(null as Int?) }
    // Rebuilt only when the color value changes.
    val colorStyle = remember(color) { TintFilter(color) }
    val layoutModifier = modifier.layout(
        remember { ComposeSwitchLambda(widthState, 2) }
    )
    val onLayout = remember { StateSetterFunction(widthState, 23) }
    BasicText(
        text = text,
        modifier = layoutModifier,
        style = style,
        onTextLayout = onLayout,
        color = colorStyle
    )
}

/**
 * Expects every element to be a CameraDevice.StateCallback: no entries give an empty callback, one
 * entry is cast and returned as is, and two or more are wrapped together in a composite.
 */
fun combineStateCallbacks(list: ArrayList<*>): CameraDevice.StateCallback {
    if (list.isEmpty()) {
        return EmptyStateCallback()
    }
    if (list.size == 1) {
        return list[0] as CameraDevice.StateCallback
    }
    return CompositeStateCallback(list)
}

/**
 * Both parameters are primitive Int, so this compares values directly.
 */
fun intsEqual(value: Int, other: Int): Boolean {
    return value == other
}
