/*
 * Immutable wrapper carrying one Serializable value, which may be null, in its final field.
 */
package app.nav.model;

import java.io.Serializable;

public final class SerializableHolder {

    public final Serializable value;

    public SerializableHolder(Serializable serializable) {
        this.value = serializable;
    }
}
