package rootsettings

import com.arkivanov.decompose.ComponentContext
import app.settings2.GrokComponent
import settings.stack.Config

/** Makes the settings stack's root screen, which opens the other screens through [open] and asks for the upgrade through [onUpgradeRequested]. */
fun interface RootSettingsFactory {
    fun create(componentContext: ComponentContext, open: (Config) -> Unit, onDismiss: () -> Unit, onUpgradeRequested: (String) -> Unit): RootSettingsComponent
}

/** The settings stack's root screen. */
interface RootSettingsComponent

/** The root screen as the settings screen's component ([screen]). */
class SettingsRootScreen(val screen: GrokComponent) : RootSettingsComponent
