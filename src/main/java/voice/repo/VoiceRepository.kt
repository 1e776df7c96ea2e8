/*
 * Keeps the user's voice, personality and dismissed notification-permission flag in a Preferences
 * DataStore, gets session tokens through the API adapter, and builds the SessionConfig that
 * combines fetched config with those stored choices. Getters read one snapshot of the store and
 * fall back to defaults when a key is absent. Each setter writes its key and then rebuilds the
 * whole state, so callers get a config that already shows the new selection. Token requests can
 * call themselves again without a conversation, up to the retry count the caller passes.
 */
package voice.repo

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.adapter.callApi
import app.ageverification.AgeStatus
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.data.ConversationId
import android.content.Context as AppContext
import app.grok.ClientProvider
import app.grok.voice.PersonalityItem
import app.grok.voice.SessionUpdate
import app.grok.voice.selectVoices
import app.grok.voice.toCreateTokenRequest
import logging.LogLevel
import logging.LogRegistry
import app.purchase.PurchaseHandler
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

class VoiceRepository(
    context: AppContext,
    private val store: ClientProvider,
    private val auth: CoroutineContextHolder,
    private val channel: Analytics,
    private val configSource: BillingOptions,
    private val ageChecker: PurchaseHandler,
    scope: CoroutineScope,
    appScope: CoroutineContext,
) {
    /**
     * A corrupt preferences file is replaced with empty preferences, so reads fall back to their
     * defaults rather than failing; the store runs in the given scope with appScope's context
     * elements added.
     */
    private val dataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        scope = scope + appScope,
        produceFile = { context.preferencesDataStoreFile("voice_preferences") },
    )

    private val voiceIdKey = stringPreferencesKey("voice_id")
    private val personalityIdKey = stringPreferencesKey("personality_id")
    private val notificationDismissedKey = booleanPreferencesKey("notification_permission_dismissed")

    /** The IO context the factory gives (its ioContext), which AudioModeLambda clears the settings on. */
    val dispatcher: CoroutineContext = appScope

    /**
     * Clears the stored voice settings (AudioModeLambda, when audio is disabled): the voice, the
     * personality and the dismissed notification request fall back to their defaults.
     */
    suspend fun clearAudioSettings() {
        dataStore.edit {
            it.remove(voiceIdKey)
            it.remove(personalityIdKey)
            it.remove(notificationDismissedKey)
        }
    }

    /**
     * Null means no personality is stored, and buildPersonalityState then selects the first
     * visible one.
     */
    suspend fun getPersonalityId(): PersonalityId? =
        dataStore.data.first()[personalityIdKey]?.let { PersonalityId(it) }

    /**
     * With no stored voice, including after clearAudioSettings, the default "Ara" is returned.
     */
    suspend fun getVoiceId(): VoiceId =
        VoiceId(dataStore.data.first()[voiceIdKey] ?: "Ara")

    suspend fun getToken(
        conversationId: ConversationId?,
        update: SessionUpdate,
        remainingRetries: Int,
    ): ApiResult<TokenResponse> {
        // Only loggers whose level compares at or below Debug get this message.
        val debugLoggers = LogRegistry.loggers.values.filter { it.level <= LogLevel.Debug }
        val message = "getToken: conversationId=$conversationId, remainingRetries=$remainingRetries"
        debugLoggers.forEach { it.log(null, message) }
        return when (
            val result = callApi(
                store.livekitClient,
                auth,
                channel,
                "get_token",
            ) { client ->
                client.CreateToken().execute(update.toCreateTokenRequest(conversationId))
            }
        ) {
            is ApiResultError -> {
                // A rejected conversation is retried once more without it
                if ((result.error as? GrpcException)?.let {
                        // Only these two gRPC statuses lead to a retry; any other error, or a
                        // non-gRPC error, is returned as it is.
                        it.grpcStatus == GrpcStatus.NOT_FOUND || it.grpcStatus == GrpcStatus.PERMISSION_DENIED
                    } == true && remainingRetries > 0) {
                    // Drops the conversation and counts one retry down, so with remainingRetries =
                    // 1 a NOT_FOUND leads to one call with a null conversation, and a second
                    // failure there is returned. The retry also happens when conversationId was
                    // already null, as long as retries remain.
                    getToken(conversationId = null, update, remainingRetries = remainingRetries - 1)
                } else {
                    result
                }
            }

            is ApiResultSuccess -> {
                // Maps the response's token and nullable request_id onto TokenResponse.
                val v = result.value
                ApiResultSuccess(
                    TokenResponse(
                        v.token,
                        v.request_id
                    )
                )
            }
        }
    }

    suspend fun buildPersonalityState(): SessionConfig {
        val config = configSource.fetchConfig()
        // If the selected voice disables personalities, the personality list is left empty.
        val hasDisabledPersonalities = selectVoices(getVoiceId(), config.voices).any { it.selected && it.disablePersonalities }
        val voices = selectVoices(getVoiceId(), config.voices)
        val personalities = config.personalities
        // Only OVER_AGE counts as adult; any other status hides mature personalities.
        val isOver18 = (ageChecker.getAgeStatus() == AgeStatus.OVER_AGE)
        val personalityId = getPersonalityId()
        val visiblePersonalities = if (hasDisabledPersonalities) {
            emptyList<PersonalityItem>()
        } else {
            // Mature entries are filtered out for non-adults, every item starts unselected, and
            // only the one matching the stored id is then marked. For example, with stored id "b"
            // and visible [a, b], b is selected; if "b" is missing or was filtered out, a is
            // selected instead.
            personalities
                .filter { p -> if (p.mature) isOver18 else true }
                .map { p ->
                    PersonalityItem(
                        id = PersonalityId(p.id),
                        title = p.title,
                        enableSearch = p.enableSearch,
                        selected = false,
                        mature = p.mature,
                        kids = p.kids,
                    )
                }
                .map { it.copy(selected = personalityId?.let { pid ->
                    it.id == pid
                } ?: false) }
                .let { personalities ->
                    // Without a stored match the first personality is selected
                    if (personalities.any { it.selected }) {
                        personalities
                    } else {
                        // An empty list stays empty, so no item is selected.
                        personalities.mapIndexed { index, personalityId ->
                            if (index ==0) {
                                personalityId.copy(selected = true)
                            } else {
                                personalityId
                            }
                        }
                    }
                }
        }

        return SessionConfig(
            config,
            visiblePersonalities,
            voices,
            )
    }

    /**
     * False when the flag was never set or has been cleared.
     */
    suspend fun isNotificationPermissionDismissed(): Boolean =
        dataStore.data.first()[notificationDismissedKey] ?: false

    /**
     * The returned config lists the new voice as selected, and it has no personalities if that
     * voice disables them.
     */
    suspend fun setVoiceId(voiceId: VoiceId): SessionConfig {
        dataStore.edit { it[voiceIdKey] = voiceId.value }
        return buildPersonalityState()
    }

    /**
     * The id is stored without checking it against the config; if it isn't visible, the rebuilt
     * state selects the first personality instead.
     */
    suspend fun setPersonalityId(personalityId: PersonalityId): SessionConfig {
        dataStore.edit { it[personalityIdKey] = personalityId.value }
        return buildPersonalityState()
    }
}
