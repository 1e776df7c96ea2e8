package app.core

import android.os.Bundle

/** A screen that navigation can show, bound to the navigator that shows it. */
open class Destination(val navigator: Navigator) {
    /** Arguments every entry of this destination gets unless the caller gives its own. */
    val defaultArguments: Bundle = Bundle()

    /** What identifies this destination in its graph (its id; 0 until the graph gives one). */
    val info: DestinationInfo = DestinationInfo()

    /** The same identity, as the controller's lambdas read it. */
    val impl: DestinationInfo get() = info

    /** The name its navigator is registered under (its NavigatorName), e.g. "activity". */
    val navigatorName: String
        get() = navigator.javaClass.getAnnotation(NavigatorName::class.java)?.value ?: navigator.javaClass.simpleName

    /** The graph that holds this destination, or null for a root graph. */
    var parent: ElementSequence? = null

    /** The given arguments over this destination's defaults; null when both are empty. */
    fun addDefaultArguments(args: Bundle?): Bundle? {
        if (defaultArguments.isEmpty) {
            return args
        }
        val merged = Bundle(defaultArguments)
        if (args != null) {
            merged.putAll(args)
        }
        return merged
    }
}

/** A destination's id in its navigation graph. */
class DestinationInfo(var id: Int = 0)
