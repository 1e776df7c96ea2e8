/*
 * A singleton subtype of OnboardingVariantC that carries no data and prints as Unknown. Equality
 * depends only on the class, the hash is a fixed constant, and serializer() returns the
 * KSerializer kept in the delegate built from ThriftSerializerSupplier(16).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.ThriftSerializerSupplier;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantC extends OnboardingVariantC {
    public static final UnknownVariantC INSTANCE = new UnknownVariantC();
    public static final Object serializerDelegate4 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ThriftSerializerSupplier(16));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantC)) {
            return false;
        }
        // With no fields to compare, any UnknownVariantC equals any other.
        return true;
    }

    public int hashCode() {
        return 1654957076;
    }

    public KSerializer serializer() {
        // The serializer comes from getValue() on the delegate after casting it to Ce.j_2.
        return (KSerializer) ((kotlin.Lazy) serializerDelegate4).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
