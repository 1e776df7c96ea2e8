/*
 * Finds the Activity behind a context and navigates by finishing it. Construction resolves that
 * Activity once, canPop later finishes it, and createDestination hands out destinations tied to
 * this navigator.
 */
package app.core

import android.app.Activity
import android.content.Context
import strings.StringConcat

@NavigatorName("activity") public open class ActivityNavigator(context: Context) : Navigator() {
    public val activity: Activity?

    init {
        // Walks the chain of wrapped base contexts until an Activity is found.
        val iterator = generateSequence(context, ActivityNavigatorLambda(0)).iterator()
        var found: Any?
        do {
            if (!iterator.hasNext()) {
                found = null
                break
            }
            found = iterator.next()
        } while ((found as Context) !is Activity)
        activity = found as Activity?
    }


    override fun createDestination(): Destination = ActivityNavigatorDestination(this)

    /**
     * Every call throws IllegalStateException naming the destination's info id; a destination of
     * another type fails the cast first.
     */
    override fun resolveDestination(destination: Destination): Destination {
        val activityDestination: Destination = destination as ActivityNavigatorDestination
        val message = StringConcat.appendAndBuild(StringBuilder("Destination "), activityDestination.info.id, " does not have an Intent set.")
        throw IllegalStateException(message)
    }

    override fun canPop(): Boolean {
        val activity = this.activity
        return if (activity != null) {
            activity.finish()
            true
        } else false
    }

}
