/*
 * The companion of OnboardingVariantC: serializer() returns the KSerializer behind its serializerDelegate.
 */
package serializers;

import com.x.thrift.onboarding.injections.thriftjava.OnboardingVariantC;

import kotlinx.serialization.KSerializer;

public final class ImagePickerEvent {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) OnboardingVariantC.serializerDelegate).getValue();
    }
}
