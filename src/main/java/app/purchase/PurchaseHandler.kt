package app.purchase

import app.ageverification.AgeStatus

/**
 * Answers the user's age-verification status, which decides whether mature choices (voice
 * personalities, media) are shown.
 */
interface PurchaseHandler {
    suspend fun getAgeStatus(): AgeStatus
}
