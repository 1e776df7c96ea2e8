/*
 * No-op two-list callback, passed as the navigation completion handler.
 */
package app.childstack.transition

public class IgnoreListPairFunction : (List<*>, List<*>) -> Unit {

    // Both lists are ignored.
    public override fun invoke(first: List<*>, second: List<*>) {}
}
