package app.settings

import com.arkivanov.decompose.ComponentContext

/**
 * Builds the settings child of the history root; [onFinished] runs on back at the settings' root,
 * [onUpgradeRequested] when its root asks for the upgrade (the history root's value handler).
 */
fun interface SettingsComponentFactory {
    fun create(context: ComponentContext, onFinished: () -> Unit, onUpgradeRequested: (String) -> Unit): Any
}
