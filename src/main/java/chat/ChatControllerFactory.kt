package chat

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.camera.provider.ControllerProvider
import app.chat.input.InputController
import app.chat2.ChatController
import app.chat2.EventSink
import app.chat2.HistoryRepository
import app.compose.ModelMapper
import app.conversation2.GrokConversationRepoImpl
import app.error.AttachmentMessageResolver
import app.error.ErrorMessageResolver
import app.haptics.HapticSettingsSource
import app.upload.FileUploadRepository
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The user's chat controller. The two message resolvers are handed on as bindings, so the
 * controller resolves them only when a message needs one; everything else is resolved per get().
 */
@Suppress("UNCHECKED_CAST")
class ChatControllerFactory(
    private val grokConversationRepo: Provider<*>,
    private val fileUploadRepository: Provider<*>,
    private val inputController: Provider<*>,
    private val grokAnalytics: Provider<*>,
    private val exceptionMessageUtil: Provider<*>,
    private val attachmentMessageUtil: Provider<*>,
    private val eventSink: Provider<*>,
    private val grokSettings: Provider<*>,
    private val grokConfig: Provider<*>,
    private val activeConversationState: Provider<*>,
    private val computationContext: Provider<*>,
) : Provider<Any> {
    override fun get(): Any =
        ChatController(
            grokConversationRepo.get() as GrokConversationRepoImpl,
            fileUploadRepository.get() as FileUploadRepository,
            inputController.get() as InputController,
            grokAnalytics.get() as Analytics,
            exceptionMessageUtil as ControllerProvider<ErrorMessageResolver>,
            attachmentMessageUtil as ControllerProvider<AttachmentMessageResolver>,
            eventSink.get() as EventSink,
            grokSettings.get() as HapticSettingsSource,
            grokConfig.get() as BillingOptions,
            activeConversationState.get() as HistoryRepository,
            computationContext.get() as CoroutineContext,
            ModelMapper(),
        )
}
