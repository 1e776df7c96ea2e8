package settings

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme.SharedElementScope
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import settings.stack.SettingsStackComponent
import settings.stack.StackChildRenderer

/** The settings stack as the history page shows it: its active screen, drawn by [StackChildRenderer]. */
@Composable
fun SettingsStack(scope: SharedElementScope, component: SettingsStackComponent, modifier: Modifier) {
    val stack by component.childStack.subscribeAsState()
    AnimatedContent(stack.active, modifier, contentKey = { it.configuration }) { child -> StackChildRenderer.o(this, child) }
}
