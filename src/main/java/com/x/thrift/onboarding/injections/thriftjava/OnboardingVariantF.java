/*
 * Abstract root that UnknownVariantF extends, holding its companion and a static serializer
 * delegate built from OnboardingSerializers(22).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializers;
import serializers.OnboardingVariantFCompanion;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantF {
    public static final OnboardingVariantFCompanion Companion = new OnboardingVariantFCompanion();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializers(22));
}
