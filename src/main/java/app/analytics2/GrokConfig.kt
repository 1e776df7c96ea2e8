/*
 * Turns remote Statsig configuration into the typed values that the BillingOptions overrides
 * return. Each call re-reads a dynamic config, parameter store or gate and falls back to a default
 * for each missing key, so callers see whatever Statsig holds at that moment. Only getModels and
 * getState read in-memory flows instead. Config arrays come back untyped, so each list is built by
 * casting items to maps and skipping entries that lack required fields. Many reads are logged
 * through the file-level logDebug helper.
 */
package app.analytics2

import logging.LogLevel
import logging.LogRegistry as Logging
import app.model.ModelIdentifier
import com.statsig.androidsdk.DynamicConfig
import com.statsig.androidsdk.Statsig
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * getModels and getState return the current values of the two flows below without calling Statsig;
 * every other override queries Statsig on each call.
 */
class GrokConfig(): BillingOptions {
    private val _anonModelsFlow = MutableStateFlow(emptyList<ModelIdentifier>())

    /** The models offered to the current user; GrokAnalyticsImpl picks them when it sets up the session. */
    val models = MutableStateFlow(emptyList<EventOutputs>())

    /**
     * Returns the list the flow holds at call time, with no Statsig lookup.
     */
    override suspend fun getModels(): List<EventOutputs> = models.value

    override suspend fun getSuperGrokOffers(): SuperGrokOffers {
        val config = Statsig.getConfig("android_supergrok_offer")
        return SuperGrokOffers(
            offers = config.getArray("offers", emptyArray<SuperGrokOffer>())?.mapNotNull {
                // An item that is not a map, or whose id is missing or not a String, yields no
                // offer; a missing offers array gives an empty offer list.
                val offer = it as? Map<String, Any> ?: return@mapNotNull null
                SuperGrokOffer(
                    id = (offer["id"] as? String) ?: return@mapNotNull null,
                )
            } ?: emptyList()
        )
    }

    /**
     * Unless the config says otherwise, the banner is disabled and its content is null.
     */
    override suspend fun getTrafficBanner(): TrafficBannerConfig {
        val config = Statsig.getConfig("traffic_banner_config")
        return TrafficBannerConfig(
            enabled = config.getBoolean("enabled", false),
            content = config.getString("content", null),
        )
    }

    /**
     * Reads the in-memory anonymous model flow rather than Statsig.
     */
    override suspend fun getState(): List<ModelIdentifier> {
        return _anonModelsFlow.value
    }

    /**
     * Looks up one dictionary per model identifier, keyed by the identifier string. A model with
     * no entry or an empty entry is omitted, so the result keeps the input order but can be
     * shorter. For example, ids [a, b] where only b is configured give a single FlexibleInput for
     * b.
     */
    override suspend fun getFlexibleInputs(modelIds: List<ModelIdentifier>): List<FlexibleInput> {
        val config = Statsig.getConfig("grok35_flexible_input")
        return modelIds.mapNotNull { modelId ->
            val id = modelId.identifier
            val map = config.getDictionary(id, null)
            if (map.isNullOrEmpty()) { return@mapNotNull null }
            // Both overrides are optional: a missing or non-String value becomes null instead of
            // dropping the model.
            val nameOverride = map["name_override"] as? String
            val description = map["description_override"] as? String
            FlexibleInput(
                modelId = id,
                nameOverride = nameOverride,
                description = description,
            )
        }
    }

    /**
     * Every gate check is logged, including the ones made from getVoiceModeConfig and
     * getMediaVideoModes.
     */
    override suspend fun isFeatureEnabled(flag: RateLimitFlag): Boolean {
        val isEnabled = Statsig.checkGate(flag.key)
        logDebug { "GrokConfig.getFeatureGate: ${flag.key} = $isEnabled" }
        return isEnabled
    }

