@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.media.serializers

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantA
import com.x.thrift.onboarding.injections.thriftjava.UnknownVariantA
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds a serializer on first use; [kind] selects which one: 27 the sealed OnboardingVariantA
 * hierarchy (its only known subtype is UnknownVariantA), anything else UnknownVariantA alone.
 */
class SerializerProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        27 -> SealedClassSerializer(
            "com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantA",
            OnboardingVariantA::class,
            arrayOf(UnknownVariantA::class),
            arrayOf(unknown()),
            emptyArray(),
        )
        else -> unknown()
    }

    private fun unknown() = ObjectSerializer(
        "com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantA.Unknown",
        UnknownVariantA.INSTANCE,
        emptyArray(),
    )
}
