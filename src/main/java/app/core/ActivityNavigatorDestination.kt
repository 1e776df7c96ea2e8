/*
 * Activity destination equal only to same-class destinations that the base accepts; its hash is
 * the base hash times 961.
 */
package app.core

public class ActivityNavigatorDestination(navigator: Navigator) : Destination(navigator) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        return other is ActivityNavigatorDestination && super.equals(other)
    }


    override fun hashCode(): Int = super.hashCode() * 31 * 31

}
