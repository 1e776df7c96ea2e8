package util

/**
 * Image address helpers. Inferred from AccountIcon's call withVariant(url, "_normal",
 * "_reasonably_small"): an account image address names its size variant by a suffix, and the icon asks
 * for the larger one by replacing it.
 */
object ImageUrls {
    /** [url] with the size variant [from] replaced by [to]. */
    @JvmStatic
    fun withVariant(url: String, from: String, to: String): String = url.replace(from, to)
}
