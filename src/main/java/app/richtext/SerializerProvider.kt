@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.richtext

import app.image.feed.ConnectedState
import app.image.feed.ConnectingState
import app.imagefeed2.ImageFeed
import app.ui.profile.SaveClicked
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializers of the objects that are encoded by name (kind 1: the profile screen's save click;
 * 8: the home pager's image feed page; 24, 25: the image socket connected and connecting), made on
 * first use through the objects' lazy fields.
 */
class SerializerProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> ObjectSerializer("com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.SaveClicked", SaveClicked.INSTANCE)
        8 -> ObjectSerializer("ai.x.grok.home.GrokHomePagerComponent.Page.ImageFeed", ImageFeed.INSTANCE)
        24 -> ObjectSerializer("app.image.feed.ConnectedState", ConnectedState.INSTANCE)
        25 -> ObjectSerializer("app.image.feed.ConnectingState", ConnectingState.INSTANCE)
        else -> throw IllegalArgumentException("no serializer for kind $kind")
    }
}
