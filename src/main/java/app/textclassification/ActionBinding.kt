package app.textclassification

import kotlinx.coroutines.CompletableDeferred

/** Ties a text action mode to the coroutine that showed it: [dismissal] completes when it closes. */
class ActionBinding {
    val dismissal = CompletableDeferred<Unit>()
}
