/*
 * Abstract root that UnknownVariantH extends, holding its companion and a static serializer
 * delegate built from OnboardingSerializers(29).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializers;
import serializers.OnboardingVariantHCompanion;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantH {
    public static final OnboardingVariantHCompanion Companion = new OnboardingVariantHCompanion();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializers(29));
}
