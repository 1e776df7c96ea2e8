/*
 * A data-free singleton subtype of OnboardingVariantD whose text form is Unknown. Equality only
 * checks the class, the hash never changes, and serializer() returns the KSerializer from the
 * delegate built with ThriftSerializerSupplier(29).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.ThriftSerializerSupplier;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantD extends OnboardingVariantD {
    public static final UnknownVariantD INSTANCE = new UnknownVariantD();
    public static final Object serializerDelegate5 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ThriftSerializerSupplier(29));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantD)) {
            return false;
        }
        // No fields exist, so the type check alone decides equality.
        return true;
    }

    public int hashCode() {
        return -1202998759;
    }

    public KSerializer serializer() {
        // Reads the serializer by casting the delegate to Ce.j_2 and calling getValue().
        return (KSerializer) ((kotlin.Lazy) serializerDelegate5).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
