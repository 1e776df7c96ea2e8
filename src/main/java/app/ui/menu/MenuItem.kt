package app.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The menu an item belongs to: a click on an item closes it through [onDismiss]. */
class MenuScope(val onDismiss: () -> Unit)

/**
 * A menu item: [label], with [content] under it when [showContent]; a click runs [onClick] and
 * closes the menu.
 */
@Composable
fun MenuItem(
    label: String,
    showContent: Boolean,
    scope: MenuScope,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
    onClick: () -> Unit,
) {
    Column(modifier.clickable { onClick(); scope.onDismiss() }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(label)
        if (showContent) content()
    }
}
