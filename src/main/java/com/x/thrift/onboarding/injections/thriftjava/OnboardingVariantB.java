/*
 * Abstract root that UnknownVariantB extends, holding the companion and a static serializer
 * delegate built from a ThriftSerializerSupplier.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import serializers.OnboardingVariantBCompanion;
import app.onboarding.serializers.ThriftSerializerSupplier;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantB {
    public static final OnboardingVariantBCompanion Companion = new OnboardingVariantBCompanion();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ThriftSerializerSupplier(2));
}
