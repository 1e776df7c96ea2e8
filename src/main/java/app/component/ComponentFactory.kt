/*
 * Builds an ImageLoader from the app container's context, session store and credentials, ignoring
 * the Context argument; the two casts throw ClassCastException if those providers return other
 * types.
 */
package app.component

import ai.x.grok.GrokApplication
import android.content.Context
import credentials.CredentialsRepository
import imageloader.ImageLoader
import imageloading.ImageLoaderProvider
import app.error.ServiceProvider
import app.user.UserComponentProvider
import app.component.AppConfig2 as ConversationDefaults

class ComponentFactory(val application: GrokApplication) : ImageLoaderProvider {
  override fun createComponent(context: Context): ImageLoader {
    val instance = application.appContainer()
    return ServiceProvider.createImageLoader(
      instance.context.get(),
      ConversationDefaults,
      instance.sessionStore.get() as UserComponentProvider,
      instance.credentialsRepositoryProvider.get() as CredentialsRepository,
    )
  }
}
