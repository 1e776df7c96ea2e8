/*
 * Action value holding the pending image action for an age-verification request.
 */
package app.actions

import app.image.feed.PendingImageAction

data class RequestAgeVerification(
    val pendingAction: PendingImageAction,
) : Action
