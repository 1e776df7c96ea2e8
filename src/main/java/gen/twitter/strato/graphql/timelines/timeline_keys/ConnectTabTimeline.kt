/*
 * Serializable timeline key whose field has type Nothing? and so can only be null; all instances
 * are therefore equal to one another.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$ConnectTabTimeline`(@JvmField val b: Nothing?): TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `TimelineKey$ConnectTabTimeline`) {
            return false
        }
        if (b != other.b) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null receiver returns 0, so every instance hashes to 0.
        return b.hashCode()
    }

    override fun toString(): String =  buildString {
        append("TimelineKey(connectTabTimeline=")
        // The cast steers append to its Any? overload; the output is always
        // TimelineKey(connectTabTimeline=null).
        append(b as Any?)
        append(")")
    }
}
