/*
 * A TimelineKey variant wrapping an ImmersiveViewerTimeline, a data class of one tweetId, so two
 * keys are equal when their tweetIds are.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import gen.twitter.strato.graphql.timelines.immersive_viewer.ImmersiveViewerTimeline
import kotlinx.serialization.Serializable

@Serializable
class `TimelineKey$CarouselImmersiveVideoExploreMixerTimeline`(@JvmField val value: ImmersiveViewerTimeline) : TimelineKey() {
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `TimelineKey$CarouselImmersiveVideoExploreMixerTimeline`) return false
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    /**
     * Embeds the data class's own toString, for example
     * TimelineKey(carouselImmersiveVideoExploreMixerTimeline=ImmersiveViewerTimeline(tweetId=5)).
     */
    override fun toString(): String = "TimelineKey(carouselImmersiveVideoExploreMixerTimeline=$value)"
}
