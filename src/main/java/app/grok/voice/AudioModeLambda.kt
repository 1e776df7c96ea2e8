/*
 * Applies a record-audio toggle to the controller: when disabling, it first hands the token
 * service's clearAudioSettings, with that service's dispatcher, to M1_2.w; then it writes the
 * toggle and the notification-permission dismissal flag into the permission state.
 */
package app.grok.voice

import com.google.android.gms.internal.measurement.M1_2
import kotlinx.coroutines.flow.update

/**
 * Lambda for enabling/disabling audio
 *
 * @param enabled True to enable, false to disable
 * @param store Voice controller
 */
private class AudioModeLambda(
    private val enabled: Boolean,
    private val store: DefaultGrokVoiceController,
) {
    suspend operator fun invoke() {
        val repo = store.tokenService

        if (!enabled) {
            M1_2.w(repo.dispatcher) {
                repo.clearAudioSettings()
            }
        }

        val approved = repo.isNotificationPermissionDismissed()

        // update reapplies this copy to the latest state value, so concurrent changes to other
        // fields are kept.
        store.state.update {
            it.copy(
                permissions = it.permissions.copy(
                    recordAudioEnabled = enabled,
                    hasDismissedNotificationPermission = approved
                )
            )
        }
    }
}
