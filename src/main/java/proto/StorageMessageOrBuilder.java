/*
 * Marker interface for StorageMessage that adds nothing beyond L1_2.
 */
package proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StorageMessageOrBuilder extends MessageLiteOrBuilder {
}
