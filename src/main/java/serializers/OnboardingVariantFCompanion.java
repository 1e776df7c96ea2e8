/*
 * The companion of OnboardingVariantF: serializer() returns the KSerializer behind its serializerDelegate.
 */
package serializers;

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantF;

import kotlinx.serialization.KSerializer;

public final class OnboardingVariantFCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) OnboardingVariantF.serializerDelegate).getValue();
    }
}
