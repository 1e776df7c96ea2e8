/*
 * Returns DisplayMode's lazily held serializer, read through getValue and cast to KSerializer.
 */
package app.image.feed;

import kotlinx.serialization.KSerializer;

public final class RootSerializerProvider {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) DisplayMode.lazySerializer).getValue();
    }
}
