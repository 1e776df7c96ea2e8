/*
 * Compose UI for a voice conversation, plus helpers that turn stored voice and personality choices
 * into a session request. VoiceScreen collects the controller's voice state and its camera
 * controller's state. From these it shows permission warnings, a status line, the control row and
 * the settings sheet, and every button calls back into the same EffectHandler. DisconnectedBanner,
 * ConnectionOverlay and AudioModeEffect react to the same connection state from other places in
 * the layout. buildSessionConfiguration and selectVoices do no drawing: they match local
 * selections against remote voice and personality lists.
 */
package app.grok.voice

import ai.x.grok.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.analytics2.VoiceOption as RemoteVoice
import app.camera.CameraPreview
import app.grok.voice.settings.VoiceSettingsSheet
import logging.LogLevel
import logging.LogRegistry as Loggers
import app.ui.components.StatusText
import app.ui.components.VoiceControls
import app.ui.compose2.AnimatedVisibilityBlock
import app.ui.compose2.ContentSlot
import app.ui.core.NavigationBarSpacer
import app.ui.core.appColors
import app.ui.core.appTypography
import app.ui.core.clipToSlot
import app.ui.debug.TokenRequestTimings
import androidx.compose.ui.res.stringResource as getStringRes
import app.util.openAppSettings
import app.voice.session.VoiceSessionEffect
import voice.repo.SessionConfig as GrokVoiceConfig
import voice.repo.VoiceId

/**
 * A single shared instance, passed as turn_detection in every SessionUpdate that
 * buildSessionConfiguration builds.
 */
val NoOpVoiceSource = TurnDetection()

/** Full-size camera preview bound to the controller's camera. */
@Suppress("FunctionName")
@Composable
fun VoiceCameraPreview(controller: EffectHandler) {
    // Close and error events from the preview go straight back to the controller, so the
    // controller owns the camera lifecycle.
    CameraPreview(
        controller.cameraController(),
        Modifier.fillMaxSize(),
        onClose = { controller.closeCamera() },
        onError = { error -> controller.onCameraError(error) }
    )
}

@Suppress("FunctionName")
@Composable
fun DisconnectedBanner(
    state: VoiceState,
    voiceController: EffectHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues
) {
    Box(modifier = modifier) {
        val config = state.config
        val personalities = config.personalities
        // The banner is shown only when at least one personality exists and the remote config is
        // enabled.
        val visible = personalities.isNotEmpty() && config.remoteConfig.enabled

        // On top of that gate, the bar animates in for any connection state other than
        // Disconnected, including Connecting.
        val showing = visible && state.connectionState != ConnectionState.Disconnected
        AnimatedVisibility(
            visible = showing,
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding)
        ) {
            ActiveVoiceBar(state, voiceController)
        }
    }
}

