package app.jobs

/** Whether the field's context menu (its selection toolbar) shows. */
internal val ConfigGroup.contextMenuState
    get() = toolbarShown
