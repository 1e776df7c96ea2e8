/*
 * Serializable singleton SaveResult for a save click. Any two SaveClicked objects are equal, and
 * the hash code and string form are fixed. The serializer is created lazily through
 * SerializerProvider(1) and then cached.
 */
package app.ui.profile;

import app.richtext.SerializerProvider;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class SaveClicked implements SaveResult {

    public static final SaveClicked INSTANCE = new SaveClicked();

    /**
     * With PUBLICATION mode, concurrent first calls may each build a serializer, but all of them
     * receive the first value stored.
     */
    public static final Object $cachedSerializer$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(1));

    /**
     * Type alone decides equality, so a second instance still equals INSTANCE.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveClicked)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -669248373;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) $cachedSerializer$delegate).getValue();
    }

    public String toString() {
        return "SaveClicked";
    }
}
