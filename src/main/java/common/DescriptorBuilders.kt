/*
 * Wraps kotlinx buildSerialDescriptor so that hand-written serializers can pass a plain function
 * instead of a receiver lambda.
 */
package common

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Builds the descriptors of hand-written serializers. */
object DescriptorBuilders {
    /**
     * The opt-in is needed because buildSerialDescriptor is internal API. It rejects a blank
     * serialName and StructureKind.CLASS. The type parameters are spread as varargs.
     */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun buildStructuredSerialDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}
