package app.settings

import com.arkivanov.decompose.ComponentContext

/** Builds the settings child of the history root. */
fun interface SettingsComponentFactory {
    fun create(context: ComponentContext): Any
}
