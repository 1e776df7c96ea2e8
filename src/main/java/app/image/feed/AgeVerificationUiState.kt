package app.image.feed

import app.ageverification.AgeStatus
import kotlinx.serialization.KSerializer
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
) {
  /** The serializer's form: [seenFields] marks which fields were read; unread ones keep their defaults. */
  constructor(seenFields: Int, verificationStatus: AgeStatus?, showAgeVerificationFailedDialog: Boolean) : this(
    if (seenFields and 1 != 0) verificationStatus!! else AgeStatus.NOT_VERIFIED,
    ConversationDefaults.defaultVerificationSheetState,
    showAgeVerificationFailedDialog,
  )

  companion object {
    /** The element serializers by index, as AgeVerificationUiStateSerializer reads them. */
    val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { kotlinx.serialization.serializer<AgeStatus>() })
  }
}
