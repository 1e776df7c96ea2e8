package app.chat2

import app.analytics2.RateLimitFlag
import app.camera.provider.HapticPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Copies the current haptic settings and feature flags into the chat UI state. */
internal fun ChatController.refreshChatState(): suspend CoroutineScope.() -> Unit = {
    state.update { current ->
        current.copy(
            isGrokVibrationEnabled = (authProvider as HapticPreferences).isGrokHapticEnabled(),
            isButtonVibrationEnabled = authProvider.isButtonHapticEnabled(),
            isAutoScrollToBottomEnabled = featureFlags.isFeatureEnabled(RateLimitFlag.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT),
            isChartJsEnabled = featureFlags.isFeatureEnabled(RateLimitFlag.ANDROID_CHARTJS_ENABLED),
        )
    }
}
