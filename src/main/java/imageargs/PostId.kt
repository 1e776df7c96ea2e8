package imageargs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Inline class, so it serializes as the bare string rather than an object.
 */
@Serializable
@SerialName("ai.x.grok.image.args.PostId")
@JvmInline
value class PostId(val value: String) {
    companion object {
        /** A post id as the server gives it; an empty id names no post. */
        fun validate(value: String): PostId {
            require(value.isNotEmpty()) { "Empty post id" }
            return PostId(value)
        }
    }
}
