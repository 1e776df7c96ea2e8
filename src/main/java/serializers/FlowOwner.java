/*
 * The companion of OnboardingVariantE: serializer() returns the KSerializer behind its serializerDelegate.
 */
package serializers;

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantE;

import kotlinx.serialization.KSerializer;

public final class FlowOwner {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) OnboardingVariantE.serializerDelegate).getValue();
    }
}
