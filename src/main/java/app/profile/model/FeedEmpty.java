/*
 * Stateless singleton that implements UserProfileType. Equality depends only on type with a
 * constant hashCode, and serializer() returns a serializer held lazily.
 */
package app.profile.model;

import app.compose2.ComposeUtils;
import app.serialization.WithSerializer;
import navigation.deeplink.DefaultProviders;

import kotlinx.serialization.KSerializer;

@WithSerializer
public final class FeedEmpty implements UserProfileType {
    public static final FeedEmpty INSTANCE = new FeedEmpty();

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedEmpty)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 82950128;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed name is AnonUserProfile, not the class name, so logs show this profile type
        // under that name.
        return "AnonUserProfile";
    }

    /**
     * The lazy holder is created once, when the class initialises, from DefaultProviders(15) in
     * PUBLICATION mode, and is cast to KSerializer on every read.
     */
    public static final Object lazySerializer = ComposeUtils.createLazyByMode(kotlin.LazyThreadSafetyMode.PUBLICATION, new DefaultProviders(15));

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
