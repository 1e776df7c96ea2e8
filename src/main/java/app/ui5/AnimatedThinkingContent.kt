/*
 * Shows a thinking indicator in a column that is aligned to the top and centred across: a spinner
 * while visible is true, otherwise a static thinking icon, with ThinkingTrailingContent below in
 * both cases. Both branches resolve their colours the same way, so the spinner and the icon use
 * the same content colour.
 */
package app.ui5

import ai.x.grok.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.GrokIcon as Icon
import androidx.compose.ui.Alignment as c_2
import app.ui.components.IconSource as DrawableIcon
import androidx.compose.foundation.layout.Arrangement as n_2
import spinner.Spinner
import app.theme2.SpinnerThemeLocal
import app.theme2.SpinnerThemeProvider
import spinner.defaultPalette
import app.theme.DarkModeKey as LocalPalette
import thinking.ThinkingTrailingContent

/**
 * 思考コンテンツをアニメーション表示するコンポーザブル
 *
 * @param scope AnimatedContentScope
 * @param visible true のときスピナー、false のとき思考アイコンを表示
 */
@Composable
fun AnimatedThinkingContent(
    scope: AnimatedContentScope,
    visible: Boolean,
) {
    if (visible) {
        Column(verticalArrangement = n_2.Top, horizontalAlignment = c_2.CenterHorizontally) {
            val strokeWidth = 2f
            // The 20dp box is padded by the stroke width (2dp on each side), so the spinner draws
            // in 16dp while its outer size still matches the 20dp icon in the other branch.
            val modifier = Modifier.size(20.dp).padding(strokeWidth.dp)
            // The local spinner theme wins when set. Otherwise the provider builds colours from
            // the current palette, or from defaultPalette() when there is none.
            val colors = SpinnerThemeLocal.current
                ?: SpinnerThemeProvider.current.create(LocalPalette.current ?: defaultPalette())
            Spinner(strokeWidth, colors.contentColor, modifier)
            ThinkingTrailingContent()
        }
    } else {
        Column(verticalArrangement = n_2.Top, horizontalAlignment = c_2.CenterHorizontally) {
            val icon = DrawableIcon(R.drawable.ic_vector_think, false)
            val modifier = Modifier.size(20.dp)
            val colors = SpinnerThemeLocal.current
                ?: SpinnerThemeProvider.current.create(LocalPalette.current ?: defaultPalette())
            Icon(icon, null, modifier, colors.contentColor)
            ThinkingTrailingContent()
        }
    }
}