/** Voice conversation screen. */
@Suppress("FunctionName")
@Composable
fun VoiceScreen(
    controller: EffectHandler,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onBackPressed: () -> Unit
) {
    // Reading the StateFlow through collectAsState makes every state change recompose the whole
    // screen.
    val state by controller.state.collectAsState()
    val actions = controller.cameraController()
    // Camera availability comes from the camera controller's own flow, not from the voice state.
    val cameraState by actions.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    VoiceSessionEffect(controller)

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Token timing stats are shown only while the remote latencyUIEnabled flag is on.
            if (state.config.remoteConfig.latencyUIEnabled) {
                TokenRequestTimings(
                    stats = state.timingStats,
                    token = state.token
                )
            }

            PermissionMessage(state.permission, Modifier.fillMaxWidth())

            val titleStyle = appTypography().titleMedium
            val primary = appColors().activeColor.copy(alpha = 0.8f)
            val secondary = appColors().activeColor.copy(alpha = 0.6f)
            val gradient = listOf(primary, secondary)
            // The status text is painted with a gradient brush made from activeColor at 80% and
            // 60% alpha, not a flat colour.
            val statusStyle = titleStyle.copy(brush = Brush.linearGradient(gradient))

            val listening = state.isListening
            AnimatedVisibility(visible = listening) {
                ListeningIndicator()
            }

            // Connected picks one message in priority order: mic muted first, then listening, then
            // the default prompt. Any state other than Connecting or Connected yields null, and
            // then no StatusText is drawn.
            val status = when (state.connectionState) {
                ConnectionState.Connecting -> localizedString(R.string.grok_voice_connecting)
                ConnectionState.Connected ->
                    if (state.microphoneMuted) localizedString(R.string.grok_voice_microphone_muted)
                    else if (listening) localizedString(R.string.grok_voice_go_ahead)
                    else localizedString(R.string.grok_voice_ask_anything)

                else -> null
            }
            if (status != null)
                StatusText(
                    text = status,
                    modifier = Modifier.padding(16.dp),
                    animationSpec = tween(durationMillis = status.length * 50, delayMillis = 600),
                    style = statusStyle,
                    repeat = false
                )

            val micMuted = state.microphoneMuted
            val speakerMuted = state.speakerMuted
            val cameraOn = state.cameraOn
            val backgroundOn = state.inBackground
            // This flag feeds VoiceControls' cameraEnabled, while cameraOn comes from the voice
            // state.
            val screenShareEnabled = cameraState.isCameraEnabled

            val onMic = controller::onMicToggle
            val onSpeaker = controller::onSpeakerToggle
            val onFlipCamera = controller::switchCamera
            val connected = state.connectionState == ConnectionState.Connected
            val onSettings = { controller.openSettings() }
            // The camera toggle needs the current lifecycle owner, which is captured once from the
            // composition above.
            val onCamera = { controller.onCameraToggle(lifecycleOwner) }
            // The back handler is passed in the extra slot, so that control leaves the screen
            // instead of reconnecting.
            val onConnectionToggle = onBackPressed
            VoiceControls(
                modifier = Modifier
                    .fillMaxWidth(),
                muted = micMuted,
                speakerMuted = speakerMuted,
                inBackground = backgroundOn,
                cameraOn = cameraOn,
                cameraEnabled = screenShareEnabled,
                connected = connected,
                onMic = onMic,
                onSpeaker = onSpeaker,
                onSettings = onSettings,
                onCamera = onCamera,
                onFlipCamera = onFlipCamera,
                extra = onConnectionToggle
            )
            NavigationBarSpacer()
        }
    }

    // Placed outside the Box, so audio mode follows the connection no matter how the layout
    // changes.
    AudioModeEffect(state.connectionState == ConnectionState.Connected)

    val showSettings = state.showSettings
    val config = state.config
    // The sheet is always composed and shown or hidden through visible. Passing a null callback
    // turns off personality changes from this screen.
    VoiceSettingsSheet(
        visible = showSettings,
        voices = config.voices,
        onVoiceChanged = controller::onVoiceChanged,
        onDismissed = controller::onSettingsDismissed,
        onPersonalityChanged = null
    )
}

/**
 * Overlay drawn over the camera slot while connected: one treatment while the
 * camera is off, another while it is on.
 */
@Composable
fun ConnectionOverlay(
    controller: EffectHandler,
    connected: Boolean,
    camera: ContentSlot,
    modifier: Modifier
) {
    // If the collected state is null, nothing is drawn, not even the clipped Box.
    val state = controller.state.collectAsState().value ?: return
    Box(modifier = modifier.clipToSlot(camera)) {
        val cameraOn = state.cameraOn
        // The two blocks depend on cameraOn in opposite ways, so while connected exactly one is
        // visible: highlighting with the camera off, a border with it on.
        AnimatedVisibilityBlock(
            connected && !cameraOn,
            Modifier.align(Alignment.Center),
            {
                Highlighting(state)
            }
        )

        AnimatedVisibilityBlock(
            connected && cameraOn,
            content = {
                Border(controller)
            }
        )
    }
}

/** Re-runs whenever the connection state flips. */
@Composable
fun AudioModeEffect(connected: Boolean) {
    val context = LocalContext.current
    // The key is the negated flag, so the effect runs on first composition and again on every flip
    // between connected and disconnected, each time passing the current value.
    LaunchedEffect(!connected) {
        applyAudioMode(context, connected)
    }
}

