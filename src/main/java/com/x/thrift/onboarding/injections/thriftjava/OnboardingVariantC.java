/*
 * Abstract root that UnknownVariantC extends, holding an ImagePickerEvent companion and a static
 * serializer delegate for the hierarchy.
 */
package com.x.thrift.onboarding.injections.thriftjava;

import serializers.ImagePickerEvent;
import app.onboarding.serializers.ThriftSerializerSupplier;

@Ff.f_2
public abstract class OnboardingVariantC {
    public static final ImagePickerEvent Companion = new ImagePickerEvent();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = l8.j_2.L(Ce.k_2.PUBLICATION, new ThriftSerializerSupplier(15));
}
