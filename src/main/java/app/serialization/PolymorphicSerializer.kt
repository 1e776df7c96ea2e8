/*
 * Polymorphic serializer for an open base class, whose descriptor has a string type element and a
 * contextual value element named after the base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.LazyThreadSafetyMode

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {
    /**
     * The secondary constructor stores the given annotations as a list.
     */
    constructor(baseClass: KClass<T>, annotations: Array<Annotation>) : this(baseClass) {
        this.annotations = annotations.asList()
    }

    /**
     * Defaults to empty, so the primary constructor yields a descriptor without annotations;
     * changes made after the first descriptor read are not picked up.
     */
    var annotations: List<Annotation> = emptyList()

    /**
     * Built on first read. Under PUBLICATION, threads racing on that first read may each build
     * one, but only one is kept. Only the name of the value element depends on baseClass.
     */
    private val descriptorLazy =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN
            ) {
                element("type", String.serializer().descriptor)
                element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                // this@ is needed because inside the builder, annotations refers to the builder's
                // own property.
                annotations = this@PolymorphicSerializer.annotations
            }
        }

    override val descriptor: SerialDescriptor by descriptorLazy

    /**
     * Shows only the base class, not the descriptor, so calling it does not force the lazy build.
     */
    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
