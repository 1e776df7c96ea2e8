/*
 * The companion of OnboardingVariantH: serializer() returns the KSerializer behind its serializerDelegate.
 */
package serializers;

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantH;

import kotlinx.serialization.KSerializer;

public final class OnboardingVariantHCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) OnboardingVariantH.serializerDelegate).getValue();
    }
}
