package app.billing

/**
 * Equality covers the nine constructor fields only; isMonthly is derived from period.
 */
data class Offer(
    val key: String,
    val id: String?,
    val token: String,
    val title: String,
    val price: String,
    val period: String,
    val trialPeriod: String?,
    val tags: List<String>,
    val productId: String
) {
    // "P1M" is the ISO 8601 period of one month
    val isMonthly: Boolean = period == "P1M"
}
