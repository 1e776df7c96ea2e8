/*
 * Decodes integer wire values into ConnectorSource constants. fromValue holds all the mapping, and
 * the constructor passes class, syntax and identity straight to EnumAdapter.
 */
package app.user.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class ConnectorSourceAdapter extends EnumAdapter {
    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        // Reading the static adapter field makes ConnectorSource initialise before any of its
        // constants are returned.
        ConnectorSource.ADAPTER.getClass();
        if (i == 0) {
            return ConnectorSource.UNKNOWN;
        }
        if (i == 1) {
            return ConnectorSource.GOOGLE_DRIVE;
        }
        if (i == 2) {
            return ConnectorSource.MICROSOFT_ONEDRIVE;
        }
        if (i == 3) {
            return ConnectorSource.SLACK;
        }
        // Values 0 to 4 each map to one constant; anything else, such as 5 or -1, returns null.
        if (i != 4) {
            return null;
        }
        return ConnectorSource.GOOGLE_CALENDAR;
    }

    public ConnectorSourceAdapter(final kotlin.reflect.KClass kClass, final Syntax syntax, final WireEnum identity) {

        super(kClass, syntax, identity);
    }
}
