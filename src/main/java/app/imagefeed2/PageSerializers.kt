// Uses kotlinx.serialization internals
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagefeed2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Maps the sealed Page type to its two subclasses. The subclasses and subclassSerializers arrays
 * pair up by position, so Conversation uses ConversationSerializer and ImageFeed uses an object
 * serializer that returns ImageFeed.INSTANCE. Each serializer() call builds a new
 * SealedClassSerializer, and a new subclass needs an entry in both arrays at the same index.
 */
object PageSerializers {

    // The serializer for the sealed Page class and its subclasses
    fun serializer(): KSerializer<Page> = SealedClassSerializer(
        serialName = "ai.x.grok.home.GrokHomePagerComponent.Page",
        baseClass = Page::class,
        subclasses = arrayOf(Conversation::class, ImageFeed::class),
        subclassSerializers = arrayOf(
            ConversationSerializer,        // → "Conversation"
            ObjectSerializer(           // → "ImageFeed"
                serialName = "ai.x.grok.home.GrokHomePagerComponent.Page.ImageFeed",
                objectInstance = ImageFeed.INSTANCE,
                classAnnotations = arrayOf()
            )
        ),
        classAnnotations = arrayOf()
    )
}
