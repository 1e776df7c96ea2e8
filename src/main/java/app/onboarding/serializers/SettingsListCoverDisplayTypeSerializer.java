/*
 * Returns SettingsListCoverDisplayType's serializer by reading the value behind its
 * serializerDelegate. The cast to KSerializer fails at runtime if that value is anything else.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType;

import kotlinx.serialization.KSerializer;

public final class SettingsListCoverDisplayTypeSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) SettingsListCoverDisplayType.serializerDelegate).getValue();
    }
}
