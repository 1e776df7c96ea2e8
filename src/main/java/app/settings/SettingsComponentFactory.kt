package app.settings

import com.arkivanov.decompose.ComponentContext

/** Builds the settings child of the history root; [onFinished] runs on back at the settings' root. */
fun interface SettingsComponentFactory {
    fun create(context: ComponentContext, onFinished: () -> Unit): Any
}
