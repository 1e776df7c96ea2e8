/*
 * Decodes integer wire values into SessionStatus constants: 0 gives INVALID_STATUS, 1 gives
 * PENDING and 2 gives CONFIRMED.
 */
package app.user.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class ConfirmationStatusAdapter extends EnumAdapter {
    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        // Reading the static adapter field makes SessionStatus initialise before its constants are
        // returned.
        SessionStatus.ADAPTER.getClass();
        if (i == 0) {
            return SessionStatus.INVALID_STATUS;
        }
        if (i == 1) {
            return SessionStatus.PENDING;
        }
        // Every other value, such as 3 or -1, returns null.
        if (i != 2) {
            return null;
        }
        return SessionStatus.CONFIRMED;
    }

    public ConfirmationStatusAdapter(final kotlin.reflect.KClass kClass, final Syntax syntax, final WireEnum identity) {

        super(kClass, syntax, identity);
    }
}
