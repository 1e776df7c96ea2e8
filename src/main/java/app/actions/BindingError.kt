package app.actions

/** A save-to-gallery job failed. */
object BindingError
