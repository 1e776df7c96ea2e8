@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package navigation.deeplink

import app.image.feed.DisconnectedState
import app.image.feed.UploadIdle
import app.image.feed.UploadPending
import app.image.feed.VideoGenStartedState
import app.profile.model.FeedEmpty
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Makes the serializer of a stateless singleton, for the lazy holder each one keeps; the kind
 * picks the singleton (its callers name theirs). A singleton is written as its serial name only.
 */
class DefaultProviders(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> ObjectSerializer("app.image.feed.UploadIdle", UploadIdle.INSTANCE)
        11 -> ObjectSerializer("app.image.feed.UploadPending", UploadPending.INSTANCE)
        12 -> ObjectSerializer("app.image.feed.VideoGenStartedState", VideoGenStartedState.INSTANCE)
        14 -> ObjectSerializer("app.image.feed.DisconnectedState", DisconnectedState.INSTANCE)
        15 -> ObjectSerializer("app.profile.model.FeedEmpty", FeedEmpty.INSTANCE)
        else -> throw IllegalArgumentException("No serializer of kind $kind")
    }
}
