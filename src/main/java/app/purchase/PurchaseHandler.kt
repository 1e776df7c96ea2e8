package app.purchase

import app.ageverification.AgeStatus

/**
 * Answers the user's age-verification status, which decides whether mature choices (voice
 * personalities, media) are shown.
 */
interface PurchaseHandler {
    suspend fun getAgeStatus(): AgeStatus

    /** Sends the age (in years) the user entered; answers the status it gives. */
    suspend fun verifyAge(age: Int): AgeStatus
}
