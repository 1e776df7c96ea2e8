package app.component

import com.arkivanov.decompose.ComponentContext

/**
 * The root controller of a root child stack, built from its content holder's dependencies (the
 * main context, the config and the credentials) as they are at construction.
 */
class BackCallbacks(
    val componentContext: ComponentContext,
    val mainContext: Any?,
    val grokConfig: Any?,
    val credentialsRepository: Any?,
)
