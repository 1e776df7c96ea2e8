/*
 * A field-free singleton subtype of OnboardingVariantB that prints as Unknown. All instances
 * compare equal and return the same constant hash, and serializer() reads the KSerializer out of
 * the static delegate built from ThriftSerializerSupplier(3).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.ThriftSerializerSupplier;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantB extends OnboardingVariantB {
    public static final UnknownVariantB INSTANCE = new UnknownVariantB();
    public static final Object serializerDelegate3 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ThriftSerializerSupplier(3));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantB)) {
            return false;
        }
        // Having no state, this class treats any instance of itself as equal.
        return true;
    }

    public int hashCode() {
        return 1700663097;
    }

    public KSerializer serializer() {
        // The delegate is cast to Ce.j_2, and its getValue() result is cast to KSerializer.
        return (KSerializer) ((kotlin.Lazy) serializerDelegate3).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
