/*
 * TimelineKey variant wrapping a UserSocialProof, with equals, hashCode and toString all
 * delegating to that value.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

@Serializable
class UserSocialProofTimelineV2(
    val userSocialProof: UserSocialProof
) : TimelineKey() {

    /**
     * Equality rests on UserSocialProof's own equals, and a different TimelineKey subclass never
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
        is UserSocialProofTimelineV2 -> {
          (userSocialProof == other.userSocialProof)
        }
        else -> false
        }
    }
    override fun hashCode(): Int {
        return userSocialProof.hashCode()
    }

    override fun toString(): String {
        return "TimelineKey(userSocialProofTimelineV2=$userSocialProof)"
    }

    companion object {
    }
}
