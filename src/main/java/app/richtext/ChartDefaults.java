/*
 * Fixed chart defaults: padding of 8 on every side, Start as the primary alignment and End as the
 * secondary one.
 */
package app.richtext;

import r2.q0_2;

public abstract class ChartDefaults {
    public static final q0_2 contentPadding = new q0_2(8, 8, 8, 8);
    public static final NotificationPermissionState primaryAlignment = NotificationPermissionState.Start;
    public static final NotificationPermissionState secondaryAlignment = NotificationPermissionState.End;
}
