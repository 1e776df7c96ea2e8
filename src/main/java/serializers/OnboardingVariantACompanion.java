/*
 * The companion of OnboardingVariantA: serializer() returns the KSerializer behind its serializerDelegate.
 */
package serializers;

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantA;

import kotlinx.serialization.KSerializer;

public final class OnboardingVariantACompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) OnboardingVariantA.serializerDelegate).getValue();
    }
}
