/*
 * Holds a free-text custom mode. Equality, hash and printed form depend on userInput alone.
 * isMature and modeName stay mutable after construction.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
class CustomMode(

    override val userInput: String? = null,
) : VideoGenInputMode {

    override var isMature: Boolean = false

    override var modeName: String? = null

    /**
     * Two instances that differ only in isMature or modeName compare equal, so they also collide
     * in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomMode) return false
        return userInput == other.userInput
    }

    /**
     * A null userInput hashes to 0 through Kotlin's nullable hashCode extension.
     */
    override fun hashCode(): Int {
        return userInput.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append("Custom(userInput=")
            append(userInput)
            append(")")
        }
    }

    companion object
}
