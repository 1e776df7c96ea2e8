package app.action;

import app.permission.PermissionHolder;

/**
 * The media pager child's helper: only carries the media pager component factory.
 */
public final class NotificationPermissionState {
    public final PermissionHolder factory;

    public NotificationPermissionState(PermissionHolder factory) {
        this.factory = factory;
    }
}
