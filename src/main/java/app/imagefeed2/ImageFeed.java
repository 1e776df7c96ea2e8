/*
 * A singleton page type with no state: every ImageFeed compares equal to any other, the hash is a
 * fixed constant, and its serializer comes from a lazy holder created once at class load.
 */
package app.imagefeed2;

import app.compose2.ComposeUtils;
import app.richtext.SerializerProvider;
import app.serialization.WithSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class ImageFeed implements ImageFeedType {
    public static final ImageFeed INSTANCE = new ImageFeed();
    public static final Object serializerLazy = ComposeUtils.createLazyByMode(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(8));

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageFeed)) return false;
        return true;
    }

    public final int hashCode() {
        // A constant hash stays consistent with equals, since all instances compare equal.
        return 531904932;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public final String toString() {
        return "ImageFeed";
    }
}
