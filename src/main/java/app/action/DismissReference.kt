/*
 * Acts as a no-argument callback whose kind picks one dismiss action: kinds 0 to 4 trim the top
 * entry off a BackstackNavigator's stack through the matching StackTailMapper, while 5, 6 and
 * every other value navigate a SlotNavigator with a fixed key and action.
 */
package app.action

import app.backstack.BackstackNavigator
import app.history.HistoryAction
import app.history.HistoryFilterKeys
import app.home.HomeAction
import app.home.HomeAndHistoryKeys
import com.arkivanov.decompose.router.slot.SlotNavigator

class DismissReference(
    private val kind: Int,
    private val receiver: Any?,
) : () -> Unit {

    // Reference to the slot navigator's dismiss.
    constructor(receiver: Any?) : this(7, receiver)

    override fun invoke() {
        when (kind) {
            // The receiver must match the navigator type for its kind; a wrong pairing throws
            // ClassCastException here, on invoke, not at construction.
            0 -> (receiver as BackstackNavigator).navigate(StackTailMapper.TRIM_0, ResultCallback(7))
            1 -> (receiver as BackstackNavigator).navigate(StackTailMapper.TRIM_1, ResultCallback(11))
            2 -> (receiver as BackstackNavigator).navigate(StackTailMapper.TRIM_2, ResultCallback(13))
            3 -> (receiver as BackstackNavigator).navigate(StackTailMapper.TRIM_3, ResultCallback(14))
            4 -> (receiver as BackstackNavigator).navigate(StackTailMapper.TRIM_4, ResultCallback(15))
            5 -> (receiver as SlotNavigator<Any>).navigate(HistoryFilterKeys.FIRST, HistoryAction(0))
            6 -> (receiver as SlotNavigator<Any>).navigate(HistoryFilterKeys.SECOND, HistoryAction(3))
            else -> (receiver as SlotNavigator<Any>).navigate(HomeAndHistoryKeys.FIRST, HomeAction(0))
        }
    }
}
