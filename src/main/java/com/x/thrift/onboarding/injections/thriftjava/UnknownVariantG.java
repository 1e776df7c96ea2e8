/*
 * A singleton subtype of OnboardingVariantG that holds nothing and prints as Unknown. All
 * instances are equal with one fixed hash, and serializer() returns the KSerializer kept in the
 * delegate created from OnboardingSerializers(27).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializers;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantG extends OnboardingVariantG {
    public static final UnknownVariantG INSTANCE = new UnknownVariantG();
    public static final Object serializerDelegate8 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializers(27));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantG)) {
            return false;
        }
        // Since the class has no fields, every instance equals every other.
        return true;
    }

    public int hashCode() {
        return 587017163;
    }

    public KSerializer serializer() {
        // Casts the delegate to Ce.j_2 and returns getValue() cast to KSerializer.
        return (KSerializer) ((kotlin.Lazy) serializerDelegate8).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
