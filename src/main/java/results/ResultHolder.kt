package results

import keys.CacheKey

/** A holder made for one use, chosen by kind. Kind 10: a fresh cancellation token. */
class ResultHolder(kind: Int) {
    @JvmField val value: Any? = when (kind) {
        10 -> CacheKey()
        else -> throw IllegalArgumentException("ResultHolder kind $kind")
    }
}
