package app.image.feed

import app.ageverification.AgeStatus
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The sheet state is transient, so it resets to its default after decoding.
 */
@Serializable
data class AgeVerificationUiState(
  val verificationStatus: AgeStatus = AgeStatus.NOT_VERIFIED,
  @Transient val verificationSheetState: FeatureGateKey = ConversationDefaults.defaultVerificationSheetState,
  val showAgeVerificationFailedDialog: Boolean = false,
)
