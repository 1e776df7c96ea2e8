package app.permission

/** Creates the media pager child of the root (the media pager component factory). */
interface PermissionHolder
