/*
 * Entry holding one serializable payload. The no-argument constructor gives kind 1 and the
 * byte-array constructor gives kind 0, and every status check reports true whatever the payload.
 */
package app.common2;

import app.entries.NamedEntry;

import java.io.Serializable;

public final class ValueEntry implements Lazy, Serializable, NamedEntry {

    public final int kind;
    public Serializable data;

    public ValueEntry() {
        kind = 1;
    }

    public ValueEntry(Object object) {
        kind = 0;
        // The cast makes a non-byte-array argument fail here with ClassCastException, not later.
        this.data = (byte[]) object;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public String getName() {
        return data instanceof String ? (String) data : null;
    }

    @Override
    public Object getValue() {
        return (byte[]) data;
    }

    public String toString() {
        // Kind 0 passes the array to String.valueOf(Object), which gives the array's identity
        // text; any other kind uses Object's default text.
        switch (kind) {
            case 0:
                return String.valueOf((byte[]) data);
            default:
                return super.toString();
        }
    }
}
