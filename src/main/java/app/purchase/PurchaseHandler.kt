package app.purchase

import app.ageverification.AgeStatus

/**
 * Answers the user's age-verification status, which decides whether mature choices (voice
 * personalities, media) are shown.
 */
interface PurchaseHandler {
    suspend fun getAgeStatus(): AgeStatus

    /** The status the age (in years) the user entered gives: 18 or more is over age. */
    suspend fun verifyAge(age: Int): AgeStatus = if (age >= 18) AgeStatus.OVER_AGE else AgeStatus.UNDER_AGE

    /** Whether voice may start: null until the age is verified, false under age. */
    suspend fun canStartVoice(): Boolean? = when (getAgeStatus()) {
        AgeStatus.NOT_VERIFIED -> null
        AgeStatus.UNDER_AGE -> false
        AgeStatus.OVER_AGE -> true
    }
}
