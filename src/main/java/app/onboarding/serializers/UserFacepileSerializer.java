/*
 * Returns TriggerType's serializer by reading the value behind its serializerDelegate and casting
 * it to KSerializer.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.TriggerType;

import kotlinx.serialization.KSerializer;

public final class UserFacepileSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) TriggerType.serializerDelegate).getValue();
    }
}
