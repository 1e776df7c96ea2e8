package mouse

/** A mouse selection observer of a text field: the same callbacks as any mouse selection. */
typealias ClickMouseObserver = selection.MouseObserver
