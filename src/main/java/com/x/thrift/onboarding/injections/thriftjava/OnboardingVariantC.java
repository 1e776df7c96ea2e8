/*
 * Abstract root that UnknownVariantC extends, holding an ImagePickerEvent companion and a static
 * serializer delegate for the hierarchy.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import serializers.ImagePickerEvent;
import app.onboarding.serializers.ThriftSerializerSupplier;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantC {
    public static final ImagePickerEvent Companion = new ImagePickerEvent();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ThriftSerializerSupplier(15));
}
