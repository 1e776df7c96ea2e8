/*
 * A stateless singleton subtype of OnboardingVariantA that prints as Unknown. Every instance is
 * equal to every other and hashes to one fixed value, and serializer() hands out the KSerializer
 * held in its static delegate.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.media.serializers.SerializerProvider;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantA extends OnboardingVariantA {
    public static final UnknownVariantA INSTANCE = new UnknownVariantA();
    public static final Object serializerDelegate2 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(28));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantA)) {
            return false;
        }
        // The class has no fields, so any two instances are equal.
        return true;
    }

    public int hashCode() {
        return 1397195714;
    }

    public KSerializer serializer() {
        // Casts the delegate to Ce.j_2 and returns its getValue() as the serializer.
        return (KSerializer) ((kotlin.Lazy) serializerDelegate2).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
