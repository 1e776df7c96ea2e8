package common

import ai.x.grok.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import functions.Supplier

/**
 * The login app bar's action (LoginScreenContent2): while [visible] (the screen's appBarState:
 * login may be skipped), a text button with [label] (the skip text when null) that runs
 * [onClick]. The icon and style slots are not read.
 */
@Composable
fun LoginAppBarTitle(
    scope: RowScope,
    visible: Boolean,
    modifier: Modifier?,
    label: String?,
    icon: Any?,
    style: Any?,
    onClick: Supplier,
) {
    if (visible) {
        TextButton(onClick = { onClick() }, modifier = modifier ?: Modifier) {
            Text(label ?: stringResource(R.string.grok_login_skip))
        }
    }
}
