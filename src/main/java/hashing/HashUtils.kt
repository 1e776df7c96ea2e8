package hashing

object HashUtils {
    /** Adds the hash of value to hash and multiplies by multiplier: one step of a 31-based hash. */
    fun combine(value: Long, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
