/*
 * Message type that hands its default instance to the superclass and is typed as
 * StorageMessageOrBuilder.
 */
package proto;

import com.google.protobuf.V0_2;
import com.google.protobuf.c1_2;

public final class StorageMessage extends V0_2 implements StorageMessageOrBuilder {
    public StorageMessage(c1_2 defaultInstance) {
        super(defaultInstance);
    }
}
