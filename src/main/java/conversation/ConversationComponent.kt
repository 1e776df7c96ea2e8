/*
 * Drives a conversation page. It keeps a saveable page state (input text, attachments, input
 * visibility, camera permission, pending prompt) and routes events from the page, the chat rows
 * and the model selector to the chat controller, the input controller, the voice component and the
 * outputs. One-shot effects go to the screen through a channel. The chat controller is created
 * lazily on first use, and that same instance backs every child of the navigation stack. The init
 * block ties the chat's start and stop to this component's lifecycle, closes the effect channel on
 * destroy, opens the initial or restored conversation, and starts coroutines that keep the page
 * state in step with camera permission, account, feature flags and chat streaming.
 */
package conversation

import account.AccountStatus
import account.isSignedIn
import app.analytics2.AnalyticsEvent
import app.analytics2.Analytics as AnalyticsTracker
import app.analytics2.RateLimitFlag as FeatureFlag
import app.analytics2.BillingOptions as FeatureFlags
import android.content.Context
import camera.CameraPermissionController
import app.chat2.ChatAction
import app.chat2.ChatController
import app.chat2.CopyMessage
import app.chat2.CopyMessageActionText
import app.chat2.GrokConversationState
import chat.ChatStore
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
import com.arkivanov.essenty.statekeeper.saveable
import common.LoadState
import coroutines.launchCatching
import dispatch.AppCoroutineScope
import app.chat.input.InputController
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer
import logging.LogLevel
import logging.LogRegistry as Logging
import model.Attachment
import app.data.ConversationId
import model.ModelId
import modelselector.DefaultModelRepository
import modelselector.ModelSelectorController
import modelselector.ModelSelectorEvent
import modelselector.ModelSelectorState
import permission.CameraPermissionState as PermissionState
import properties.PropertiesStore
import app.purchase.PurchaseHandler as SettingsRepository
import toolbar.ToolbarComponent
import toolbar.ToolbarComponentFactory
import upgrade.UpgradeSource
import app.util.collectIn
import app.ui2.ClipboardUtil
import app.grok.voice.VoiceState
import voice.VoiceComponent

