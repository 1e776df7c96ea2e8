package purchase

import app.ageverification.AgeStatus
import app.profile.data.BillingClientWrapper
import app.profile.data.LoadedFeedItem
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/**
 * Answers the user's age status from the birth date in their profile: 18 or older is over age.
 * Without a birth date the last stored status stands, else the user is not verified.
 */
class PurchaseHandler(
    private val userProfileRepository: BillingClientWrapper,
    private val connectionHolder: ConnectionHolder,
    private val purchaseListener: PurchaseListener,
) : app.purchase.PurchaseHandler {
    override suspend fun getAgeStatus(): AgeStatus {
        val birthDate = (userProfileRepository.profileStore.state.value as? LoadedFeedItem)?.birthDate
            ?: return purchaseListener.lastStatus ?: AgeStatus.NOT_VERIFIED
        val born = birthDate.atZone(ZoneOffset.UTC).toLocalDate()
        val today = connectionHolder.clock.instant().atZone(ZoneOffset.UTC).toLocalDate()
        val status = if (ChronoUnit.YEARS.between(born, today) >= 18) AgeStatus.OVER_AGE else AgeStatus.UNDER_AGE
        purchaseListener.lastStatus = status
        return status
    }

    /** The entered age's status is stored as the last one. */
    override suspend fun verifyAge(age: Int): AgeStatus {
        val status = super.verifyAge(age)
        purchaseListener.lastStatus = status
        return status
    }
}
