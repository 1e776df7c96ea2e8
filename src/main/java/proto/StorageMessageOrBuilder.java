/*
 * Marker interface for StorageMessage that adds nothing beyond L1_2.
 */
package proto;

import com.google.protobuf.L1_2;

public interface StorageMessageOrBuilder extends L1_2 {
}
