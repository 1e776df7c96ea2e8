/*
 * Acts as a predicate over destinations: for either selector it returns true only when the
 * destination's id is not yet a key in the controller's viewModelBackStackEntryMap.
 */
package app.navigation

import app.core.NavDestination

class DestinationFilter(val controller: BackStackFilter, val selector: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Any input that is not a NavDestination fails this cast.
        val destination = input as NavDestination
        val intValue = this.selector
        when (intValue) {
            0 -> {
                if (!controller.viewModelBackStackEntryMap.containsKey(destination.impl.id)) {
                    return true
                }
                return false
            }

            else -> {
                if (!controller.viewModelBackStackEntryMap.containsKey(destination.impl.id)) {
                    return true
                }
                return false
            }
        }
    }
}
