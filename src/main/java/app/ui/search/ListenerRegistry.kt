package app.ui.search

import app.richtext2.Annotation2
import kotlinx.serialization.PolymorphicSerializer

/** Lazy initialisers, one per kind: 6 makes the serializer of a rich-text annotation. */
class ListenerRegistry(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        6 -> PolymorphicSerializer(Annotation2::class)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
