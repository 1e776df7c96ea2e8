package app.image.feed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** How the main media is shown: its video, or its still image. */
@Serializable
enum class DisplayMode {
    VIDEO,
    IMAGE,
    ;

    companion object {
        /** The serializer, made on first read (RootSerializerProvider reads it). */
        @JvmField
        val lazySerializer: Lazy<KSerializer<DisplayMode>> = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
    }
}
