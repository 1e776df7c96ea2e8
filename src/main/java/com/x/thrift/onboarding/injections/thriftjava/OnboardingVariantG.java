/*
 * Abstract root that UnknownVariantG extends, holding its companion and a static serializer
 * delegate built from OnboardingSerializers(26).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializers;
import serializers.OnboardingVariantGCompanion;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantG {
    public static final OnboardingVariantGCompanion Companion = new OnboardingVariantGCompanion();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializers(26));
}
