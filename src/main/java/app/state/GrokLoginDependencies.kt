/*
 * Bundles one context provider with two controller providers into a single holder.
 */
package app.state

import app.context.ContextProvider
import app.inject.ControllerProvider

class GrokLoginDependencies(
    val mainContext: ContextProvider,
    val grokConfig: ControllerProvider,
    val credentialsRepository: ControllerProvider,
)
