/*
 * Wraps the three PermissionDialogContent renderers in ComposableLambdaImpl instances with fixed
 * keys, so callers share one lambda object each for the icon, text and title slots.
 */
package app.gallery.permission;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PermissionDialogDefaults {

    public static final ComposableLambdaImpl iconStyle = new ComposableLambdaImpl(-436958834, false, PermissionDialogContent.ICON);
    public static final ComposableLambdaImpl textStyle = new ComposableLambdaImpl(-1048227892, false, PermissionDialogContent.TEXT);
    public static final ComposableLambdaImpl titleStyle = new ComposableLambdaImpl(-742593363, false, PermissionDialogContent.TITLE);
}
