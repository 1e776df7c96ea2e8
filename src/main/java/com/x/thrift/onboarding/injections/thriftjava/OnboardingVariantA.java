/*
 * Abstract root of a serializable hierarchy that UnknownVariantA extends, holding a companion and
 * a static serializer delegate for the whole type.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.media.serializers.SerializerProvider;
import serializers.OnboardingVariantACompanion;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantA {
    public static final OnboardingVariantACompanion Companion = new OnboardingVariantACompanion();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(27));
}
