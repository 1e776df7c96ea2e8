package sharedlinks

import com.arkivanov.decompose.ComponentContext

/** Makes the shared-links screen of the settings stack. */
fun interface SharedLinksFactory {
    fun create(componentContext: ComponentContext, onBack: () -> Unit): SharedLinksComponent
}

/** The shared-links screen. */
interface SharedLinksComponent
