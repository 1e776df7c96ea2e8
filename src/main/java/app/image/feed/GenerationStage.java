/*
 * Root type for generation stages. Its Companion exposes LocalImageStatusSerializer.INSTANCE.
 */
package app.image.feed;

import app.serialization.WithSerializer;

@WithSerializer
public interface GenerationStage {
    public static final LocalImageStatusSerializer Companion = LocalImageStatusSerializer.INSTANCE;
}
