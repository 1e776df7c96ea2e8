package app.image.feed

/** Confirms the pending image action (the one that waited on a confirmation, such as age verification). */
data object ConfirmPendingAction : ImageAction
