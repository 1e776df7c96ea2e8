/*
 * A stateless singleton subtype of OnboardingVariantF that prints as Unknown. Equality depends
 * only on the runtime class, the hash is constant, and serializer() returns the KSerializer stored
 * in the delegate made from OnboardingSerializers(23).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializers;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class UnknownVariantF extends OnboardingVariantF {
    public static final UnknownVariantF INSTANCE = new UnknownVariantF();
    public static final Object serializerDelegate7 = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializers(23));

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownVariantF)) {
            return false;
        }
        // With no fields, passing the type check is enough for two objects to be equal.
        return true;
    }

    public int hashCode() {
        return -2107136379;
    }

    public KSerializer serializer() {
        // Obtains the serializer through getValue() on the delegate cast to Ce.j_2.
        return (KSerializer) ((kotlin.Lazy) serializerDelegate7).getValue();
    }

    public String toString() {
        return "Unknown";
    }
}
