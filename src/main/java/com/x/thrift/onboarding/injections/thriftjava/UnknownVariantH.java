/*
 * A field-free singleton subtype of OnboardingVariantH that prints as Unknown. Instances are equal
 * whenever the class matches, hash to one constant, and serializer() returns the KSerializer from
 * the delegate built with OnboardingSerializerSupplier(0).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializerSupplier;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantH extends OnboardingVariantH {
    public static final UnknownVariantH INSTANCE = new UnknownVariantH();
    public static final Object serializerDelegate9 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializerSupplier(0));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantH)) {
            return false;
        }
        // Only the class is checked, because there is no state to compare.
        return true;
    }

    public int hashCode() {
        return -1855635000;
    }

    public KSerializer serializer() {
        // The returned serializer is the delegate's getValue() after casting the delegate to
        // Ce.j_2.
        return (KSerializer) ((kotlin.Lazy) serializerDelegate9).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
