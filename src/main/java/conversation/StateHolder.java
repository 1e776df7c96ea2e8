/*
 * Immutable wrapper holding one notification permission state reference.
 */
package conversation;

import modules.NotificationPermissionState;

public final class StateHolder {
  public final NotificationPermissionState state;

  public StateHolder(NotificationPermissionState state) {
    this.state = state;
  }
}
