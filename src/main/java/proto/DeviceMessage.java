/*
 * Message type whose constructor passes its default instance straight to the superclass.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class DeviceMessage extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeviceMessage(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
