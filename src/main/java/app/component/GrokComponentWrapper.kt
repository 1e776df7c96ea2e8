/*
 * Wraps a Decompose ComponentContext, delegating its interface to the given context, and in init
 * creates a child context keyed GrokComponent. Each provider in the factory is read once there, so
 * the GrokComponent receives the instances present at construction, along with the optional deep
 * link.
 */
package app.component

import app.childstack.transition.DefaultChildStack as GrokComponent
import main.RootComponentFactoryImpl as GrokComponentFactory
import com.arkivanov.decompose.ComponentContext as ComponentScope
import com.arkivanov.decompose.childContext as getOrCreateChild
import navigation.deeplink.GrokDeepLink as DeepLink

class GrokComponentWrapper(
  val componentContext: ComponentScope,
  deepLink: DeepLink?,
  grokComponentFactory: GrokComponentFactory,
) : ComponentScope by componentContext {
  val grokComponent: GrokComponent

  init {
    val childContext = getOrCreateChild("GrokComponent")
    val providers = grokComponentFactory.providers
    grokComponent =
      GrokComponent(
        childContext,
        deepLink,
        providers.serviceProvider.get(),
        providers.instanceProvider.get(),
        providers.credentialsRepositoryProvider.get(),
        providers.stateProvider.get(),
        providers.conversationStateProvider.get(),
        providers.repositoryProvider.get(),
        providers.coroutineContextProvider.get(),
      )
  }
}
