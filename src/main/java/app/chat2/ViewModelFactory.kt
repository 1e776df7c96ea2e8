/*
 * Builds a ChatController on each get() by resolving the injected providers and casting each
 * result to the type the controller takes. The values are passed in constructor order, together
 * with a new ModelMapper over the JSON from JsonProviderHolder.
 */
package app.chat2

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.conversation2.GrokConversationRepoImpl
import app.chat.input.InputController
import app.upload.FileUploadRepository
import app.haptics.HapticSettingsSource
import app.common.ContextProvider as ControllerProvider
import app.error.AttachmentMessageResolver
import app.error.ErrorMessageResolver
import app.compose.ModelMapper
import app.grok.tasks.DependencyProvider
import app.common.Factory
import app.serialization.JsonProviderHolder.INSTANCE as JsonProvider
import app.common.ContextProvider as MainContextProvider
import kotlin.coroutines.CoroutineContext

/**
 * Every constructor parameter is a generic provider; the concrete type of each is fixed only by
 * the casts in get().
 */
class ViewModelFactory(
    private val grokConversationRepo: ControllerProvider,
    private val fileUploadRepository: ControllerProvider,
    private val inputController: ControllerProvider,
    private val grokAnalytics: ControllerProvider,
    private val exceptionMessageUtil: ControllerProvider,
    private val attachmentMessageUtil: ControllerProvider,
    private val defaultTextStyle: DependencyProvider,
    private val grokSettings: ControllerProvider,
    private val grokConfig: ControllerProvider,
    private val activeConversationState: ControllerProvider,
    private val mainContext: MainContextProvider
) : Factory<ChatController> {

    /**
     * A cast fails with ClassCastException if a provider yields a different type, and each call
     * builds a new controller.
     */
    override fun get(): ChatController {
        val conversationRepo = grokConversationRepo.get() as GrokConversationRepoImpl
        val uploadRepository = fileUploadRepository.get() as FileUploadRepository
        val input = inputController.get() as InputController
        val analytics = grokAnalytics.get() as Analytics
        val textStyle = defaultTextStyle.get() as EventSink
        val settings = grokSettings.get() as HapticSettingsSource
        val config = grokConfig.get() as BillingOptions
        val conversationState = activeConversationState.get() as HistoryRepository
        // The main context provider must yield a CoroutineContext, which goes to the controller
        // unchanged.
        val context = mainContext.get() as CoroutineContext
        // JsonProvider is the import alias for JsonProviderHolder.INSTANCE, and its result is used
        // only to build the ModelMapper.
        val json = JsonProvider.get()
        // The message utilities are handed over as providers and resolved later.
        return ChatController(
            conversationRepo,
            uploadRepository,
            input,
            analytics,
            exceptionMessageUtil as javax.inject.Provider<ErrorMessageResolver>,
            attachmentMessageUtil as javax.inject.Provider<AttachmentMessageResolver>,
            textStyle,
            settings,
            config,
            conversationState,
            context,
            ModelMapper(json)
        )
    }
}
