/*
 * Holds one SharedHelper in a final field so callers can reach it.
 */
package app.ui.profile;

import app.util2.SharedHelper;

public final class ServiceHolder {
    public final SharedHelper service;

    public ServiceHolder(SharedHelper sharedHelper) {
        this.service = sharedHelper;
    }
}
