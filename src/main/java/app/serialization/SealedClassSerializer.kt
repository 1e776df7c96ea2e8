/*
 * Serializes a sealed hierarchy through two maps built once in init: runtime class to serializer
 * for encoding, and serial name to serializer for decoding. When a map has no entry, the inherited
 * polymorphic lookup is tried instead. The secondary constructor only adds class annotations after
 * the primary one has built both maps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/**
 * The sealed-class counterpart of [PolymorphicSerializer]: every subclass and its serializer are
 * given up front. [subclasses] keys them by serial name; the descriptor is built by
 * [PolymorphicDescriptorBuilder] (kind 0).
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class SealedClassSerializer<T : Any>(
    serialName: String,
    override val baseClass: KClass<T>,
    subclassClasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<out T>>,
) : AbstractPolymorphicSerializer<T>() {
    /**
     * The primary constructor runs first, so both maps are ready before annotations is assigned.
     */
    constructor(
        serialName: String,
        baseClass: KClass<T>,
        subclassClasses: Array<KClass<out T>>,
        subclassSerializers: Array<KSerializer<out T>>,
        annotations: Array<Annotation>,
    ) : this(serialName, baseClass, subclassClasses, subclassSerializers) {
        this.annotations = annotations.asList()
    }

    var annotations: List<Annotation> = emptyList()

    private val class2Serializer: Map<KClass<out T>, KSerializer<out T>>

    /** Each subclass's serializer under its serial name. */
    val subclasses: Map<String, KSerializer<out T>>

    init {
        // The arrays are paired by index, and a length mismatch fails construction with
        // IllegalArgumentException.
        require(subclassClasses.size == subclassSerializers.size) {
            "All subclasses of sealed class ${baseClass.simpleName} should be marked @Serializable"
        }
        // zip pairs class i with serializer i, and if a class appears twice, toMap keeps the later
        // serializer.
        class2Serializer = subclassClasses.zip(subclassSerializers).toMap()
        // Entries are grouped by their descriptor's serial name. The accumulator is null only for
        // a name's first entry, so two subclasses whose serializers are both named "A" make
        // construction throw IllegalStateException naming both classes.
        subclasses = class2Serializer.entries.groupingBy { it.value.descriptor.serialName }
            .aggregate<Map.Entry<KClass<out T>, KSerializer<out T>>, String, Map.Entry<KClass<*>, KSerializer<out T>>> { key, accumulator, element, _ ->
                if (accumulator != null) {
                    error(
                        "Multiple sealed subclasses of '$baseClass' have the same serial name '$key':" +
                            " '${accumulator.key}', '${element.key}'"
                    )
                }
                element
            }.mapValues { it.value.value }
    }

    /**
     * Built lazily, so the builder can refer to this fully constructed serializer. Under
     * PUBLICATION, concurrent first reads may each build a descriptor, but only one is kept.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(serialName, PolymorphicKind.SEALED, builder = PolymorphicDescriptorBuilder(this, 0))
    }

    /**
     * A null klassName finds nothing in the String-keyed map and goes to the inherited lookup.
     */
    override fun findPolymorphicSerializerOrNull(
        decoder: CompositeDecoder,
        klassName: String?,
    ): DeserializationStrategy<T>? =
        subclasses[klassName] ?: super.findPolymorphicSerializerOrNull(decoder, klassName)

    @Suppress("UNCHECKED_CAST")
    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: T): SerializationStrategy<T>? =
        (class2Serializer[value::class] ?: super.findPolymorphicSerializerOrNull(encoder, value)) as SerializationStrategy<T>?
}
