package rootsettings

import com.arkivanov.decompose.ComponentContext
import settings.stack.Config

/** Makes the settings stack's root screen, which opens the other screens through [open]. */
fun interface RootSettingsFactory {
    fun create(componentContext: ComponentContext, open: (Config) -> Unit, onDismiss: () -> Unit): RootSettingsComponent
}

/** The settings stack's root screen. */
interface RootSettingsComponent
