/*
 * Builds either the user's chosen-model repository or the voice repository, as a Provider whose
 * constructor picks the kind. Each constructor stores its providers in an array in parameter
 * order, and get reads them back by index, so the same index means a different dependency in each
 * kind. Every call to get resolves the providers again and builds a new repository.
 */
package repository

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.grok.ClientProvider
import app.grok.ClientHolder
import app.imagefeed.ChatViewModel
import app.imagefeed.GrokModelRepo
import app.imagefeed.ModelPreferences
import app.imagefeed.ModelsClientHolder
import credentials.CredentialsRepository
import app.prefs.PreferencesProvider
import app.purchase.PurchaseHandler
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.userPreferenceStore
import voice.repo.VoiceRepository

/**
 * The user's model and voice repositories; the constructor called picks which: kind 0 the chosen
 * model (GrokModelRepo, with the model selector's ChatViewModel over the models client), kind 1
 * the voice choices (VoiceRepository), stored in the user's preference files.
 */
class ModelRepositoryFactory private constructor(
    private val kind: Int,
    private val dependencies: Array<Any>,
) : Provider<Any> {

    /**
     * Kind 0: slots follow these parameters, so in get dependency(2) is grokGrpcService and
     * dependency(6) is the file producer for the models store.
     */
    constructor(
        credentialsRepository: Provider<*>,
        grokAnalytics: Provider<*>,
        grokGrpcService: Provider<*>,
        authInitialisationUseCase: Provider<*>,
        activeConversationState: Provider<*>,
        grokConfig: Provider<*>,
        userPreferenceDataStoreFileProducer: Provider<*>,
        scope: InstanceFactory<*>,
    ) : this(
        0,
        arrayOf(
            credentialsRepository, grokAnalytics, grokGrpcService, authInitialisationUseCase,
            activeConversationState, grokConfig, userPreferenceDataStoreFileProducer, scope,
        ),
    )

    /**
     * Kind 1 uses the same slots in a different order: index 0 is the file producer here but
     * credentials in kind 0. Moving a parameter means changing the matching dependency call in
     * get.
     */
    constructor(
        userPreferenceDataStoreFileProducer: Provider<*>,
        grokGrpcService: Provider<*>,
        authInitialisationUseCase: Provider<*>,
        grokAnalytics: Provider<*>,
        grokConfig: Provider<*>,
        ageGatingRepository: Provider<*>,
        scope: InstanceFactory<*>,
        ioContext: Provider<*>,
    ) : this(
        1,
        arrayOf(
            userPreferenceDataStoreFileProducer, grokGrpcService, authInitialisationUseCase, grokAnalytics,
            grokConfig, ageGatingRepository, scope, ioContext,
        ),
    )

    /**
     * Resolves slot [index] through its provider on each call; InstanceFactory is a Provider, so
     * the scope slot is read the same way. A value of the wrong type fails at its cast in get with
     * ClassCastException.
     */
    private fun dependency(index: Int): Any? = (dependencies[index] as Provider<*>).get()

    /**
     * Any kind other than 0 builds the voice repository.
     */
    override fun get(): Any =
        when (kind) {
            // The models client is read once and becomes the StateFlow's starting value. The
            // models store always runs on Dispatchers.IO in the given scope, in the file
            // models.preferences_pb.
            0 -> GrokModelRepo(
                ChatViewModel(
                    ModelsClientHolder(MutableStateFlow((dependency(2) as ClientHolder).modelsClient)),
                    dependency(3) as CoroutineContextHolder,
                    dependency(1) as Analytics,
                    dependency(0) as CredentialsRepository,
                    ModelPreferences(userPreferenceStore(Dispatchers.IO, dependency(6) as PreferencesProvider, dependency(7) as CoroutineScope, "models")),
                    dependency(5) as BillingOptions,
                ),
            )
            else -> VoiceRepository(
                (dependency(0) as PreferencesProvider).context,
                dependency(1) as ClientProvider,
                dependency(2) as CoroutineContextHolder,
                dependency(3) as Analytics,
                dependency(4) as BillingOptions,
                dependency(5) as PurchaseHandler,
                dependency(6) as CoroutineScope,
                dependency(7) as CoroutineContext,
            )
        }
}