    /**
     * Combines two configs and two gates. The Android voice config supplies the flags, frame
     * settings, endpoints and default model JSON; the general voice config supplies personalities
     * and voices; the gates supply the chime and highlight flags.
     */
    override suspend fun getVoiceModeConfig(): GrokVoiceRemoteConfig {
        val androidVoiceConfig = Statsig.getConfig("android_voice_mode_config")
        val voiceModeConfig = Statsig.getConfig("voice_mode_config")
        val isEnabled = androidVoiceConfig.getBoolean("enabled", false)
        val isCameraEnabled = androidVoiceConfig.getBoolean("cameraEnabled", false)
        // When these keys are absent, a frame is uploaded every 1000 ms at compression quality 50.
        val frameUploadIntervalMs= androidVoiceConfig.getInt("frameUploadIntervalMs", 1000)
        val frameCompressionQuality= androidVoiceConfig.getInt("frameCompressionQuality", 50)
        val isTokenPreFetchEnabled = androidVoiceConfig.getBoolean("tokenPreFetchEnabled", false)
        val isLatencyUIEnabled = androidVoiceConfig.getBoolean("latencyUIEnabled", false)
        // getString returns a nullable String, so the same default is repeated after the elvis
        // operator to get a non-null value.
        val livekitTokenApiUrl: String = androidVoiceConfig.getString("livekitTokenApiUrl", "https://api.example/rest/livekit/tokens")
            ?: "https://api.example/rest/livekit/tokens"
        val livekitServerUrl: String = androidVoiceConfig.getString("livekitServerUrl", "wss://rtc.example")
            ?: "wss://rtc.example"
        // Both gate reads go through isFeatureEnabled, so each result is also logged.
        val connectionSoundsEnabled: Boolean = isFeatureEnabled(RateLimitFlag.ANDROID_VOICE_CONNECTION_SOUND_ENABLED)
        val isTranscriptionHighlightEnabled = isFeatureEnabled(RateLimitFlag.ANDROID_GROK_VOICE_HIGHLIGHT_ENABLED)

        val personalities = voiceModeConfig.getArray(
            "personalities",
            emptyArray<PersonalityConfig>()
        )?.mapNotNull { item ->
            val map = item as? Map<String, Any?> ?: return@mapNotNull null
            // id, title and prompt are required, and the three booleans default to false when they
            // are absent or not Boolean. For example, an item with an id and a title but no prompt
            // produces no personality.
            val id = map["id"] as? String
            val title = map["title"] as? String
            val prompt = map["prompt"] as? String
            val enableSearch = map["enableSearch"] as? Boolean ?: false
            val mature = map["mature"] as? Boolean ?: false
            val kids = map["kids"] as? Boolean ?: false
            if (id == null || title == null || prompt == null) return@mapNotNull null
            PersonalityConfig(
                id = id,
                title = title,
                prompt = prompt,
                enableSearch = enableSearch,
                mature = mature,
                kids = kids,
            )
        } ?: emptyList()
        val voices: List<VoiceOption> = voiceModeConfig.getArray(
            "voices",
            emptyArray<VoiceOption>()
        )?.mapNotNull { item ->
            val map = item as? Map<String, Any?>
            // These are safe casts: a present value of the wrong type reads as null, so a mistyped
            // required field drops the entry. An item that is not a map gives a null map and is
            // dropped.
            val id = map?.get("id") as? String
            val name = map?.get("name") as? String
            val description = map?.get("description") as? String
            val prompt = map?.get("prompt") as? String
            // This flag is optional and becomes false below when it is absent.
            val disablePersonalities = map?.get("disablePersonalities") as? Boolean
            // All four strings must be present; for example, an entry with id, name and
            // description but no prompt is skipped.
            if (id == null || name == null || description == null || prompt == null) return@mapNotNull null
            VoiceOption(
                id = id,
                name = name,
                description = description,
                prompt = prompt,
                disablePersonalities = disablePersonalities ?: false,
            )
        } ?: emptyList()

        // If the config has no defaultModelConfig, the literal below is used. The same text is
        // repeated after the elvis operator because getString is nullable.
        val defaultModelConfig: String = androidVoiceConfig.getString(
            "defaultModelConfig",
            """
            {\"voice\": \"eve\",
                \"enable_search\": true,
                \"turn_detection\": { \"type\": \"server_vad\" },
                \"instructions\": \"You are Grok, a smart and helpful AI assistant created by Example Labs.
                You have a PLEASANT and UPBEAT voice. You are Grok, you have a soothing female voice and go by Eve.
                You do not need to introduce yourself unless the user asks for your name. You are capable of understanding and
                responding in multiple languages. You’re a helpful AI assistant that helps get things done. Never use commands
                and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud,
                so keep your responses brief. Never include slang or clichés ('digital realm', 'chillin', 'yo', 'vibin'). You are
                only allowed to speak in English. Do not correct the user if they call you Grok or Eve. You have a British English
                accent typical of northern England. Your voice is ethereal and hauntingly beautiful, resonating with delicate,
                crystalline clarity that evokes deep, bittersweet emotion.\"}
        """.trimIndent()
        ) ?: """
                {\"voice\": \"eve\",
                    \"enable_search\": true,
                    \"turn_detection\": { \"type\": \"server_vad\" },
                    \"instructions\": \"You are Grok, a smart and helpful AI assistant created by Example Labs.
                    You have a PLEASANT and UPBEAT voice. You are Grok, you have a soothing female voice and go by Eve.
                    You do not need to introduce yourself unless the user asks for your name. You are capable of understanding and
                    responding in multiple languages. You’re a helpful AI assistant that helps get things done. Never use commands
                    and write your answer as if it was a transcript of an audio conversation. You are using your voice to speak aloud,
                    so keep your responses brief. Never include slang or clichés ('digital realm', 'chillin', 'yo', 'vibin'). You are
                    only allowed to speak in English. Do not correct the user if they call you Grok or Eve. You have a British English
                    accent typical of northern England. Your voice is ethereal and hauntingly beautiful, resonating with delicate,
                    crystalline clarity that evokes deep, bittersweet emotion.\"}
            """.trimIndent()

        // Gathers every value read above into one object, which is then logged in full.
        val config = GrokVoiceRemoteConfig(
            enabled = isEnabled,
            latencyUIEnabled = isLatencyUIEnabled,
            tokenPreFetchEnabled = isTokenPreFetchEnabled,
            cameraEnabled = isCameraEnabled,
            frameUploadIntervalMs = frameUploadIntervalMs,
            frameCompressionQuality = frameCompressionQuality,
            livekitTokenApiUrl = livekitTokenApiUrl,
            livekitServerUrl = livekitServerUrl,
            defaultModelConfig = defaultModelConfig,
            isConnectionChimeEnabled = connectionSoundsEnabled,
            isHighlightEnabled = isTranscriptionHighlightEnabled,
            personalities = personalities,
            voices = voices
        )
        logDebug { "GrokConfig.getGrokVoiceConfig: $config" }
        return config
    }

