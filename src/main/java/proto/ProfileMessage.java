/*
 * Message type whose constructor passes its default instance straight to the superclass.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class ProfileMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProfileMessage(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
