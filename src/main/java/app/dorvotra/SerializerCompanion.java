/*
 * Returns the kotlinx.serialization KSerializer of DorvoTraConfig by delegating to that class's
 * Companion on each call.
 */
package app.dorvotra;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {

    public final KSerializer serializer() {
        return app.grok.homeandhistory.DorvoTraConfig.Companion.serializer();
    }
}
