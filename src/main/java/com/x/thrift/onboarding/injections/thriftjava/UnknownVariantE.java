/*
 * A singleton subtype of OnboardingVariantE with no state that prints as Unknown. Instances are
 * all equal and share one constant hash, and serializer() returns the KSerializer held in the
 * delegate created from OnboardingSerializers(1).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializers;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantE extends OnboardingVariantE {
    public static final UnknownVariantE INSTANCE = new UnknownVariantE();
    public static final Object serializerDelegate6 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializers(1));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantE)) {
            return false;
        }
        // Any object of this class counts as equal, since there is nothing else to compare.
        return true;
    }

    public int hashCode() {
        return -1905719036;
    }

    public KSerializer serializer() {
        // Casts the delegate to Ce.j_2 and returns getValue() as the KSerializer.
        return (KSerializer) ((kotlin.Lazy) serializerDelegate6).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
