/*
 * Recomputes the two feature-gated flags of the owner's state in one atomic update.
 */
package conversation

import app.analytics2.RateLimitFlag as FeatureFlag
import com.google.android.gms.internal.measurement.i2_2
import kotlinx.coroutines.flow.update

class StateUpdater(private val owner: ConversationComponent) {
    suspend operator fun invoke() {
        with(owner) {
            // Attachments turn on when i2_2.B(accountStatus) is true or the anonymous
            // attachment-menu flag is set; prompt suggestions follow their own flag alone.
            state.update {
                it.copy(
                    attachmentsEnabled = i2_2.B(accountStatus) ||
                        featureFlags.isEnabled(FeatureFlag.ANON_ATTACHMENT_MENU_ENABLED),
                    isPromptSuggestionEnabled = featureFlags.isEnabled(FeatureFlag.ANDROID_HOME_PROMPT_SUGGESTIONS_ENABLED),
                )
            }
        }
    }
}