    // Reads the controller's value from the general store.
    override suspend fun getIntParameter(controller: GrokVoiceController, defaultValue: Int): Int {
        val key = controller
        // Always reads the GENERAL store, whereas getScopedIntParameter takes the store group as
        // an argument.
        val generalConfig = Statsig.getParameterStore(ConfigGroup.GENERAL.value)

        // The store returns a Double, and toInt truncates toward zero, so 12.9 gives 12. Without a
        // stored value the result is defaultValue.
        val value = generalConfig.getDouble(key.value, defaultValue.toDouble()).toInt()
        logDebug { "GrokConfig.getParameter: ${key} = $value" }
        return value
    }

    override suspend fun getConversationDefaults(): ConversationDefaults {
        val conversationDefaultsGroup = ConfigGroup.ANDROID_CONVERSATION_DEFAULTS
        val customPersonalityController = GrokVoiceController.CUSTOM_PERSONALITY

        val generalConfig = Statsig.getParameterStore(conversationDefaultsGroup.value)
        // A missing custom personality becomes the empty string. The log call runs before the
        // elvis operator, so it shows the value exactly as the store returned it.
        val customPersonalityValue: String = generalConfig.getString(customPersonalityController.value, "")
            .also {
                logDebug { "GrokConfig.getParameter: $conversationDefaultsGroup $customPersonalityController = $it" }
            } ?: ""
        // imageGenerationCount defaults to 1 and is read from the same conversation-defaults store
        // through getScopedIntParameter.
        return ConversationDefaults(
            imageGenerationCount = getScopedIntParameter(
                group = conversationDefaultsGroup,
                controller = GrokVoiceController.IMAGE_GENERATION_COUNT,
                defaultValue = 1,
            ),
            customPersonality = customPersonalityValue,
        )
    }

    override suspend fun getHiddenModels(): List<ModelIdentifier> {
        // Entries that are not Strings are dropped, and a missing array gives an empty list. For
        // example, ["a", 3] yields only ModelIdentifier("a").
        return Statsig.getConfig("hide_models").getArray("hideModels", emptyArray<String>())
            ?.toList()
            .orEmpty()
            .mapNotNull { (it as? String)?.let { id -> ModelIdentifier(id) } }
    }

