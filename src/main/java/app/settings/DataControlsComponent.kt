/*
 * Drives a data-controls settings screen. It keeps a SettingsState in a MutableStateFlow that
 * survives recreation through the state keeper, and sends one-off UI events through a buffered
 * channel. On the first onCreate it loads the feature flag and the server settings, then watches
 * the userSettings part of the state and writes each change back to the server. When a write
 * fails, it puts the old settings back. The toggle methods only change local state and leave
 * saving to that watcher, while sign-out and the delete jobs run in scope.
 */
package app.settings

import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.adapter.callApi as execute
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.conversation.ConversationRepository
import app.core2.TaggedPair
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.i2_2
import credentials.CredentialsRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import settings.stack.FetchDataControlsJob
import settings.stack.SaveUserSettingsJob
import settings.stack.SettingsRepository
import usersettings.UserSettings
import kotlin.coroutines.CoroutineContext
import kotlin.properties.ReadOnlyProperty

class DataControlsComponent(
    private val componentContext: ComponentContext,
    @JvmField internal val backAction: TaggedPair<*>,
    private val conversationRepository: ConversationRepository,
    private val settingsRepository: SettingsRepository,
    private val sessionStore: CredentialsRepository,
    private val analytics: Analytics,
    private val featureFlags: BillingOptions,
    appScope: CoroutineContext,
) : ConversationDefaultsContinuation, DataControlsMarker, ComponentContext by componentContext {

    private val scope = i2_2.m(this, appScope)

    // Restored from the state keeper when available and saved back under the same key
    private val _state: MutableStateFlow<SettingsState> by run<ReadOnlyProperty<Any?, MutableStateFlow<SettingsState>>> {
        val serializer = SettingsState.serializer()
        val stateKeeper = componentContext.stateKeeper
        // consume returns null when nothing was saved under "state", so a fresh screen starts with
        // the flag off and all three settings false.
        val restored = stateKeeper.consume("state", serializer)
        val flow = MutableStateFlow(
            restored ?: SettingsState(
                false,
                UserSettings(
                    secondaryEnabled = false,
                    analyticsEnabled = false,
                    memoryEnabled = false
                ),
            ),
        )
        // The supplier reads flow.value at the moment the state is saved, so the latest state is
        // kept rather than the one at creation.
        stateKeeper.register("state", serializer) { flow.value }
        ReadOnlyProperty<Any?, MutableStateFlow<SettingsState>> { _, _ -> flow }
    }

    /**
     * BUFFERED lets send return without waiting for a collector until the buffer fills, and
     * receiveAsFlow below hands each event to only one collector.
     */
    internal val channel = Channel<SettingsUiEvent>(Channel.BUFFERED)

    override val state: StateFlow<SettingsState> =
        _state.asStateFlow()
    override val events: Flow<SettingsUiEvent> =
        channel.receiveAsFlow()

    init {
        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onCreate() {
                    // Unsubscribing first means the load and the watcher are started once, not on
                    // every later onCreate.
                    lifecycle.unsubscribe(this)
                    scope.launch {
                        refreshSettings()
                        // current is read after the fetch, so the server's own settings become the
                        // baseline and are not sent straight back to it.
                        var current = _state.value.userSettings
                        // StateFlow emits only distinct values and conflates while the save call
                        // suspends, so quick toggles can end up as one call. Example: the first
                        // emission equals current and makes no call. Toggling memory then sends
                        // set_user_settings. If that fails, the state returns to the old value,
                        // which equals current and triggers nothing more.
                        _state.map { it.userSettings }.collect { requested ->
                            current = updateUserSettings(current, requested)
                        }
                    }
                }
            },
        )
    }

    /**
     * Throws ClassCastException if backAction.primary is not a no-argument function.
     */
    override fun onBack() {
        (backAction.primary as Function0<*>).invoke()
    }

    override fun onSignOut() {
        analytics.track(AnalyticsEvent.SIGN_OUT_TAPPED)
        scope.launch {
            // Both steps run in the same coroutine, so the session is cleared before the
            // conversation cache.
            sessionStore.clear()
            conversationRepository.clearCache()
        }
    }

    override fun toggleSecondaryOption() {
        _state.update {
            val subField = it.userSettings
            it.copy(userSettings = subField.copy(secondaryEnabled = !subField.secondaryEnabled))
        }
    }

    /**
     * Passing false only asks the UI to show a confirmation popup, and the deletion starts once
     * this is called again with true.
     */
    override fun onDeleteAccountToggle(confirmed: Boolean) {
        if (confirmed) {
            analytics.track(AnalyticsEvent.DELETE_ACCOUNT)
            scope.launch { softDeleteUser() }
        } else {
            scope.launch { channel.send(SettingsUiEvent.SHOW_DELETE_ACCOUNT_POPUP) }
        }
    }

    override fun toggleAnalyticsOption() {
        _state.update {
            val subField = it.userSettings
            val value = !subField.analyticsEnabled
            analytics.track(
                AnalyticsEvent.DATA_CONTROLS_MEMORY_TOGGLED,
                B2_2.v("value", value.toString()),
            )
            it.copy(userSettings = subField.copy(analyticsEnabled = value))
        }
    }

    override fun toggleMemorySetting() {
        _state.update {
            val subField = it.userSettings
            it.copy(userSettings = subField.copy(memoryEnabled = !subField.memoryEnabled))
        }
    }

    override fun onDeleteAllConvosToggle(confirmed: Boolean) {
        if (confirmed) {
            analytics.track(AnalyticsEvent.DELETE_ALL_CONVOS)
            scope.launch { deleteAllConversations() }
        } else {
            scope.launch { channel.send(SettingsUiEvent.SHOW_BATCH_DELETE_POPUP) }
        }
    }

    internal suspend fun refreshSettings() {
        _state.update {
            it.copy(
                isMemorySettingsEnabled = featureFlags.fetchFlag(RateLimitFlag.ENABLE_MEMORY_TOGGLE_ENABLED),
            )
        }

        when (val apiResult = execute(
            settingsRepository.clientHolder.client.value,
            settingsRepository.context,
            settingsRepository.tag,
            "get_user_settings",
            FetchDataControlsJob(settingsRepository, null),
        )) {
            is ApiResultError -> {
                // On failure the message goes to each registered logger whose minimum level is at
                // or below Error, and the state keeps the settings it already had.
                val entry = LogEntry(
                    LogRegistry.buildMessage(
                        null, apiResult.message
                    ),
                    apiResult.cause,
                )
                LogRegistry.loggers.values
                    .filter { it.minLevel <= LogLevel.Error }
                    .forEach { it.log(null, entry, apiResult.message) }
            }
            is ApiResultSuccess -> {
                // Only userSettings is replaced, so the flag set above is kept.
                _state.update { it.copy(userSettings = apiResult.data) }
            }
        }
    }

    private suspend fun softDeleteUser() {
        // Passing this lets the job read api, conversationStore and accountStore below.
        SoftDeleteUserCoroutine(this)(scope)
    }

    private suspend fun deleteAllConversations() {
        SoftDeleteConversationsCoroutine(this)(scope)
    }

    /** What the delete jobs read: the calls' repository, the conversations kept on the device, the account. */
    internal val api get() = settingsRepository
    internal val conversationStore get() = conversationRepository
    internal val accountStore get() = sessionStore

    /**
     * Returns the settings the watcher should treat as saved: newSettings when they equal
     * oldSettings or the server accepts them, and oldSettings when the call fails.
     */
    internal suspend fun updateUserSettings(
        oldSettings: UserSettings,
        newSettings: UserSettings,
    ): UserSettings {
        var result = newSettings
        if (oldSettings != newSettings) {
            var success = false
            when (execute(
                settingsRepository.clientHolder.client.value,
                settingsRepository.context,
                settingsRepository.tag,
                "set_user_settings",
                SaveUserSettingsJob(newSettings, null),
            )) {
                is ApiResultError -> {
                    result = oldSettings
                }
                is ApiResultSuccess -> {
                    success = true
                }
            }
            if (!success) {
                // The server rejected the change, so the previous settings are shown again
                _state.update { it.copy(userSettings = oldSettings) }
            }
        } else {
            result = newSettings
        }
        return result
    }
    companion object {
        /** [refreshSettings] under the static name its resumed frame (LoadContinuation) calls. */
        @JvmStatic
        suspend fun refreshSettings(owner: DataControlsComponent) = owner.refreshSettings()

        /** [updateUserSettings] under the static name its resumed frame (SaveContinuation) calls. */
        @JvmStatic
        suspend fun updateUserSettings(
            owner: DataControlsComponent,
            oldSettings: UserSettings,
            newSettings: UserSettings,
        ): UserSettings = owner.updateUserSettings(oldSettings, newSettings)
    }
}
