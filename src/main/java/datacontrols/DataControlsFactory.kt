package datacontrols

import app.settings.DataControlsMarker
import com.arkivanov.decompose.ComponentContext

/** Makes the data-controls screen of the settings stack. */
fun interface DataControlsFactory {
    fun create(componentContext: ComponentContext, onBack: () -> Unit): DataControlsMarker
}
