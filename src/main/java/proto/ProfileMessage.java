/*
 * Message type whose constructor passes its default instance straight to the superclass.
 */
package proto;

import com.google.protobuf.L1_2;
import com.google.protobuf.V0_2;
import com.google.protobuf.c1_2;

public final class ProfileMessage extends V0_2 implements L1_2 {
    public ProfileMessage(c1_2 defaultInstance) {
        super(defaultInstance);
    }
}
