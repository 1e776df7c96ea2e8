/*
 * The companion of OnboardingVariantG: serializer() returns the KSerializer behind its serializerDelegate.
 */
package serializers;

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantG;

import kotlinx.serialization.KSerializer;

public final class OnboardingVariantGCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) OnboardingVariantG.serializerDelegate).getValue();
    }
}
