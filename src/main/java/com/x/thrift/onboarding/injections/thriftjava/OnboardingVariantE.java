/*
 * Abstract root that UnknownVariantE extends, holding a FlowOwner companion and a static
 * serializer delegate for the hierarchy.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import serializers.FlowOwner;
import app.onboarding.serializers.OnboardingSerializers;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantE {
    public static final FlowOwner Companion = new FlowOwner();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new OnboardingSerializers(0));
}
