package app.ui.search

import app.richtext2.Annotation2
import kotlinx.serialization.PolymorphicSerializer

/** Lazy initialisers, one per kind: 6 makes the serializer of a rich-text annotation,
 * 15 gives a scroll position of 0. */
class ListenerRegistry(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        6 -> PolymorphicSerializer(Annotation2::class)
        // A scroll range that does not move: position and end both 0.
        15 -> 0f
        else -> throw IllegalArgumentException("kind $kind")
    }
}
