/*
 * Abstract root that UnknownVariantG extends, holding its companion and a static serializer
 * delegate built from OnboardingSerializers(26).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.OnboardingSerializers;
import serializers.OnboardingVariantGCompanion;

@Ff.f_2
public abstract class OnboardingVariantG {
    public static final OnboardingVariantGCompanion Companion = new OnboardingVariantGCompanion();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = l8.j_2.L(Ce.k_2.PUBLICATION, new OnboardingSerializers(26));
}
