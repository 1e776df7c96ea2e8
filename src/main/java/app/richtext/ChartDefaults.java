/*
 * Fixed chart defaults: padding of 8 on every side, Start as the primary alignment and End as the
 * secondary one.
 */
package app.richtext;

import insets.PaddingValues;

public abstract class ChartDefaults {
    public static final PaddingValues contentPadding = new PaddingValues(8, 8, 8, 8);
    public static final NotificationPermissionState primaryAlignment = NotificationPermissionState.Start;
    public static final NotificationPermissionState secondaryAlignment = NotificationPermissionState.End;
}
