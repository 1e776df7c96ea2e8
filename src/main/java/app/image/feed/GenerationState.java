/*
 * Narrower subtype of GenerationStage. Its Companion exposes ActionBlockingSerializer.INSTANCE.
 */
package app.image.feed;

import app.serialization.WithSerializer;

@WithSerializer
public interface GenerationState extends GenerationStage {
    public static final ActionBlockingSerializer Companion = ActionBlockingSerializer.INSTANCE;
}
