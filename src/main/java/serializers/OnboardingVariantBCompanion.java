/*
 * The companion of OnboardingVariantB: serializer() returns the KSerializer behind its serializerDelegate.
 */
package serializers;

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantB;

import kotlinx.serialization.KSerializer;

public final class OnboardingVariantBCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) OnboardingVariantB.serializerDelegate).getValue();
    }
}
