@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.richtext

import app.ui.profile.SaveClicked
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The serializers of the objects that are encoded by name (kind 1: the profile screen's save click),
 * made on first use through the objects' lazy fields.
 */
class SerializerProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> ObjectSerializer("com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.SaveClicked", SaveClicked.INSTANCE)
        else -> throw IllegalArgumentException("no serializer for kind $kind")
    }
}
