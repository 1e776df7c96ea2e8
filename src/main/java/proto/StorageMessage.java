/*
 * Message type that hands its default instance to the superclass and is typed as
 * StorageMessageOrBuilder.
 */
package proto;

import com.google.protobuf.GeneratedMessageLite;

public final class StorageMessage extends GeneratedMessageLite.Builder implements StorageMessageOrBuilder {
    public StorageMessage(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
