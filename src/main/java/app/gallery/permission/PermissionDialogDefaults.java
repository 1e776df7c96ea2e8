package app.gallery.permission;

import e3.d_2;

/**
 * Each style wraps one of the three shared PermissionDialogContent instances with its own fixed
 * key.
 */
public abstract class PermissionDialogDefaults {

    public static final d_2 iconStyle = new d_2(-436958834, PermissionDialogContent.ICON, false);
    public static final d_2 textStyle = new d_2(-1048227892, PermissionDialogContent.TEXT, false);
    public static final d_2 titleStyle = new d_2(-742593363, PermissionDialogContent.TITLE, false);
}