@Composable
fun PermissionMessage(permission: PermissionState, modifier: Modifier) {
    val requiredMissing = !permission.microphone
    val optionaldenied = !permission.notifications
    // The two denials are checked together first, so one combined message replaces the two single
    // ones. With both permissions granted the text is null and nothing is shown.
    val fillMaxWidth = when {
        requiredMissing && optionaldenied -> getStringRes(R.string.grok_both_permissions_denied)
        requiredMissing -> getStringRes(R.string.grok_microphone_permission_denied)
        optionaldenied -> getStringRes(R.string.grok_notifications_permission_denied)
        else -> null
    }

    val context = LocalContext.current
    if (fillMaxWidth != null) {
        val style = appTypography().bodyMedium
        val color = appColors().errorColor.copy(alpha = 0.3f)
        Text(
            modifier = modifier
                .clickable {
                    openAppSettings(context)
                }
                .padding(24.dp),
            text = fillMaxWidth,
            color = color,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}

/** Builds the session configuration from the selected personality and voice. */
fun buildSessionConfiguration(grokVoiceConfig: GrokVoiceConfig, userName: String?): SessionUpdate? {

    // The full config and user name are sent only to registered loggers whose minimum level lets
    // Debug through.
    val loggers = Loggers.registered.values.filter { it.minLevel <= LogLevel.Debug }
    val message = "GrokVoice - getSessionConfiguration grokVoiceConfig: $grokVoiceConfig;\n userName: $userName;\n"
    loggers.forEach { it.log(null, message) }

    // The choice falls back to the first entry when nothing is flagged selected, and is null only
    // for an empty list.
    val selectedPersonality = grokVoiceConfig.personalities.find { it.selected }
        ?: grokVoiceConfig.personalities.firstOrNull()
    val selectedVoice = grokVoiceConfig.voices.find { it.selected }
        ?: grokVoiceConfig.voices.firstOrNull()
    val remote = grokVoiceConfig.remoteConfig
    // Remote entries are matched by id, with the first remote entry as a fallback. The result is
    // null only when the remote list is empty, which makes the function return null.
    val voiceCurrent = remote.voices.find { it.id == selectedVoice?.voiceId }
        ?: remote.voices.firstOrNull()
    val personalityCurrent = remote.personalities.find { it.id == selectedPersonality?.id?.value }
        ?: remote.personalities.firstOrNull()
    if (voiceCurrent == null || personalityCurrent == null) {
        return null
    } else {
        // With no user name this part is empty, so only the two stored prompts remain.
        val style = userName?.let {
            "You are speaking with $it. Do not repeat the name unless necessary."
        } ?: ""
        val enableSearch = personalityCurrent.enableSearch
        // The three parts are joined in a fixed order (voice prompt, name line, personality
        // prompt) with no separators added.
        val prompt = voiceCurrent.prompt + style + personalityCurrent.prompt
        val id = voiceCurrent.id
        val sessionUpdate = SessionUpdate(
            enable_search = enableSearch,
            instructions = prompt,
            turn_detection = NoOpVoiceSource,
            voice = id,

        )
        return sessionUpdate
    }
}

/**
 * Builds the voice list with at most one entry selected, turning remote entries into local Voice
 * objects.
 */
fun selectVoices(voiceId: String?, voices: List<RemoteVoice>): ArrayList<Voice> {
    // Unknown remote IDs are dropped before selection. For example, with known voices a, b, c and
    // voiceId "b", only b is selected. With voiceId null or unmatched, the first remaining voice
    // is selected, and an empty list stays empty.
    val items = voices.filter { it.id in VoiceId.knownValues }
        .map { Voice(VoiceId(it.id), it.name, it.description, false, it.disablePersonalities) }
        .map { it.withSelected(voiceId != null && it.voiceId == voiceId) }
        .let { voices ->
            if (voices.any { it.selected }) voices
            else voices.mapIndexed { index, item ->
                if (index == 0) item.withSelected(true) else item
            }
        }
    return ArrayList(items)
}

@Composable
fun localizedString(resId: Int): String {
    return getStringRes(resId)
}
