/*
 * Lays out a screen as a column with the top bar above the content. Window-inset padding for the
 * status bar, navigation bar and keyboard is added only where the matching flag is true; with no
 * flags set, only the caller's modifier applies.
 */
package screenscaffold

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen: its top bar above its content, padded for the system bars and keyboard as asked. */
@Composable
fun ScreenScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    applyStatusBarPadding: Boolean = false,
    applyNavigationBarPadding: Boolean = false,
    applyImePadding: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The insets are chained after the caller's modifier in this order. windowInsetsPadding
    // consumes the insets it applies, so nested inset modifiers do not pad the same bar twice.
    var padded = modifier
    if (applyStatusBarPadding) padded = padded.windowInsetsPadding(WindowInsets.statusBars)
    if (applyNavigationBarPadding) padded = padded.windowInsetsPadding(WindowInsets.navigationBars)
    if (applyImePadding) padded = padded.windowInsetsPadding(WindowInsets.ime)
    Column(modifier = padded) {
        topBar()
        content()
    }
}
