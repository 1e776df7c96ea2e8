package app.grok.voice

import android.content.Context
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.camera.CameraController
import app.chat2.ActiveConversationState
import app.grok.ClientHolder
import app.grok.ClientProvider
import app.grok.Hosts
import io.livekit.android.room.Room
import app.grok.voice.service.GrokVoiceServiceManager
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.state.FlagHolder
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import voice.repo.SessionConfig
import voice.repo.VoiceRepository

/** The name the session jobs also use for the voice controller. */
typealias DefaultGrokVoiceController = GrokVoiceController

/**
 * Runs one voice session: asks the voice service for a room token (the session's settings travel
 * with the token request), keeps the session's [state] and starts the foreground service.
 * Built by VoiceSessionFactory, whose constructor order this follows. Its screen (VoiceScreen)
 * drives it as an [EffectHandler].
 */
class GrokVoiceController(
    val context: Context,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val analytics: Analytics,
    val tokenService: VoiceRepository,
    val clientProvider: ClientProvider,
    val activeConversationState: ActiveConversationState,
    val credentialsRepository: CredentialsRepository,
    val foregroundHelper: GrokVoiceServiceManager,
    val cameraController: Any?,
    val cameraSession: Any?,
    val json: Json,
) : EffectHandler, voice.VoiceComponent {
    override val state = MutableStateFlow(VoiceState())

    /** The screen's one-off requests; a failing camera asks for the error message. */
    private val effectChannel = Channel<VoiceEffect>(Channel.BUFFERED)

    /**
     * Raised five seconds after the room connects (VoiceEventCollector kind 1 starts the wait and
     * lowers it when the room leaves Connected).
     */
    val sessionHolder = FlagHolder(MutableStateFlow(false))

    /** The voice settings of the session: the personalities and voices offered, the chosen ones selected. */
    val roomConfig: SessionConfig
        get() = state.value.config

    /** Set by [stop] until the next connection starts. */
    private var disconnecting = false

    /** Set by [open] until the record-audio answer arrives, which then starts the connection. */
    private var opening = false

    /** The LiveKit room of the running session (VoiceSessionStarter builds it), until [stop]. */
    private var room: Room? = null

    /** The clients' OkHttp holder, whose client the LiveKit room's calls use. */
    val preferences: ClientHolder
        get() = clientProvider as ClientHolder

    val voiceSettings = VoiceSettings()

    /** The session's settings sent with the last token request. */
    private var sessionUpdate = SessionUpdate()

    fun getConnectionStatus(): ConnectionStatus = when {
        disconnecting -> ConnectionStatus.Disconnecting
        else -> when (state.value.connectionState) {
            ConnectionState.Disconnected -> ConnectionStatus.Idle
            ConnectionState.Connecting -> ConnectionStatus.Connecting
            ConnectionState.Connected -> ConnectionStatus.Ready
            ConnectionState.MissingPermission -> ConnectionStatus.Error
        }
    }

    /**
     * Takes the voice settings (remote config, stored voice and personality) into the session, then
     * asks for a token for the active conversation with the session's current settings. A rejected
     * conversation is retried once without it (see VoiceRepository.getToken).
     */
    suspend fun requestRoomToken(update: SessionUpdate = sessionUpdate): RoomTokenRequest {
        sessionUpdate = update
        val config = tokenService.buildPersonalityState()
        state.update { it.copy(config = config) }
        val conversationId = activeConversationState.selected.value ?: state.value.conversationId
        return RoomTokenRequest(this, tokenService.getToken(conversationId, update, remainingRetries = 1))
    }

    fun sendAnalytics(event: AnalyticsEvent) = analytics.track(event)

    /** Asks for a room token and connects with it ([controller] is the session that connects). */
    suspend fun connectWithToken(controller: GrokVoiceController = this) = controller.requestRoomToken().connect()

    /** A changed session (voice, vision, search) takes effect with a new token, in a new room: the joined one is left first. */
    suspend fun restartSession(update: SessionUpdate) {
        stop()
        requestRoomToken(sessionUpdate.merge(update)).connect()
    }

    /**
     * Sends a changed session's settings without reconnecting (SessionSaveLambda, which stops the
     * session after): they travel with the next token request.
     */
    fun sendUpdate(session: SessionUpdate) {
        sessionUpdate = sessionUpdate.merge(session)
    }

    /** The room is connected: the session runs in the foreground from now on. */
    fun startForeground() {
        foregroundHelper.start()
    }

    /** Ends the session (the agent left while the room was still connected). */
    fun endSession() = stop()

    fun updateState(transform: (VoiceState) -> VoiceState) {
        state.update(transform)
    }

    fun setMicrophoneMuted(muted: Boolean) {
        state.update { it.copy(microphoneMuted = muted) }
        room?.let { scope.launch(dispatcher) { it.localParticipant.setMicrophoneEnabled(!muted) } }
    }

    override fun stop() {
        disconnecting = true
        room?.disconnect()
        room = null
        state.update { it.copy(connectionState = ConnectionState.Disconnected, token = null) }
        foregroundHelper.stop()
    }

    override fun effects(): Flow<VoiceEffect> = effectChannel.receiveAsFlow()

    override fun onRecordAudioPermissionResult(granted: Boolean) {
        state.update { it.copy(permissions = it.permissions.copy(recordAudioEnabled = granted)) }
        if (opening) {
            opening = false
            scope.launch(dispatcher) { ConnectVoiceAction(this@GrokVoiceController)() }
        }
    }

    /** Voice mode opens: the screen asks for the permissions, and the record-audio answer connects. */
    fun open() {
        opening = true
        disconnecting = false
        effectChannel.trySend(RaysuitEffect)
        effectChannel.trySend(Card)
    }

    override fun onNotificationPermissionResult(granted: Boolean) {
        state.update { it.copy(permissions = it.permissions.copy(notificationsEnabled = granted)) }
    }

    override fun cameraController(): CameraController = cameraController as CameraController

    override fun closeCamera() {
        state.update { it.copy(cameraOn = false) }
    }

    override fun onCameraError(error: Throwable) {
        closeCamera()
        effectChannel.trySend(JBAction)
    }

    /** Turns the camera on or off, and the session's vision with it (VisionSessionUpdateJob). */
    override fun onCameraToggle(lifecycleOwner: LifecycleOwner) {
        state.update { it.copy(cameraOn = !it.cameraOn) }
        val cameraOn = state.value.cameraOn
        scope.launch(dispatcher) { VisionSessionUpdateJob(cameraOn, this@GrokVoiceController).run() }
    }

    /** The lens is the camera's own choice: the session keeps no state of it. */
    override fun switchCamera() {}

    override fun onMicToggle() = setMicrophoneMuted(!state.value.microphoneMuted)

    override fun onSpeakerToggle() {
        state.update { it.copy(speakerMuted = !it.speakerMuted) }
    }

    override fun openSettings() {
        state.update { it.copy(settingsVisible = true) }
    }

    override fun onSettingsDismissed() {
        state.update { it.copy(settingsVisible = false) }
    }

    /** Stores the chosen voice and restarts the session with it. */
    override fun onVoiceChanged(voice: Voice) {
        scope.launch(dispatcher) { SessionConfigSyncJob(this@GrokVoiceController, voice).run() }
    }

    /** Builds the room with its flows tied to this session, connects it with [token] and opens the microphone. */
    private suspend fun joinRoom(token: String) {
        // Read first: the room's flows mirror its still-closed microphone into the state.
        val muted = state.value.microphoneMuted
        room?.disconnect()
        val joined = VoiceSessionStarter(this)(scope)
        room = joined
        joined.connect(Hosts.of(roomConfig.settings.livekitServerUrl), token)
        joined.localParticipant.setMicrophoneEnabled(!muted)
    }

    internal fun onTokenResult(request: RoomTokenRequest, connect: Boolean) {
        when (val result = request.result) {
            is ApiResultSuccess -> {
                disconnecting = false
                // Kind 0 stores the token, its request id and when it arrived.
                val keepToken = ConversationUpdateAction(result.value.requestId, result.value.token, 0)
                state.update { keepToken(it) as VoiceState }
                if (connect) {
                    state.update { it.copy(connectionState = ConnectionState.Connecting) }
                    scope.launch(dispatcher) { joinRoom(result.value.token) }
                }
            }
            is ApiResultError -> state.update { it.copy(connectionState = ConnectionState.Disconnected, token = null) }
        }
    }
}

/** The session's voice settings: whether the "go ahead" cue may show (on until switched off). */
class VoiceSettings {
    val enabled = MutableStateFlow(true)
}

/** Fields set in [other] replace those of this update. */
private fun SessionUpdate.merge(other: SessionUpdate) = SessionUpdate(
    voice = other.voice ?: voice,
    enable_search = other.enable_search ?: enable_search,
    turn_detection = other.turn_detection ?: turn_detection,
    instructions = other.instructions ?: instructions,
    enable_vision = other.enable_vision ?: enable_vision,
)
