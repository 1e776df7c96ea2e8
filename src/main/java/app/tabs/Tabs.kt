package app.tabs

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import runtime.call

/** Tab rows for Java restart lambdas that hold their composer. */
object Tabs {
    /**
     * A material3 tab row of [tabs] (each a composable tab), the [selectedTabIndex] one marked by
     * [indicator] (given the tab positions), [divider] under the row, content in [contentColor]
     * (a packed Color value).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TabRow(selectedTabIndex: Int, tabs: List<*>, indicator: ComposableLambda, divider: Function2<Composer, Int, Unit>,
               modifier: Modifier, contentColor: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            TabRow(
                selectedTabIndex, modifier,
                contentColor = Color(contentColor.toULong()),
                indicator = indicator as @Composable (List<TabPosition>) -> Unit,
                divider = divider as @Composable () -> Unit,
            ) {
                for (tab in tabs) (tab as @Composable () -> Unit)()
            }
        }
}
