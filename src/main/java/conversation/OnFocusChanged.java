/*
 * Conversation event carrying a focus flag, with value equality based on that flag.
 */
package conversation;

import com.google.android.gms.internal.measurement.B2_2;

public final class OnFocusChanged implements ConversationEvent {
    public final boolean focused;

    public OnFocusChanged(boolean focused) {
        this.focused = focused;
    }

    /**
     * Any two instances with the same flag are equal, whether or not they are the same object.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFocusChanged)) {
            return false;
        }
        OnFocusChanged onFocusChanged = (OnFocusChanged) obj;
        return this.focused == onFocusChanged.focused;
    }

    public final int hashCode() {
        // Consistent with equals: equal flags give equal hash codes.
        return Boolean.hashCode(this.focused);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnFocusChanged(focused=");
        // Formatting is delegated to B2_2.q with the prefix builder, the flag and a closing
        // parenthesis.
        return B2_2.q(sb, this.focused, ")");
    }
}