class ConversationComponent(
    componentContext: ComponentContext,
    args: ConversationArgs,
    internal val outputs: ConversationOutputs,
    toolbarComponentFactory: ToolbarComponentFactory,
    private val modelSelectorController: Provider<ModelSelectorController>,
    internal val settings: SettingsRepository,
    @JvmField internal val chatController: Provider<ChatController>,
    private val inputController: Provider<InputController>,
    private val properties: PropertiesStore,
    private val stateStore: ChatStore,
    @JvmField internal val grokVoiceController: Provider<VoiceComponent>,
    internal val featureFlags: FeatureFlags,
    internal val analyticsTracker: AnalyticsTracker,
    internal val accountStatus: AccountStatus,
    private val coroutineScope: AppCoroutineScope,
    coroutineContext: CoroutineContext,
    private val cameraPermissionControllerProvider: Provider<CameraPermissionController>,
    private val context: Context,
) : GrokConversationComponent, ComponentContext by componentContext {

    /**
     * Essenty's lifecycle coroutine scope is cancelled when this component is destroyed, so every
     * coroutine launched on it, including the collectors started in init, stops then.
     */
    private val scope = coroutineScope(coroutineContext)

    /**
     * Navigation source for the child stack. startNewChatFromEvent trims it back to its first
     * entry.
     */
    internal val events = StackNavigation<ConversationConfig>()

    /**
     * Lazy, so the ChatController provider is asked at most once here, and every call to
     * getConversationState, including the child factory's, returns that one instance.
     */
    private val conversationHolder = lazy { chatController.get() }

    /**
     * The configuration serializer lets Decompose save and restore the stack, and the back button
     * pops it. Whatever the configuration, child builds the same Chat child.
     */
    override val childStack: Value<ChildStack<ConversationConfig, GrokConversationComponent.Child>> =
        childStack(
            source = events,
            serializer = ConversationConfig.serializer(),
            initialConfiguration = ConversationConfig.Chat,
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Stored in the state keeper under "state". The flow's current value is written out when state
     * is saved, and a restored value replaces the fixed defaults when the component is recreated.
     */
    private val _state by saveable(
        serializer = ConversationState.serializer(),
        state = { it.value },
        key = "state",
    ) { savedState ->
        MutableStateFlow(
            savedState ?: ConversationState(
                "", false, false, emptySet(), true, true, null, false, PermissionState(false, false), false
            )
        )
    }

    // The toolbar component is assembled here from the factory's providers
    override val toolbarState = toolbarComponentFactory.providers.let { providers ->
        ToolbarComponent(
            componentContext,
            providers.modelRepository.get(),
            providers.featureFlags.get(),
            providers.accountStatus.get(),
            providers.coroutineContext.get(),
        ).state
    }

    /**
     * Read once at construction from the provider's current instance. Later selector events call
     * get() again rather than reusing this reference.
     */
    override val modelSelectorState = modelSelectorController.get().state

    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until the screen
     * collects effects. It is closed when the component is destroyed.
     */
    val effectChannel: Channel<ConversationEffect> by lazy { Channel() }

    /**
     * Created on first access. sendMessage and VoiceInputFinished both stop it, so the first
     * message sent creates it if nothing else has.
     */
    override val voice: VoiceComponent by lazy { grokVoiceController.get() }

    /**
     * The voice sheets VoiceModeChecker asks the screen to show (its EventHandlerCoroutine): the age
     * check holding the waiting request, voice unavailable, or none.
     */
    val sidebarState: Channel<SendResult> = Channel(Channel.BUFFERED)

    /** The voice mode's state, which VoiceModeChecker reads: the voice session's. */
    val conversationFlow: StateFlow<VoiceState> get() = voice.state

    /**
     * The chat's callbacks into the page (ConversationHandler's kinds): a photos link opens the
     * image feed, a message's edit puts its text back into the input, another link redirects.
     */
    val onOpenPhotos: (Any?) -> Unit = ConversationHandler(this, 0)
    val onEditPrompt: (Any?) -> Unit = ConversationHandler(this, 1)
    val onRedirect: (Any?) -> Unit = ConversationHandler(this, 2)

    /** The input's focus, as the page asks its screen to change it. */
    fun getInputState(): InputFocus = InputFocus(effectChannel)

    /**
     * The instance keeper retains the controller across configuration changes, so the provider is
     * only called when none is kept yet.
     */
    private val cameraPermissionController: CameraPermissionController =
        componentContext.instanceKeeper.getOrCreate { cameraPermissionControllerProvider.get() }

    /**
     * Saved with the component state, so a recreated component does not open the args'
     * conversation a second time.
     */
    private var isInitialConversationIdHandled by saveable(serializer = Boolean.serializer()) { false }

    init {
        // On create, the camera permission is re-read, so the collector below publishes the
        // current value.
        componentContext.lifecycle.doOnCreate { cameraPermissionController.refresh() }
        // getConversationState here creates the chat controller if nothing has yet, and its
        // onStart and onStop follow this component's lifecycle.
        componentContext.lifecycle.doOnStart { getConversationState().onStart() }
        componentContext.lifecycle.doOnStop { getConversationState().onStop() }
        // Closing the channel ends the screen's receiveAsFlow collection. The channel cannot carry
        // effects after destroy.
        componentContext.lifecycle.doOnDestroy { effectChannel.close() }

        val initialConversationId = args.initialConversationId
        // Example: created with initial id X opens X with the input reset. After recreation the
        // saved flag is true, so the else branch instead reopens whatever conversation the chat
        // controller holds, keeping the input as it is.
        if (initialConversationId != null && !isInitialConversationIdHandled) {
            isInitialConversationIdHandled = true
            openConversation(initialConversationId)
        } else {
            // A null id means the chat controller has no conversation yet, and nothing is opened.
            val conversationId = getConversationState().state.value.conversationId
            if (conversationId != null) {
                openConversation(conversationId, resetInput = false)
            }
        }

        // Each permission emission is copied into the page state, replacing its cameraPermission
        // field.
        cameraPermissionController.permissionState.collectIn(scope) { permissionState ->
            getMutableState().update { it.copy(cameraPermission = permissionState) }
        }
        // The attachment menu and the prompt suggestions follow the account and the feature flags.
        scope.launch { StateUpdater(this@ConversationComponent)() }
        // The input shows the chat's streaming (its stop button) as the chat streams.
        scope.launch {
            // Every state the chat controller emits is handed to StateUpdateCoroutine until the
            // scope is cancelled.
            @Suppress("UNCHECKED_CAST")
            getConversationState().stateHolder.collect(StateUpdateCoroutine(this@ConversationComponent, null) as suspend (GrokConversationState) -> Unit)
        }
    }

    /**
     * Logs to every registered logger, then does the actual opening in syncCoroutine on the
     * component scope, so the call returns before the conversation is loaded.
     */
    fun openConversation(conversationId: ConversationId, fromUser: Boolean = false, resetInput: Boolean = true) {
        // Only loggers whose minimum level is Debug or lower receive the message; a logger with a
        // higher minimum level is skipped.
        val loggers = Logging.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val message = "Creating new chat with conversationId: $conversationId"
        loggers.forEach { it.log(null, message) }
        scope.launch {
            // isInputVisible is read when the coroutine runs, not when openConversation was
            // called. The conversation id is passed as its raw value.
            syncCoroutine(state.value.isInputVisible, conversationId.value, resetInput)
        }
    }

    /**
     * Signed-in accounts always get the attachment menu; anonymous ones get it only when the flag
     * is on. Both visibility fields take showInput, so a later restoreInput returns to that same
     * value, and any pending prompt is dropped.
     */
    internal suspend fun resetInputState(showInput: Boolean) {
        getMutableState().update { state ->
            state.copy(
                isAttachmentMenuEnabled = if (accountStatus.isSignedIn()) {
                    true
                } else {
                    featureFlags.isEnabled(FeatureFlag.ANON_ATTACHMENT_MENU_ENABLED)
                },
                isInputVisible = showInput,
                wasInputVisible = showInput,
                pendingPrompt = null,
            )
        }
    }

    /**
     * Order matters: voice is stopped and the input controller cleared before the page state is
     * emptied, and the chat send runs afterwards on the component scope.
     */
    fun sendMessage(text: String?, addToContext: Boolean) {
        voice.stop()
        inputController.get().clear()
        // The page's attachments and edit go with the message (QuerySubmitCoroutine read them from the state).
        val sent = getMutableState().getAndUpdate { it.copy(text = "", attachments = emptySet(), pendingPrompt = null) }
        scope.launch {
            // The text argument is sent as given, not read from the state, so a voice transcript
            // is sent even though the page text was just cleared.
            getConversationState().sendMessage(text, addToContext, sent.attachments, sent.editParentResponseId)
        }
    }

    fun getConversationState(): ChatController = conversationHolder.value

    fun getMutableState(): MutableStateFlow<ConversationState> = _state

    /**
     * Each element of the channel is delivered to exactly one collector, so effects are not
     * broadcast to several observers.
     */
    override val effects: Flow<ConversationEffect>
        get() = effectChannel.receiveAsFlow()

    override val state: MutableStateFlow<ConversationState>
        get() = getMutableState()

    /**
     * take(1) leaves only the root configuration; the completion callback does nothing. The chat
     * is then restarted with restoreState true.
     */
    override fun startNewChatFromEvent() {
        events.navigate(transformer = { stack -> stack.take(1) }, onComplete = { _, _ -> })
        createNewChat(restoreState = true)
    }

    fun createNewChat(restoreState: Boolean) {
        val loggers = Logging.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        loggers.forEach { it.log(null, "Creating new chat") }
        // The work is done in startupCoroutine on the component scope; this call only logs and
        // launches.
        scope.launch {
            startupCoroutine(restoreState)
        }
    }

    override fun hideInput() {
        // wasInputVisible records the visibility just before hiding. For example, visible true
        // becomes false with was true, and a second hideInput then records was false.
        getMutableState().update { it.copy(isInputVisible = false, wasInputVisible = it.isInputVisible) }
    }

    override fun restoreInput() {
        // Brings back the visibility that hideInput or resetInputState last recorded.
        getMutableState().update { it.copy(isInputVisible = it.wasInputVisible) }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // Forwarded to the chat controller on the component scope.
        scope.launchCatching {
            getConversationState().onKeyboardVisibilityChanged(visible)
        }
    }

    /**
     * Single entry for page events. Most cases only update the page state; sending, external
     * content, message actions, voice mode and the age answer launch work on the component scope.
     */
    override fun onEvent(event: ConversationEvent) {
        when (event) {
            is ConversationEvent.SettingsClicked -> outputs.showSettings()
            is ConversationEvent.SendClicked -> sendMessage(state.value.text, true)
            is ConversationEvent.UpgradeClicked -> outputs.showTeamUpgrade(UpgradeSource.Toolbar)
            is ConversationEvent.ExternalContentReceived -> {
                scope.launch { getConversationState().handleExternalContent(event) }
            }
            // The streaming flag is cleared at once so the page stops showing streaming before the
            // cancellation runs.
            ConversationEvent.StopClicked -> {
                inputController.get().clear()
                val controller = getConversationState()
                controller.analyticsTracker.track(AnalyticsEvent.CANCEL_INFLIGHT_MESSAGE_FOR_CURRENT_CONVERSATION)
                controller.mutableState.update { it.copy(isStreaming = false) }
                // Launched on the chat controller's own scope, not this component's.
                controller.scope.launch { controller.cancelStreaming() }
            }
            is ConversationEvent.InputVisibilityChanged -> {
                getMutableState().update { it.copy(isInputVisible = event.visible) }
            }
            is ConversationEvent.TextChanged -> {
                getMutableState().update { it.copy(text = event.text) }
            }
            is ConversationEvent.FilesAdded -> {
                // Each uri becomes an Attachment whose id is the uri's value. Set union means an
                // attachment equal to one already staged is not added twice: with {a} staged,
                // adding a and b yields {a, b}.
                getMutableState().update { state ->
                    event.uris.forEach { inputController.get().addAttachment(it.value) }
                    val added = event.uris.map { uri ->
                        Attachment(id = uri.value, source = "input", uri = uri)
                    }.toSet()
                    state.copy(attachments = state.attachments + added)
                }
            }
            is ConversationEvent.FileRemoved -> {
                // Drops every staged attachment with that uri; an unknown uri leaves the set
                // unchanged.
                getMutableState().update { state ->
                    state.copy(attachments = state.attachments.filter { it.uri != event.uri }.toSet())
                }
            }
            ConversationEvent.AttachmentUpgradeClicked -> outputs.showTeamUpgrade(UpgradeSource.Attachment)
            is ConversationEvent.MessageActionClicked -> {
                scope.launch { getConversationState().handleMessageAction(event) }
            }
            is ConversationEvent.VoiceInputFinished -> {
                // The input is hidden, then the transcript is sent without adding it to the
                // context; sendMessage stops the voice session again before clearing the input.
                getMutableState().update { it.copy(isInputVisible = false) }
                voice.stop()
                sendMessage(voice.state.value.transcript, false)
            }
            is ConversationEvent.PromptSuggestionClicked -> {
                // Only analytics: the suggestion's category name is tracked, and no state changes
                // here.
                analyticsTracker.track(
                    AnalyticsEvent.HOME_PROMPT_SUGGESTION_CLICKED,
                    mapOf("type" to event.suggestion.category.name),
                )
            }
            ConversationEvent.PermissionDialogShown -> {
                getMutableState().update { it.copy(isPermissionDialogVisible = true) }
            }
            ConversationEvent.PermissionDialogDismissed -> {
                getMutableState().update { it.copy(isPermissionDialogVisible = false) }
            }
            ConversationEvent.ClaimProfileClicked -> outputs.claimProfile()
            // The voice mode check runs on the component scope; its sheets reach the screen
            // through sidebarState.
            ConversationEvent.VoiceModeClicked -> scope.launch { VoiceModeChecker(this@ConversationComponent, event)() }
            is ConversationEvent.AgeEntered -> scope.launch { refreshCoroutine(event.age, event.request) }
        }
    }

    /** The message rows' chat actions, as the left-out app/chat2/ChatComponent.onChatEvent handles them. */
    fun onChatEvent(event: ChatAction) {
        // CopyMessage copies the user's message. CopyMessageActionText logs analytics first and
        // copies the agent's reply only when there is one, so a null reply copies nothing.
        when (event) {
            is CopyMessage -> ClipboardUtil.copyToClipboard(context, null, event.item.userMessage.message)
            is CopyMessageActionText -> {
                analyticsTracker.logEvent(AnalyticsEvent.CHAT_COPY_PRESSED, event.messageItem.toAnalyticsParams())
                event.messageItem.agentMessage?.message?.let { ClipboardUtil.copyToClipboard(context, null, it) }
            }
            // Feedback and follow-up suggestions are the chat's.
            else -> getConversationState().onEvent(event)
        }
    }

    /**
     * isOpened is computed before handling, so every event other than Opened ends with the
     * selector collapsed, including selections, upgrades and retries.
     */
    override fun onModelSelectorEvent(event: ModelSelectorEvent) {
        val controller = modelSelectorController.get()
        val isOpened = event is ModelSelectorEvent.Opened
        when (event) {
            is ModelSelectorEvent.Opened -> controller.setExpanded(true)
            is ModelSelectorEvent.Dismissed -> controller.setExpanded(false)
            is ModelSelectorEvent.ModelSelected -> run selection@{
                // Loading and Error selector states pass through unchanged.
                controller.mutableState.update { selectorState ->
                    when (selectorState) {
                        is ModelSelectorState.Loading, is ModelSelectorState.Error -> selectorState
                        is ModelSelectorState.Loaded -> {
                            val previousModelId = selectorState.selectedModelId
                            // Choosing the already selected model leaves the run block at once: no
                            // analytics, no repository change, though the selector is still
                            // collapsed below.
                            if (previousModelId == event.modelId) return@selection
                            // previousModel is included only when a model was selected before.
                            val analyticsProperties = buildMap {
                                put("model", event.modelId)
                                if (previousModelId != null) {
                                    put("previousModel", previousModelId)
                                }
                            }
                            controller.analyticsTracker.track(AnalyticsEvent.MODEL_SELECTED, analyticsProperties)

                            val modelId = event.modelId
                            val repository = controller.repository as DefaultModelRepository
                            val modelsState = repository.modelsState
                            // Only a Success load state is changed; any other state leaves the
                            // models as they are.
                            when (val loadState = modelsState.value) {
                                is LoadState.Loading -> Unit
                                is LoadState.Success -> {
                                    val models = loadState.data.models
                                    // Fallback example: if the requested model is missing or
                                    // unavailable, the first available one is used; if none is
                                    // available, DEFAULT_MODEL is.
                                    val model = models.firstOrNull { it.id == modelId && it.isAvailable }
                                        ?: models.firstOrNull { it.isAvailable }
                                        ?: DefaultModelRepository.DEFAULT_MODEL
                                    val updatedData = (modelsState.value as? LoadState.Success)?.data?.let { data ->
                                        data.copy(
                                            models = models.map { it.copy(selected = it.id == model.id) },
                                            selectedModelName = model.name,
                                            selectedModelId = model.id,
                                            selectedModel = model,
                                        )
                                    }
                                    if (updatedData != null) {
                                        // The in-memory models are updated first; persisting then
                                        // runs on the repository's own scope, so the call does not
                                        // wait for storage.
                                        modelsState.value = LoadState.Success(updatedData)
                                        val selectedModelId = ModelId(model.id)
                                        val loggers = Logging.loggers.values.filter { it.minLevel <= LogLevel.Debug }
                                        val message = "storeSelectedModel: $selectedModelId"
                                        loggers.forEach { it.log("GrokModelRepository", message) }
                                        repository.scope.launch {
                                            repository.persistSelectedModel(selectedModelId)
                                        }
                                    }
                                }
                            }
                            // The selector's own state is returned unchanged; the selection shows
                            // through the repository's models state.
                            selectorState
                        }
                    }
                }
            }
            is ModelSelectorEvent.UpgradeClicked -> outputs.showUpgradeForFeature("modelSelector" + event.feature)
            is ModelSelectorEvent.RetryClicked -> controller.retry()
        }
        if (!isOpened) {
            controller.setExpanded(false)
        }
    }

    /**
     * If the scope is cancelled before the delay ends, the event is never handled.
     */
    override fun onEventDelayed(delayMillis: Int, event: ConversationEvent) {
        scope.launch {
            delay(delayMillis.toLong())
            onEvent(event)
        }
    }

    /**
     * The configuration is ignored: every child is a Chat child wrapping the single chat
     * controller.
     */
    private fun child(config: ConversationConfig, componentContext: ComponentContext): GrokConversationComponent.Child =
        GrokConversationComponent.Child.Chat(getConversationState())
}