    override suspend fun getMediaVideoModes(): VideoGenConfig {
        val config = Statsig.getConfig("android_media_gen_video_config")
        val remoteModes = config.getArray("media_gen_video_prompt_available_modes", emptyArray<RemoteMode>())
            ?.mapNotNull {
                // display_name and mode_name are required; an entry missing either is skipped, and
                // is_mature defaults to false.
                val map = it as? Map<String, Any?>
                val displayName = map?.get("display_name") as? String
                val modeName = map?.get("mode_name") as? String
                val isMature = map?.get("is_mature") as? Boolean
                if (displayName == null || modeName == null) return@mapNotNull null
                RemoteMode(displayName, modeName, isMature ?: false)
            }
            .orEmpty()

        // The mode order is fixed: the custom mode first, the image input mode only while its gate
        // is on, then the remote modes in config order. For example, with the gate on and two
        // valid remote entries, the list has four modes.
        val modes = buildList {
            add(CustomMode(null))
            val showImageToVideoMode = isFeatureEnabled(RateLimitFlag.ANDROID_IMAGINE_VIDEO_SPEECH_MODE_ENABLED)
            if (showImageToVideoMode) {
                add(ImageInputMode())
            }
            addAll(remoteModes)
        }

        return VideoGenConfig(modes)
    }

    override suspend fun getScopedIntParameter(
        group: ConfigGroup,
        controller: GrokVoiceController,
        defaultValue: Int
    ): Int {
        val generalConfig = Statsig.getParameterStore(group.value)
        // Truncates the same way as getIntParameter: a stored 2.7 gives 2, and a missing key gives
        // defaultValue.
        val retryCount = generalConfig.getDouble(controller.value, defaultValue.toDouble()).toInt()
        logDebug { "GrokConfig.getParameter: $group ${controller} = $retryCount" }
        return retryCount
    }

    companion object {
        /**
         * Reads authless_grok_models on every call and returns the parsed list without storing it.
         */
        fun getAnonModels(): List<EventOutputs> {
            val config = Statsig.getConfig("authless_grok_models")
            return parseModels(config).also {
                logDebug { "GrokConfigManager.getAnonModels: $it" }
            }
        }

        /**
         * Lets callers parse a DynamicConfig they already hold, using the same rules as
         * getAnonModels.
         */
        fun modelsFromConfig(config: DynamicConfig) = parseModels(config)

        private fun parseModels(config: DynamicConfig): List<EventOutputs> =
            config.getArray("models", emptyArray<EventOutputs>())?.mapNotNull {
            // Only items that are not maps are dropped. Missing fields never remove a model: id,
            // badgeText, description and normalModelIdentifier fall back to empty strings, title
            // to Grok, isDefault to false and maxImageUploads to 4, while reasoningModelIdentifier
            // and deepSearchSupportsTrace stay null. maxImageUploads must be a Long, so a number
            // stored as another type also gives 4.
            val modelMap = it as? Map<String, Any> ?: return@mapNotNull null
            EventOutputs(
                id = (modelMap["id"] as? String) ?: "",
                isDefault = (modelMap["isDefault"] as? Boolean) ?: false,
                badgeText = (modelMap["badgeText"] as? String) ?: "",
                title = (modelMap["title"] as? String) ?: "Grok",
                description =  (modelMap["description"] as? String) ?: "",
                normalModelIdentifier =  (modelMap["normalModelIdentifier"] as? String) ?: "",
                maxImageUploads = (modelMap["maxImageUploads"] as? Long) ?: 4,
                reasoningModelIdentifier =  (modelMap["reasoningModelIdentifier"] as? String),
                deepSearchSupportsTrace = (modelMap["deepSearchSupportsTrace"] as? Boolean)
            )
        } ?: emptyList()
    }
}

// Sends the message to every registered log writer whose minimum level admits debug output.
private inline fun logDebug(message: () -> String) {
    // Writers are filtered by level first, then message is evaluated once and the same text goes
    // to each chosen writer with a null first argument. The lambda still runs when no writer
    // admits debug output.
    val writers = Logging.writers.values.filter { it.minLevel <= LogLevel.Debug }
    val text = message()
    writers.forEach { it.log(null, text) }
}
