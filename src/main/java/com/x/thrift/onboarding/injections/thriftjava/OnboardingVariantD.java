/*
 * Abstract root that UnknownVariantD extends, holding a UserFacepileSerializer companion and a
 * static serializer delegate built from ThriftSerializerSupplier(28).
 */
package com.x.thrift.onboarding.injections.thriftjava;

import app.onboarding.serializers.ThriftSerializerSupplier;
import app.onboarding.serializers.UserFacepileSerializer;

@kotlinx.serialization.Serializable
public abstract class OnboardingVariantD {
    public static final UserFacepileSerializer Companion = new UserFacepileSerializer();
    // Serializer for the whole hierarchy, created on first use.
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ThriftSerializerSupplier(28));
}
