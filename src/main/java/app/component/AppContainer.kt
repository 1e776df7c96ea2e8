/*
 * Builds the app's dependency graph as provider fields, each wrapping a factory that takes earlier
 * providers and the constructor inputs (context, application, scope and two state objects). Kotlin
 * runs these initializers top to bottom, so a provider can only take fields declared above it, and
 * moving a field below its users would pass null into their factories. The dispatcher providers
 * are shared by the audio, network and permission parts, and the two storage providers are
 * gathered into one set for StorageFactory.
 */
package app.component

import android.app.Application
import android.content.Context
import app.media.transcode.ProviderFactory
import auth.CredentialsRepositoryFactory
import binding.IndexedFactory
import config.GrokConfigFactory
import configstate.ConfigDefaults
import app.imagefeed.DependencyFactory
import di.CachedProvider
import di.InstanceProvider
import di.SetProvider
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope as EventBus
import permissions.LauncherProviders as SharedHelper
import app.error.ServiceProvider
import java.util.ArrayList
import java.util.Collections
import modules.DataMissingState
import modules.NotificationPermissionState
import permissions.PermissionRequester
import app.chat.list.HistoryFeatureProvider
import app.chat.list.ServiceProviderFactory
import app.chat.list.SwitchingProvider
import app.action.ServiceFactory
import app.user.ComponentFactory as SessionStoreFactory
import state.ActiveConversationStateFactory
import storage.StorageFactory
import utilities.SimpleFactory

class AppContainer(
  dataMissingState: DataMissingState,
  notificationPermissionState: NotificationPermissionState,
  context: Context,
  application: Application,
  eventBus: EventBus,
) {
  val component: AppContainer = this
  /**
   * Both this field and contextProvider wrap the constructor parameter, not each other, because
   * inside an initializer the parameter name shadows the property.
   */
  val context = InstanceProvider.of(context)
  val contextProvider = InstanceProvider.of(context)
  val clientProvider = CachedProvider.wrap(ServiceFactory(contextProvider, 8, false))
  val scopeProvider = InstanceProvider.of(eventBus)
  val activeConversationProvider = CachedProvider.wrap(ActiveConversationStateFactory)

  val credentialsRepositoryProvider = CachedProvider.wrap(CredentialsRepositoryFactory(contextProvider, scopeProvider, 1))
  val grokConfigProvider =
    CachedProvider.wrap(
      CachedProvider.wrap(ConfigDefaults).let {
        GrokConfigFactory(scopeProvider, contextProvider, activeConversationProvider, credentialsRepositoryProvider, it)
      },
    )
  val queueContext = DispatcherProvider(4)
  /**
   * The container passes itself here while it is still being built, so only the fields declared
   * above this one are set at that moment.
   */
  val sessionStore =
    CachedProvider.wrap(
      SessionStoreFactory(
        IndexedFactory(1, this@AppContainer),
        queueContext,
      ),
    )

  val ioContext = DispatcherProvider(5)
  val networkRepository =
    CachedProvider.wrap(
      ServiceProviderFactory(
        contextProvider,
        scopeProvider,
        ioContext,
        CachedProvider.wrap(ServiceFactory(contextProvider, 12)),
      ),
    )
  val mainContext = DispatcherProvider(6)
  /**
   * Takes grokConfigProvider twice and, unlike sessionStore and networkRepository, is not wrapped
   * in CachedProvider.
   */
  val conversationManager =
    DependencyFactory(
      sessionStore,
      grokConfigProvider,
      grokConfigProvider,
      credentialsRepositoryProvider,
      networkRepository,
      InstanceProvider.of(
        PermissionRequester(
          SharedHelper().apply {
            // The helper's owner and delegate are set in apply before it reaches
            // PermissionRequester, so the requester never receives it unconfigured.
            owner = CachedProvider.wrap(ServiceFactory(contextProvider, 21))
            delegate = mainContext
          },
        ),
      ),
    )
  val audioM4aConverter =
    CachedProvider.wrap(
      ProviderFactory(ioContext, 0),
    )
  /**
   * Takes the audioM4aConverter field and adds a second ProviderFactory on the same ioContext.
   */
  val audioProcessor =
    CachedProvider.wrap(
      ServiceProviderFactory(
        contextProvider,
        audioM4aConverter,
        CachedProvider.wrap(ProviderFactory(ioContext, 1)),
        ioContext,
      ),
    )
  val audioRecorder =
    ServiceProviderFactory(
      audioProcessor,
      mainContext,
      ioContext,
      grokConfigProvider,
    )
  /**
   * Built from the Application rather than the Context, and used by both storage providers below.
   */
  val applicationContextProvider =
    CachedProvider.wrap(
      ServiceFactory(
        InstanceProvider.of(
          application,
        ),
        20,
        false,
      ),
    )
  val localStorage =
    SwitchingProvider(
      dataMissingState,
      applicationContextProvider,
      5,
    )
  val remoteStorage =
    SwitchingProvider(
      notificationPermissionState,
      CachedProvider.wrap(HistoryFeatureProvider(applicationContextProvider, contextProvider)),
      6,
    )
  /**
   * Local storage is added before remote, and the list is sized for exactly these two entries.
   */
  val storageProvider =
    CachedProvider.wrap(
      StorageFactory(
        SetProvider(
          ArrayList<SwitchingProvider>(2).apply {
            add(localStorage)
            add(remoteStorage)
          },
          Collections.emptyList(),
        ),
        1,
      ),
    )

  val timeProvider = CachedProvider.wrap(SimpleFactory(3))
  val configFactory = ServiceProvider(contextProvider, sessionStore, credentialsRepositoryProvider)
  val loggerProvider = CachedProvider.wrap(IndexedFactory(0, ServiceFactory(contextProvider, 16)))
}
