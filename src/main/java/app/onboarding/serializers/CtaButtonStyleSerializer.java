/*
 * Returns CtaButtonStyle's serializer by reading the value behind its serializerDelegate and
 * casting it to KSerializer.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle;

import kotlinx.serialization.KSerializer;

public final class CtaButtonStyleSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) CtaButtonStyle.serializerDelegate).getValue();
    }
}
